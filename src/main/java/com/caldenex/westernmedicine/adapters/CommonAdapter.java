/*
 * Base list adapter over one row layout. getView gets a holder for the recycled or new row from
 * ViewHolder.get, lets the subclass fill it through convert and returns the holder's view.
 * setmDatas swaps the list and refreshes.
 */
package com.caldenex.westernmedicine.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter over one row layout: subclasses fill each row in convert.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    private final Context context;
    private final int itemLayoutId;
    private List<T> datas;

    public CommonAdapter(Context context, List<T> datas, int itemLayoutId) {
        this.context = context;
        this.datas = datas;
        this.itemLayoutId = itemLayoutId;
    }

    public abstract void convert(ViewHolder holder, T item, int position);

    public void setmDatas(List<T> datas) {
        this.datas = datas;
        // The adapter keeps the caller's list itself, so changes made to it later show after the
        // next refresh.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getItem is not reached through getView.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public T getItem(int position) {
        // position must be below getCount.
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it only holds while the list is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, itemLayoutId);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }
}
