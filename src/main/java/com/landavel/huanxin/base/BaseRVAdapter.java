/*
 * Base RecyclerView adapter that keeps its items in a list of T and binds each position by handing
 * that item to a BaseRvViewHolder's setData. Each mutator changes the list first and then sends
 * the matching notification, so the positions it reports refer to the list after the change.
 * Subclasses supply the view holders and getAdapterItemCount, which decides isEmpty.
 * EasySimpleViewHolder lets a holder inflate its layout with this adapter's context and inflater.
 */
package com.landavel.huanxin.base;

import android.content.Context;
import android.support.annotation.IntRange;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * RecyclerView列表的基础Adapter,仅限于RecyclerView
 */

public abstract class BaseRVAdapter<T> extends RecyclerView.Adapter<BaseRvViewHolder<T>> {

    protected final Context context;
    protected final LayoutInflater inflater;
    protected final List<T> datas;

    /**
     * 使用一个空列表创建
     */
    public BaseRVAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    public BaseRVAdapter(Context context, @NonNull List<T> dataList) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // The given list is kept by reference, so changes made directly through the caller's list
        // reach the adapter without any notify call.
        this.datas = dataList;
    }

    @Override
    public void onBindViewHolder(BaseRvViewHolder<T> holder, int position) {
        holder.setData(datas.get(position));
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * 返回数据条目数量,isEmpty依据它判断
     */
    public abstract int getAdapterItemCount();

    public boolean isEmpty() {
        return getAdapterItemCount() == 0;
    }

    public List<T> getDatas() {
        return datas;
    }

    /**
     * 设置一条数据
     *
     * @param position idx
     * @param item     element
     */
    public void setData(@IntRange(from = 0) int position, @NonNull T item) {
        this.datas.set(position, item);
        this.notifyItemChanged(position);
    }

    /**
     * 新加数据到某个位置
     *
     * @param position idx
     * @param item     element
     */
    public void addData(@IntRange(from = 0) int position, @NonNull T item) {
        this.datas.add(position, item);
        this.notifyItemInserted(position);
    }

    /**
     * 新加数据
     *
     * @param item element
     */
    public void addData(@NonNull T item) {
        this.datas.add(item);
        // The item goes at the end, so the inserted position is the new size minus one; a list of
        // 4 becomes 5 and position 4 is announced.
        this.notifyItemInserted(datas.size() - 1);
    }

    /**
     * 集合尾部添加数据
     *
     * @param data 数据集合
     */
    public void append(@NonNull Collection<? extends T> data) {
        datas.addAll(data);
        // The start position is computed after addAll: with 3 items and 2 appended the size is 5,
        // so the range starts at 3 with a count of 2.
        notifyItemRangeInserted(datas.size() - data.size(), data.size());
    }

    /**
     * 刷新数据
     *
     * @param data 数据
     */
    public void refresh(List<T> data) {
        datas.clear();
        if (data != null) {
            datas.addAll(data);
        }
        // refresh always redraws everything with notifyDataSetChanged, and a null list just
        // empties the adapter.
        notifyDataSetChanged();
    }

    /**
     * 删除某个元素
     *
     * @param item 要删除的对象
     */
    public void remove(T item) {
        // indexOf matches by equals and gives -1 for an absent item, so the item must be present
        // in the list.
        remove(datas.indexOf(item));
    }


    /**
     * 删除某个位置的元素
     *
     * @param position idx
     */
    public void remove(@IntRange(from = 0) int position) {
        datas.remove(position);
        notifyItemRemoved(position);
    }


    /**
     * 清空数据
     */
    public void clear() {
        // An already empty list returns early, so no full refresh is triggered.
        if (datas.isEmpty()) {
            return;
        }
        datas.clear();
        notifyDataSetChanged();
    }

    /**
     * 交换2个位置的元素
     *
     * @param p1 pos1
     * @param p2 pos2
     */
    public void swap(int p1, int p2) {
        Collections.swap(datas, p1, p2);
        notifyItemChanged(p1);
        notifyItemChanged(p2);
    }

    /**
     * 提供给子类的简单构造帮助器
     */
    public abstract class EasySimpleViewHolder extends BaseRvViewHolder<T> {

        public EasySimpleViewHolder(ViewGroup parent, @LayoutRes int layoutRes) {
            super(BaseRVAdapter.this.context, BaseRVAdapter.this.inflater.inflate(layoutRes, parent, false));
        }
    }
}
