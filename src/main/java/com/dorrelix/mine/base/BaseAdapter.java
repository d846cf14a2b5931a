/*
 * Generic RecyclerView adapter that leaves layout choice and holder creation to subclasses:
 * onCreateViewHolder inflates the layout from getItemLayoutResId for the view type, without
 * attaching it to the parent, and passes it to createHolder; onBindViewHolder hands the item at
 * that position to the holder's bindData.
 */
package com.dorrelix.mine.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 描述：RecyclerView基类适配器
 */

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseHolder<T>> {
    private List<T> mTList;

    @Override
    public BaseHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mLayoutInflater = LayoutInflater.from(parent.getContext());
        View mItemView = mLayoutInflater.inflate(getItemLayoutResId(viewType), parent, false);
        BaseHolder<T> holder = null;
        holder = createHolder(mItemView, viewType);
        return holder;
    }

    public abstract BaseHolder<T> createHolder(View mItemView, int viewType);

    public abstract int getItemLayoutResId(int viewType);

    @Override
    public void onBindViewHolder(BaseHolder<T> holder, int position) {
        holder.bindData(mTList.get(position));
    }

    @Override
    public int getItemCount() {
        return mTList == null ? 0 : mTList.size();
    }

    /**
     * Keeps the caller's list, not a copy, and notifies nothing, so the caller must call
     * notifyDataSetChanged or a similar method afterwards; null means zero items.
     */
    public void setData(List<T> mTList) {
        this.mTList = mTList;
    }

}
