/*
 * Same as RefreshEndRunnableOne: running it calls the owner's loadingRefreshEnd hook.
 */
package com.zalleria.library.fragment;

class RefreshEndRunnableTwo
        implements Runnable {
    final PageListFragment owner;

    RefreshEndRunnableTwo(PageListFragment fragment) {
        owner = fragment;
    }

    public void run() {
        owner.loadingRefreshEnd();
    }
}
