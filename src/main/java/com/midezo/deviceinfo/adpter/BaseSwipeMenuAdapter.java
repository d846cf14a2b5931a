package com.midezo.deviceinfo.adpter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Adapter of a list whose rows can be swiped open (the swipe menu comes from the list view): a
 * tap on a row goes to the OnItemClickListener with the row's position.
 */
public abstract class BaseSwipeMenuAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public interface OnItemClickListener {
        void onItemClick(View view, int adapterPosition);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }
}
