/*
 * Handles a tap on a swipe menu item in the site-letter list. It records the row's entry on the
 * fragment, builds a request with that message id and type "1", adds a token signed against
 * "message/detail", and starts WebsiteDelListModel with a network dialog on the fragment's
 * activity.
 */
package cn.solvavan.app.fragment;

import cn.solvavan.app.bean.WebsiteLetterBean;
import cn.solvavan.app.model.WebsiteDelListModel;

import com.zalleria.library.view.swipemenulistview.SwipeMenu;
import com.zalleria.library.view.swipemenulistview.SwipeMenuListView;

import commonlibrary.utils.TokenUtils;
import commonlibrary.volley.RequestMap;

class WebsiteMenuClickListener implements SwipeMenuListView.OnMenuItemClickListener {
    final WebsiteSwipLetterFragment fragment;

    WebsiteMenuClickListener(WebsiteSwipLetterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        // selectedEntity is set before the request starts, so it names this row while the request
        // runs. The menu index is never read, so every menu item acts the same way.
        fragment.selectedEntity = (WebsiteLetterBean.DataEntity.ListEntity) fragment.entities.get(position);
        RequestMap params = new RequestMap();
        params.setShowNetDialog(fragment.getActivity());
        params.put("messageId", fragment.selectedEntity.getId());
        params.put("type", "1");
        params.put("token", TokenUtils.signRequest("message/detail", params));
        new WebsiteDelListModel(fragment, params, 111);
        return false;
    }
}
