// Stand-in for SmartRefreshLayout 1.x RefreshHeader: marks a View that shows above the content
// while it is pulled down.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
