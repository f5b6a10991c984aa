package com.zalvarel.library.view.refreshview;

//XRefreshView的刷新监听，按需重写
public class SimpleRefreshListener {

    //下拉刷新
    public void onRefresh() {
    }

    //加载更多
    public void onLoadMore() {
    }
}
