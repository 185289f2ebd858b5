/*
 * Wraps the owner's loadingRefreshEnd call in a Runnable for code that accepts Runnables.
 */
package com.zalleria.library.fragment;

class RefreshEndRunnableOne
        implements Runnable {
    final PageListFragment owner;

    RefreshEndRunnableOne(PageListFragment fragment) {
        owner = fragment;
    }

    public void run() {
        owner.loadingRefreshEnd();
    }
}
