package com.zalleria.library.view.pulltorefresh;

/**
 * The part of the loading header and footer that callers may change.
 */
public interface ILoadingLayout {

    void setLastUpdatedLabel(CharSequence label);
}
