// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout): both callbacks at once.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
