package com.landavel.huanxin.base;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * ListView / GridView列表的基础Adapter, the counterpart of BaseRVAdapter. Rows are made by
 * createViewHolder and reused through the view's tag.
 */
public abstract class EasyAdapter<T> extends BaseAdapter {

    protected final Context context;
    protected final LayoutInflater inflater;
    protected final List<T> datas = new ArrayList<>();
    /** Null until setOnItemSelectEvent; holders call it for their row's action. */
    protected OnItemSelectEvent<T> selectEvent;

    public EasyAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public interface OnItemSelectEvent<T> {
        void selected(T item, int position);
    }

    public void setOnItemSelectEvent(OnItemSelectEvent<T> selectEvent) {
        this.selectEvent = selectEvent;
    }

    /**
     * Makes the holder of a new row. position is that of the item the row is first made for;
     * with several view types, the recycled row passed later always has the type of its item.
     */
    protected abstract EasyViewHolder.AdapterViewHolder<T> createViewHolder(ViewGroup parent, int position);

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        EasyViewHolder.AdapterViewHolder<T> holder;
        if (convertView == null) {
            holder = createViewHolder(parent, position);
        } else {
            holder = (EasyViewHolder.AdapterViewHolder<T>) convertView.getTag();
        }
        holder.position = position;
        holder.setData(getItem(position));
        return holder.root;
    }

    public List<T> getDatas() {
        return datas;
    }

    /**
     * 新加数据
     */
    public void addData(T item) {
        datas.add(item);
        notifyDataSetChanged();
    }

    /**
     * 集合尾部添加数据
     */
    public void append(Collection<? extends T> data) {
        datas.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * 刷新数据; a null list leaves it empty.
     */
    public void refresh(List<T> data) {
        datas.clear();
        if (data != null) {
            datas.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * 删除某个位置的元素
     */
    public void remove(int position) {
        datas.remove(position);
        notifyDataSetChanged();
    }

    /**
     * 清空数据
     */
    public void clear() {
        if (datas.isEmpty()) {
            return;
        }
        datas.clear();
        notifyDataSetChanged();
    }

    /**
     * 提供给子类的简单构造帮助器
     */
    public abstract class EasySimpleViewHolder extends EasyViewHolder.AdapterViewHolder<T> {

        public EasySimpleViewHolder(ViewGroup parent, @LayoutRes int layoutRes) {
            super(EasyAdapter.this, parent, layoutRes);
        }
    }
}
