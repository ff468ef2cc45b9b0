// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout): the layout type the refresh and
// load-more listeners get.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
