/*
 * RecyclerView adapter that shows a list of Rails through WatchOptionHolder and keeps a
 * per-position boolean flag for each row. At bind time it hands the holder the optional status,
 * edit and delete listeners, then passes the whole flag map, the rail and its position to
 * bindData. Flags are added lazily when holders are created, and callers change them through
 * updateStatusMap.
 */
package com.dorrelix.location.function.school_guardian.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dorrelix.location.R;
import com.dorrelix.location.bean.Rails;
import com.lk.baselibrary.utils.LogUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 电子围栏Adapter。
 */
public class ChildWatch2Adapter extends RecyclerView.Adapter<WatchOptionHolder> {
    private Context context;
    private List<Rails> railsList;
    /**
     * Keyed by adapter position, not by rail, so entries outlive setData and stay attached to
     * indices; null until the first view holder is created.
     */
    private HashMap<Integer, Boolean> statusMap;

    public void setStatusBtnClickListener(WatchOptionHolder.OnStatusBtnClickListener statusBtnClickListener) {
        this.statusBtnClickListener = statusBtnClickListener;
    }

    public void setEditBtnClickListener(WatchOptionHolder.OnEditBtnClickListener editBtnClickListener) {
        this.editBtnClickListener = editBtnClickListener;
    }

    public void setDeleteBtnClickListener(WatchOptionHolder.OnDeleteBtnClickListener deleteBtnClickListener) {
        this.deleteBtnClickListener = deleteBtnClickListener;
    }

    private WatchOptionHolder.OnStatusBtnClickListener statusBtnClickListener;
    private WatchOptionHolder.OnEditBtnClickListener editBtnClickListener;
    private WatchOptionHolder.OnDeleteBtnClickListener deleteBtnClickListener;

    /**
     * The stored context is replaced by the parent's context in onCreateViewHolder.
     */
    public ChildWatch2Adapter(List<Rails> railsList, Context context) {
        this.railsList = railsList;
        this.context = context;
    }

    /**
     * Leaves railsList null, so getItemCount reports 0 until setData supplies a list.
     */
    public ChildWatch2Adapter() {
    }

    /**
     * Adds a false entry for each rail that has none yet, keeping existing entries. When railsList is null no entry is added.
     */
    private void initStatusMap() {
        if (statusMap == null) {
            statusMap = new HashMap<>();
        }
        if (railsList != null) {
            for (int i = 0; i < railsList.size(); i++) {
                if (!statusMap.containsKey(i)) {
                    statusMap.put(i, false);
                }
            }
        }
    }

    @Override
    public WatchOptionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view-holder creation fills in missing statusMap entries; flags set through
        // updateStatusMap are kept.
        context = parent.getContext();
        initStatusMap();
        return new WatchOptionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.module_location_itemr_rails, parent, false), context);
    }

    @Override
    public void onBindViewHolder(WatchOptionHolder holder, int position) {
        LogUtil.d("RailsHolder", railsList.get(position).toString());
        // Unset listeners are skipped rather than passed as null.
        if (editBtnClickListener != null) {
            holder.setOnEditBtnClickListener(editBtnClickListener);
        }
        if (deleteBtnClickListener != null) {
            holder.setOnDeleteBtnClickListener(deleteBtnClickListener);
        }
        if (statusBtnClickListener != null) {
            holder.setOnStatusBtnClickListener(statusBtnClickListener);
        }
        // The holder gets the full map and its position, so it reads its own flag from the shared
        // map.
        holder.bindData(statusMap, railsList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return railsList == null ? 0 : railsList.size();
    }

    /**
     * Does not notify the RecyclerView or touch statusMap; rows beyond the old size get false
     * flags only when another holder is created.
     */
    public void setData(List<Rails> railsList) {
        this.railsList = railsList;
    }

    /**
     * Requires that a holder has already been created, since statusMap is null before that; any
     * int key is accepted.
     */
    public void updateStatusMap(int position, boolean isChecked) {
        statusMap.put(position, isChecked);
    }
}
