// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout): the layout as the
// listeners receive it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
