package com.landavel.huanxin.base;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Row holders for EasyAdapter, the ListView / GridView counterpart of BaseRvViewHolder.
 */
public final class EasyViewHolder {

    private EasyViewHolder() {
    }

    /**
     * Holds the views of one row. The row is inflated from layoutRes into parent without attaching
     * it, then bound by ButterKnife before initView and initLisenter run.
     */
    public static class AdapterViewHolder<T> {

        protected T data;
        protected View root;
        /** Position of the item last bound, set by the adapter before setData. */
        protected int position;
        protected Context context;

        public AdapterViewHolder(EasyAdapter<T> adapter, ViewGroup parent, @LayoutRes int layoutRes) {
            root = adapter.inflater.inflate(layoutRes, parent, false);
            context = adapter.context;
            root.setTag(this);
            ButterKnife.bind(this, root);
            initView();
            initLisenter();
        }

        protected void initLisenter() {
        }

        protected void initView() {
        }

        /**
         * 设置数据对象
         */
        public void setData(T data) {
            this.data = data;
        }
    }
}
