/*
 * Base RecyclerView adapter. Subclasses supply an item layout and a holder for each view type, and
 * each row is bound from the list given to setData.
 */
package com.dorrelix.location.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseHolder<T>> {

	/**
	 * Kept as the same list reference passed in, and null until setData is called.
	 */
	private List<T> mTList;

	@Override
	public BaseHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutResId(viewType), parent, false);
		BaseHolder<T> holder = createHolder(itemView, viewType);
		return holder;
	}

	@Override
	public void onBindViewHolder(BaseHolder<T> holder, int position) {
		// Hands the item at this position to the holder, so setData must have been called before
		// any row is bound.
		holder.bindData(mTList.get(position));
	}

	/**
	 * 获取Item布局
	 * @param viewType
	 * @return
	 */
	public abstract int getItemLayoutResId(int viewType);

	/**
	 * 创建BaseHolder
	 * @param itemView
	 * @param viewType
	 * @return
	 */
	public abstract BaseHolder<T> createHolder(View itemView, int viewType);

	@Override
	public int getItemCount() {
		return mTList == null ? 0 : mTList.size();
	}

	/**
	 * Only replaces the list; it does not notify the adapter, so callers must trigger a refresh
	 * themselves.
	 */
	public void setData(List<T> tList) {
		this.mTList = tList;
	}

}
