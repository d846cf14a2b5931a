/* Stand-in for SmartRefreshLayout's OnRefreshLoadMoreListener. */
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
