// Stand-in for the TwinklingRefreshLayout library (com.lcodecore.tkrefreshlayout), which no registry here serves:
// only the members this app calls.
package com.lcodecore.tkrefreshlayout;

/**
 * Listener of a {@link TwinklingRefreshLayout}: override the callbacks you need. Each one is called
 * once when a refresh or a load-more starts; the app ends it with finishRefreshing() or
 * finishLoadmore().
 */
public abstract class RefreshListenerAdapter {

    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
