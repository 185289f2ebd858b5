/*
 * Builds the swipe menu for each row of the site-letter list. The menu has a single delete item
 * with white size-14 title text, a fixed RGB background and a width of fragment.dpToPx(90).
 */
package cn.solvavan.app.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.zalleria.library.view.swipemenulistview.SwipeMenu;
import com.zalleria.library.view.swipemenulistview.SwipeMenuCreator;
import com.zalleria.library.view.swipemenulistview.SwipeMenuItem;

class DeleteMenuCreator implements SwipeMenuCreator {
    final WebsiteSwipLetterFragment fragment;

    DeleteMenuCreator(WebsiteSwipLetterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void create(SwipeMenu menu) {
        SwipeMenuItem openItem = new SwipeMenuItem(
                fragment.getActivity().getApplicationContext());
        openItem.setTitle("删除");
        openItem.setTitleSize(14);
        openItem.setTitleColor(Color.WHITE);

        // set item background
        openItem.setBackground(new ColorDrawable(Color.rgb(0xEB, 0x5A, 0x39)));
        openItem.setWidth(fragment.dpToPx(90));
        // add to menu
        menu.addMenuItem(openItem);
    }
}
