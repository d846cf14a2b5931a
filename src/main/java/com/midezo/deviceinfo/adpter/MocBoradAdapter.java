/*
 * Shows a step ranking as a list whose rows are whole sub-lists of StepBean. The first row renders
 * through MocTopThreeHolder and the second through MocOtherItemHolder. getItemViewType picks the
 * row type by position, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * hands the row's sub-list and the context to the holder. refresh swaps the outer list and redraws
 * all rows.
 */
package com.midezo.deviceinfo.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.bean.StepBean;
import com.midezo.deviceinfo.holder.MocOtherItemHolder;
import com.midezo.deviceinfo.holder.MocTopThreeHolder;

import java.util.List;

public class MocBoradAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes that getItemViewType returns and onCreateViewHolder switches on.
     */
    private final int MOC_TOPTHREE = 101;
    private final int MOC_OTHERITEM = 102;
    private Context context;

    private List<List<StepBean>> rankLists;

    public MocBoradAdapter(Context context, List<List<StepBean>> rankLists) {
        this.context = context;
        this.rankLists = rankLists;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {
            case MOC_TOPTHREE:
                viewHolder = new MocTopThreeHolder(LayoutInflater.from(context).inflate(R.layout.holder_topthree, parent, false));
                break;
            case MOC_OTHERITEM:
                viewHolder = new MocOtherItemHolder(LayoutInflater.from(context).inflate(R.layout.holder_moclist, parent, false));
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Holders are told apart by class, which matches the type chosen in getItemViewType.
        if (holder instanceof MocTopThreeHolder) {
            List<StepBean> topTherList = rankLists.get(position);
            ((MocTopThreeHolder) holder).bindData(topTherList,context);
        }
        if (holder instanceof MocOtherItemHolder) {
            MocOtherItemHolder holder1 = (MocOtherItemHolder) holder;

            holder1.bindData(rankLists.get(position),context);
            holder1.refresh(rankLists.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Row type depends only on position: position 0 is the top-three row and position 1 is the
        // rest of the ranking.
        switch (position) {
            case 0:
                return MOC_TOPTHREE;
            case 1:
                return MOC_OTHERITEM;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // A null outer list gives no rows.
        return rankLists == null ? 0 : rankLists.size();
    }

    public void refresh(List<List<StepBean>> rankLists) {
        this.rankLists = rankLists;
        notifyDataSetChanged();
    }


}
