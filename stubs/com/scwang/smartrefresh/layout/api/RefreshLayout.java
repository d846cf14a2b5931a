/* Stand-in for SmartRefreshLayout's RefreshLayout (the library is not served): a pull-to-refresh layout. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
