/*
 * View holder base that binds its annotated views with ButterKnife and then calls the initView and
 * initLisenter hooks for subclasses. It stores each item passed to setData along with the holder's
 * layout position.
 */
package com.landavel.huanxin.base;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public class BaseRvViewHolder<T> extends RecyclerView.ViewHolder {

    protected T data;
    protected View root;
    protected int position;
    protected Context context;

    public BaseRvViewHolder(Context context, View itemView) {
        super(itemView);
        // Binding runs before the hooks, so subclasses can use their bound views inside initView
        // and initLisenter.
        ButterKnife.bind(this, itemView);
        root = itemView;
        this.context = context;
        initView();
        initLisenter();
    }

    public View inflate(ViewGroup parent, @LayoutRes int layoutRes) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
    }

    protected void initLisenter(){}

    protected void initView(){}


    /**
     * 设置数据对象
     */
    public void setData(T data) {
        // position records the layout position at the moment the adapter binds this item.
        position = getLayoutPosition();
        this.data = data;
    }


    protected static View inflateRv(Context context, ViewGroup parent, @LayoutRes int layoutRes) {
        return LayoutInflater.from(context).inflate(layoutRes, parent, false);
    }

}
