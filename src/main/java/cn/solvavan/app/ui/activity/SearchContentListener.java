/*
 * Connects the search box to CityCarParkActivity: clearing the text hides the search list, and new
 * content starts a POI search for that text and shows the list.
 */
package cn.solvavan.app.ui.activity;

import com.zalleria.library.view.widget.SearcheViewEditText;

class SearchContentListener implements SearcheViewEditText.OnContentListener {
    private final CityCarParkActivity activity;

    SearchContentListener(CityCarParkActivity activity) {
        this.activity=activity;
    }

    @Override
    public void clearContent() {
        activity.showSearchList(false);
    }

    @Override
    public void showContent(String content) {
        activity.searchPoi(content);
        activity.showSearchList(true);
    }
}
