package com.midezo.deviceinfo.adpter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.bean.PhotoInfo;
import com.midezo.deviceinfo.rxretrofit.response.PhotoResponse;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * A watch's photos by day, each day a grid. A tap on a photo opens it (photoCallback.show with its
 * place among all the photos shown); in select style it ticks or unticks it for deletion instead.
 */
public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.DayHolder> {

    public interface photoCallback {
        void show(int position);
    }

    private final Context context;
    private final List<PhotoInfo> days;
    private final Picasso picasso;
    private final List<PhotoResponse.PhotoData> deleteList = new ArrayList<>();
    private final List<GridAdapter> gridAdapters = new ArrayList<>();
    /** The grid adapter made last (that of the last day row created). */
    public GridAdapter gridAdapter;
    private photoCallback callback;
    private boolean selectStyle;
    private int selectSize;

    public PhotoAdapter(Context context, List<PhotoInfo> days, Picasso picasso) {
        this.context = context;
        this.days = days;
        this.picasso = picasso;
    }

    public void setCallback(photoCallback callback) {
        this.callback = callback;
    }

    /** In select style a tap ticks a photo and the ticks show. */
    public void setSelectStyle(boolean selectStyle) {
        this.selectStyle = selectStyle;
        notifyGridAdapter();
    }

    /** How many photos the screen holds: the most that can be ticked. */
    public void setSelectSize(int selectSize) {
        this.selectSize = selectSize;
    }

    public List<PhotoResponse.PhotoData> getDeleteList() {
        return deleteList;
    }

    public void clearSelected() {
        deleteList.clear();
        notifyGridAdapter();
    }

    /** Ticks every photo shown, or none. */
    public void setTotalSelection(boolean all) {
        deleteList.clear();
        if (all) {
            for (PhotoInfo day : days) {
                deleteList.addAll(day.getPhotos());
            }
        }
        notifyGridAdapter();
    }

    public void notifyGridAdapter() {
        for (GridAdapter adapter : gridAdapters) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public DayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DayHolder holder = new DayHolder(LayoutInflater.from(context).inflate(R.layout.item_di_photo_day, parent, false));
        gridAdapter = new GridAdapter();
        gridAdapters.add(gridAdapter);
        holder.grid = gridAdapter;
        holder.rvGrid.setLayoutManager(new GridLayoutManager(context, 4));
        holder.rvGrid.setNestedScrollingEnabled(false);
        holder.rvGrid.setAdapter(gridAdapter);
        return holder;
    }

    @Override
    public void onBindViewHolder(DayHolder holder, int position) {
        holder.tvDay.setText(days.get(position).getDayKey());
        holder.grid.bind(position);
    }

    @Override
    public int getItemCount() {
        return days == null ? 0 : days.size();
    }

    static class DayHolder extends RecyclerView.ViewHolder {
        final TextView tvDay;
        final RecyclerView rvGrid;
        GridAdapter grid;

        DayHolder(View itemView) {
            super(itemView);
            tvDay = (TextView) itemView.findViewById(R.id.tv_di_photo_day);
            rvGrid = (RecyclerView) itemView.findViewById(R.id.rv_di_photo_grid);
        }
    }

    /** The photos of one day row. */
    public class GridAdapter extends RecyclerView.Adapter<PhotoHolder> {
        private int day;

        void bind(int day) {
            this.day = day;
            notifyDataSetChanged();
        }

        private List<PhotoResponse.PhotoData> photos() {
            return day < days.size() ? days.get(day).getPhotos() : new ArrayList<PhotoResponse.PhotoData>();
        }

        @Override
        public PhotoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PhotoHolder(LayoutInflater.from(context).inflate(R.layout.item_di_photo, parent, false));
        }

        @Override
        public void onBindViewHolder(final PhotoHolder holder, int position) {
            final PhotoResponse.PhotoData photo = photos().get(position);
            picasso.load(photo.getUrl()).placeholder(R.drawable.ic_watch_head_default).fit().centerCrop().into(holder.ivPhoto);
            holder.cbSelect.setVisibility(selectStyle ? View.VISIBLE : View.GONE);
            holder.cbSelect.setChecked(deleteList.contains(photo));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectStyle) {
                        if (!deleteList.remove(photo) && deleteList.size() < selectSize) {
                            deleteList.add(photo);
                        }
                        notifyItemChanged(holder.getAdapterPosition());
                    } else if (callback != null) {
                        int index = holder.getAdapterPosition();
                        for (int i = 0; i < day; i++) {
                            index += days.get(i).getPhotos().size();
                        }
                        callback.show(index);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return photos().size();
        }
    }

    static class PhotoHolder extends RecyclerView.ViewHolder {
        final ImageView ivPhoto;
        final CheckBox cbSelect;

        PhotoHolder(View itemView) {
            super(itemView);
            ivPhoto = (ImageView) itemView.findViewById(R.id.iv_di_photo);
            cbSelect = (CheckBox) itemView.findViewById(R.id.cb_di_photo_select);
        }
    }
}
