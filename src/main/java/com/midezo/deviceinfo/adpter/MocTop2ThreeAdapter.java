/*
 * Lists ranking entries in a vlayout section, one row per entry, each with an avatar, a rank
 * badge, a name and a step count. The caller supplies both the list and the LayoutHelper, and
 * onCreateLayoutHelper returns that helper, so the section's arrangement is decided outside this
 * class. Binding resizes the avatar and the badge according to rank. Rank 1 gets a larger avatar
 * and a badge placed with explicit margins. Any other rank gets a smaller avatar, and its badge
 * goes back to the inflated params that each holder saves when it is created.
 */
package com.midezo.deviceinfo.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.bean.MobBordResponse;
import com.midezo.deviceinfo.utils.DisplayUtil;
import com.lk.baselibrary.customview.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MocTop2ThreeAdapter extends DelegateAdapter.Adapter<MocTop2ThreeAdapter.ViewHolder> {

    /**
     * Held by reference and read on every bind, so changes made to it elsewhere only show after a
     * notify call.
     */
    private List<MobBordResponse.RankingListBean> mocRankingList;
    private Context context;
    private LayoutHelper layoutHelper;

    public MocTop2ThreeAdapter(Context mContext, List<MobBordResponse.RankingListBean> mocRankingList, LayoutHelper layoutHelper) {
        this.context = mContext;
        this.mocRankingList = mocRankingList;
        this.layoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.holder_topthree_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Holders are recycled, so both branches set the avatar and badge params on every bind.
        // Without this, a rank-1 row's large avatar would carry over to a later row.
        if (mocRankingList.get(position).getRanking() == 1) {
            // Rank 1 gets a 75 by 75 avatar with no margin, while other ranks get 60 by 60 with a
            // top margin of 10. All of these values go through DisplayUtil.dip2px.
            RelativeLayout.LayoutParams headerLayoutParams = new RelativeLayout.LayoutParams(DisplayUtil.dip2px(context, 75), DisplayUtil.dip2px(context, 75));
            holder.civHeader.setLayoutParams(headerLayoutParams);
            Picasso.with(context).load(R.drawable.icon_first).into(holder.ivTopIcon);
            // The badge is set to 25 by 25 with a top margin of 5 and a left margin of 20. These
            // freshly made params carry none of the rules the inflated params had.
            RelativeLayout.LayoutParams rankLayoutParams = new RelativeLayout.LayoutParams(DisplayUtil.dip2px(context, 25), DisplayUtil.dip2px(context, 25));
            rankLayoutParams.topMargin = DisplayUtil.dip2px(context, 5);
            rankLayoutParams.leftMargin = DisplayUtil.dip2px(context, 20);
            holder.ivTopIcon.setLayoutParams(rankLayoutParams);
        } else {
            // The avatar's params are replaced in this branch. The badge goes back to the
            // layout params it was inflated with.
            RelativeLayout.LayoutParams headerLayoutParams = new RelativeLayout.LayoutParams(DisplayUtil.dip2px(context, 60), DisplayUtil.dip2px(context, 60));
            headerLayoutParams.topMargin = DisplayUtil.dip2px(context, 10);
            holder.civHeader.setLayoutParams(headerLayoutParams);
            // Restores the params captured when the holder was built, which undoes the rank-1
            // placement if this holder last showed rank 1.
            holder.ivTopIcon.setLayoutParams(holder.defaultTopIconParams);
            // Any rank other than 1 or 2 gets the third badge, including ranks above 3.
            if (mocRankingList.get(position).getRanking() == 2) {
                Picasso.with(context).load(R.drawable.icon_second).into(holder.ivTopIcon);
            } else {
                Picasso.with(context).load(R.drawable.icon_third).into(holder.ivTopIcon);
            }
        }
        // The avatar loads from the entry's image after its size has been set, with no placeholder
        // or error image.
        Picasso.with(context).load(mocRankingList.get(position).getImage()).into(holder.civHeader);
        holder.tvMocTopName.setText(mocRankingList.get(position).getName());
        // The count is shown with a space and the 步 suffix, so 8000 becomes "8000 步".
        holder.tvMocTopCount.setText(mocRankingList.get(position).getNum() + " 步");
    }

    @Override
    public int getItemCount() {
        // One row per entry, which means the list must not be null.
        return mocRankingList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.civ_moc_top_three_header)
        CircleImageView civHeader;
        @BindView(R.id.tv_moc_top_three_name)
        TextView tvMocTopName;
        @BindView(R.id.tv_moc_top_three_count)
        TextView tvMocTopCount;
        @BindView(R.id.iv_top_icon)
        ImageView ivTopIcon;
        /**
         * The badge params as inflated, kept so that rows other than rank 1 can restore them after
         * a rank-1 bind has replaced them.
         */
        private final ViewGroup.LayoutParams defaultTopIconParams;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Read right after binding and before any onBindViewHolder call, so it holds the
            // layout's own values.
            defaultTopIconParams = ivTopIcon.getLayoutParams();
        }
    }
}
