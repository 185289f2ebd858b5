/*
 * Forwards a click on its bound view to WebsiteSwipLetterFragment.onClick. The ButterKnife
 * DebouncingOnClickListener base drops rapid repeat clicks before doClick runs.
 */
package cn.solvavan.app.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WebsiteClickListener extends DebouncingOnClickListener {
    final WebsiteSwipLetterFragment_ViewBinding binding;
    final WebsiteSwipLetterFragment fragment;

    WebsiteClickListener(WebsiteSwipLetterFragment_ViewBinding binding, WebsiteSwipLetterFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick();
    }
}
