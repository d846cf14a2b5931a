/*
 * Lists HistoryRemark entries. Each row shows the entry's name and, only when its detailed address
 * is non-empty, an address line that is otherwise hidden. Taps are reported by position through
 * the optional OnRemarkItemClick listener. refresh swaps in a new list and clear empties the
 * current one in place, and both call notifyDataSetChanged so the rows are rebuilt.
 */
package com.dorrelix.location.function.school_guardian.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrelix.location.R;
import com.lk.baselibrary.dao.HistoryRemark;
import com.lk.baselibrary.utils.LogUtil;

import java.util.List;

public class HistoryRemarkAdapter extends RecyclerView.Adapter<HistoryRemarkAdapter.HrViewHolder> {
    private Context context;
    private List<HistoryRemark> historyRemarkList;
    private OnRemarkItemClick onRemarkItemClick;

    public void setOnRemarkItemClick(OnRemarkItemClick onRemarkItemClick) {
        this.onRemarkItemClick = onRemarkItemClick;
    }

    public HistoryRemarkAdapter(Context context, List<HistoryRemark> historyRemarkList) {
        this.context = context;
        this.historyRemarkList = historyRemarkList;
    }
    public HistoryRemarkAdapter(){

    }
    @Override
    public HrViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the stored context rather than the parent's. The parent supplies layout
        // params, and attachToRoot is false because RecyclerView attaches rows itself.
        View view = LayoutInflater.from(context).inflate(R.layout.remark_search_item, parent, false);
        return new HrViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final HrViewHolder holder, final int position) {
        if (historyRemarkList != null&&historyRemarkList.size()!=0) {
            holder.tvRemark.setText(historyRemarkList.get(position).getAdTipName());
            LogUtil.d("search","重新刷新适配器");
            holder.llAddress.setVisibility(View.GONE);
            // Recycled holders may still show the previous item's address line, so visibility is
            // set in both branches. A null address and an empty string both hide it.
            if (historyRemarkList.get(position).getDeticalAddress() != null&&!historyRemarkList.get(position).getDeticalAddress().equals("")) {
                holder.llAddress.setVisibility(View.VISIBLE);
                holder.tvAddress.setText(historyRemarkList.get(position).getDeticalAddress());
            }else{
                holder.llAddress.setVisibility(View.GONE);
            }
            // A new listener is attached on every bind. It replaces the one from the holder's
            // previous item and reports the position given to this bind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRemarkItemClick != null) {
                        onRemarkItemClick.remarkItemClick(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return historyRemarkList == null ? 0 : historyRemarkList.size();
    }

    public void refresh(List<HistoryRemark> historyRemarkList) {
        this.historyRemarkList = historyRemarkList;
        this.notifyDataSetChanged();
    }
    /**
     * Empties the list object the adapter holds, which is the same list the caller passed in, so
     * the caller's list is emptied too.
     */
    public void clear(){
        historyRemarkList.clear();
        LogUtil.d("search","清空适配器列表");
        this.notifyDataSetChanged();
    }
    public class HrViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_remark)
        TextView tvRemark;
        @BindView(R.id.ll_search_address)
        LinearLayout llAddress;
        @BindView(R.id.tv_search_address)
        TextView tvAddress;

        public HrViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Receives the adapter position of the tapped row.
     */
    public interface OnRemarkItemClick {
        void remarkItemClick(int position);
    }
}
