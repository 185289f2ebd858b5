/*
 * Shows one page of a four-page guide. newInstance stores the page index in the arguments bundle,
 * onCreate reads it back, and onCreateView inflates the layout at that index. Only the last page
 * wires its confirm button to a GuideClickListener.
 */
package cn.solvavan.app.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.feezu.exiangxing.R;

public class GuideFragment extends Fragment {
    /**
     * Index into layoutIds, valid from 0 to 3; it stays 0 when no arguments were set, so the first
     * layout is shown.
     */
    private int pageIndex;
    private int[] layoutIds = new int[]{
            R.layout.activity_advertisement,
            R.layout.fragment_guide_one,
            R.layout.fragment_guide_two,
            R.layout.fragment_guide_three};

    private View rootView;

    public static GuideFragment newInstance(int pageId) {
        GuideFragment fragment = new GuideFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("fragmentID", pageId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getArguments() != null) {
            pageIndex = getArguments()
                    .getInt("fragmentID");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // An index outside 0..3 throws ArrayIndexOutOfBoundsException here.
        rootView = inflater.inflate(layoutIds[pageIndex], null);
        if (pageIndex == 3) {
            View confirmButton = rootView.findViewById(R.id.ripple_guide_comfrim);
            confirmButton.setOnClickListener(new GuideClickListener(this));
        }
        return rootView;
    }
}
