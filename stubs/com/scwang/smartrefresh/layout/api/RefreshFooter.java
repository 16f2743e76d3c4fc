// Stand-in for SmartRefreshLayout 1.x RefreshFooter: marks a View that shows below the content
// while it is pulled up.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter {
}
