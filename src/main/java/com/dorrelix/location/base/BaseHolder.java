package com.dorrelix.location.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A row of a BaseAdapter: shows one item.
 */
public abstract class BaseHolder<T> extends RecyclerView.ViewHolder {

    public BaseHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindData(T data);
}
