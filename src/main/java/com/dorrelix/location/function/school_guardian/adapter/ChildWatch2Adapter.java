/*
 * Shows a list of Rails entries in a RecyclerView using WatchOptionHolder rows. Each row gets its
 * Rails item, its position and the whole shared statusMap of per-position boolean flags. Status,
 * edit and delete listeners are stored on the adapter and handed to each holder at bind time if
 * they are set. setData only replaces the list reference and does not call notifyDataSetChanged,
 * so the caller has to trigger the refresh.
 */
package com.dorrelix.location.function.school_guardian.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrelix.location.R;
import com.dorrelix.location.bean.Rails;
import com.dorrelix.location.function.school_guardian.list.WatchOptionHolder;
import com.lk.baselibrary.utils.LogUtil;

import java.util.HashMap;
import java.util.List;

public class ChildWatch2Adapter extends RecyclerView.Adapter<WatchOptionHolder>  {
    private List<Rails> railsList;
    /**
     * Keys are list positions, not Rails identities, so a flag stays with its position when the
     * list is replaced or reordered.
     */
    private HashMap<Integer, Boolean> statusMap;
    private Context context;
    private WatchOptionHolder.OnStatusBtnClickListener statusBtnClickListener;
    private WatchOptionHolder.OnEditBtnClickListener editBtnClickListener;
    private WatchOptionHolder.OnDeleteBtnClickListener deleteBtnClickListener;

    public void setStatusBtnClickListener(WatchOptionHolder.OnStatusBtnClickListener statusBtnClickListener) {
        this.statusBtnClickListener = statusBtnClickListener;
    }

    public void setEditBtnClickListener(WatchOptionHolder.OnEditBtnClickListener editBtnClickListener) {
        this.editBtnClickListener = editBtnClickListener;
    }

    public void setDeleteBtnClickListener(WatchOptionHolder.OnDeleteBtnClickListener deleteBtnClickListener) {
        this.deleteBtnClickListener = deleteBtnClickListener;
    }

    public ChildWatch2Adapter( List<Rails> railsList,Context context) {
        this.railsList = railsList;
        this.context = context;
    }
    public ChildWatch2Adapter(){

    }
    /**
     * Creates the map on first use, then adds false only for positions 0 to size-1 that have no
     * key. For example, size 3 and {1:true} become {0:false, 1:true, 2:false}. Keys above a
     * shrunken list's size are left in place.
     */
    private void initStatusMap(){
        if(statusMap == null) {
            statusMap = new HashMap<>();
        }
        if(railsList!=null) {
            for (int i = 0; i < railsList.size(); i++) {
                if(!statusMap.containsKey(i)) {
                    statusMap.put(i, false);
                }
            }
        }
    }
    @Override
    public WatchOptionHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Takes the parent's context, so an adapter built with the no-argument constructor still
        // has a context once a holder exists.
        context = viewGroup.getContext();
        // statusMap gets false here for any position 0 to size-1 without a flag each time a holder
        // is created. Flags stored earlier through updateStatusMap are kept.
        initStatusMap();
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.module_location_itemr_rails,viewGroup,false);
        return new WatchOptionHolder(view,context);
    }

    @Override
    public void onBindViewHolder(WatchOptionHolder watchOptionHolder, int i) {
        // getItemCount returns 0 for a null list, so this is only reached with a non-null
        // railsList.
        LogUtil.d("RailsHolder",railsList.get(i).toString());
        if(editBtnClickListener!=null){
            watchOptionHolder.setOnEditBtnClickListener(editBtnClickListener);
        }
        if(deleteBtnClickListener!=null){
            watchOptionHolder.setOnDeleteBtnClickListener(deleteBtnClickListener);
        }
        if(statusBtnClickListener!=null){
            watchOptionHolder.setOnStatusBtnClickListener(statusBtnClickListener);
        }
        // The holder receives the entire map along with the position it should look its flag up
        // by.
        watchOptionHolder.bindData(statusMap,railsList.get(i),i);
    }

    @Override
    public int getItemCount() {
        return railsList==null ? 0 : railsList.size();
    }
    public void setData(List<Rails> railsList){
        this.railsList = railsList;
    }

    /**
     * Adds or overwrites one position's flag. statusMap must already exist, which is only
     * guaranteed after onCreateViewHolder has run at least once.
     */
    public void updateStatusMap(int position,boolean status){
        statusMap.put(position,status);
    }
}
