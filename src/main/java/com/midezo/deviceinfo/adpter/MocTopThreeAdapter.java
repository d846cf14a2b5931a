/*
 * Shows the top three ranking entries as a single podium row in a vlayout section. getItemCount
 * always returns 1, so onBindViewHolder runs for position 0 only and fills all three places from
 * the whole list. refresh swaps in a new list and asks for a rebind. Binding first sets which
 * place containers are visible from the list size. It then walks the entries and sends each one to
 * the first, second or third set of views by its ranking value, not by its index.
 */
package com.midezo.deviceinfo.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.bean.MobBordResponse;
import com.lk.baselibrary.customview.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MocTopThreeAdapter extends DelegateAdapter.Adapter<MocTopThreeAdapter.TopThreeViewHolder> {
    /**
     * May be null, whether it comes from the constructor or from refresh; onBindViewHolder treats
     * null the same as an empty list.
     */
    private List<MobBordResponse.RankingListBean> mocRankings;
    private Context context;
    private LayoutHelper layoutHelper;

    public MocTopThreeAdapter(List<MobBordResponse.RankingListBean> rankingListBeans, Context context, LayoutHelper layoutHelper) {
        this.mocRankings = rankingListBeans;
        this.context = context;
        this.layoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public MocTopThreeAdapter.TopThreeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TopThreeViewHolder(LayoutInflater.from(context).inflate(R.layout.holder_topthree, parent, false));
    }

    @Override
    public void onBindViewHolder(TopThreeViewHolder holder, int position) {
        // With no data all three places are hidden, so nothing from an earlier list shows.
        if (mocRankings == null || mocRankings.isEmpty()) {
            holder.llTopOne.setVisibility(View.INVISIBLE);
            holder.llTopSecond.setVisibility(View.INVISIBLE);
            holder.llTopThree.setVisibility(View.INVISIBLE);
            return;
        }

        // Sizes 1 to 3 show that many containers, counting from first place. A list of more than
        // three entries matches none of these checks, so the containers keep whatever visibility
        // they had before.
        if (mocRankings.size() == 1) {
            holder.llTopOne.setVisibility(View.VISIBLE);
            holder.llTopSecond.setVisibility(View.INVISIBLE);
            holder.llTopThree.setVisibility(View.INVISIBLE);
        }

        if (mocRankings.size() == 2) {
            holder.llTopOne.setVisibility(View.VISIBLE);
            holder.llTopSecond.setVisibility(View.VISIBLE);
            holder.llTopThree.setVisibility(View.INVISIBLE);
        }
        if (mocRankings.size() == 3) {
            holder.llTopOne.setVisibility(View.VISIBLE);
            holder.llTopSecond.setVisibility(View.VISIBLE);
            holder.llTopThree.setVisibility(View.VISIBLE);
        }

        // Containers are chosen by count but filled by ranking. With two entries ranked 1 and 3,
        // for example, the third-place views get data while the third container stays hidden.
        for (int i = 0; i < mocRankings.size(); i++) {
            // Rankings other than 1, 2 or 3 match no case and are skipped. If two entries share a
            // ranking, the later one in the list overwrites the earlier.
            switch (mocRankings.get(i).getRanking()) {
                case 1:
                    Picasso.with(context).load(R.drawable.icon_first).into(holder.ivTopIcon);
                    // The default head portrait shows while the image loads and stays in place if
                    // the load fails.
                    Picasso.with(context).load(mocRankings.get(i).getImage()).error(R.mipmap.icon_boy_head_portrait).placeholder(R.mipmap.icon_boy_head_portrait).into(holder.firstCiV);
                    holder.tvFirstName.setText(mocRankings.get(i).getName());
                    // The count gets the 步 suffix with no space, so 8000 shows as "8000步".
                    holder.tvFirstCount.setText(mocRankings.get(i).getNum() + "步");
                    Log.d("tagX", "第一名");
                    break;
                case 2:
                    Picasso.with(context).load(R.drawable.icon_second).into(holder.ivSecondIocn);
                    Picasso.with(context).load(mocRankings.get(i).getImage()).error(R.mipmap.icon_boy_head_portrait).placeholder(R.mipmap.icon_boy_head_portrait).into(holder.secondCiV);
                    holder.tvSecondName.setText(mocRankings.get(i).getName());
                    holder.tvSecondCount.setText(mocRankings.get(i).getNum() + "步");
                    Log.d("tagX", "第二名");
                    break;
                case 3:
                    Picasso.with(context).load(R.drawable.icon_third).into(holder.ivThirdIcon);
                    Picasso.with(context).load(mocRankings.get(i).getImage()).error(R.mipmap.icon_boy_head_portrait).placeholder(R.mipmap.icon_boy_head_portrait).into(holder.thirdCiV);
                    holder.tvThirdName.setText(mocRankings.get(i).getName());
                    holder.tvThirdCount.setText(mocRankings.get(i).getNum() + "步");
                    Log.d("tagX", "第三名");
                    break;
            }
        }

    }

    /**
     * Replaces the list reference rather than its contents and rebinds the single row. Passing
     * null or an empty list hides all three places.
     */
    public void refresh(List<MobBordResponse.RankingListBean> rankingListBeans) {
        this.mocRankings = rankingListBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Always one row, the podium. It is bound even when the list is empty so that the hidden
        // state gets applied.
        return 1;
    }

    private void inflaterToPThree(TopThreeViewHolder holder, int position) {

    }

    class TopThreeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.civ_moc_first_header)
        CircleImageView firstCiV;
        @BindView(R.id.civ_moc_second_header)
        CircleImageView secondCiV;
        @BindView(R.id.civ_moc_third_header)
        CircleImageView thirdCiV;
        @BindView(R.id.iv_first_icon)
        ImageView ivTopIcon;
        @BindView(R.id.iv_sencond_icon)
        ImageView ivSecondIocn;
        @BindView(R.id.iv_third_icon)
        ImageView ivThirdIcon;
        @BindView(R.id.tv_moc_first_name)
        TextView tvFirstName;
        @BindView(R.id.tv_moc_second_name)
        TextView tvSecondName;
        @BindView(R.id.tv_moc_third_name)
        TextView tvThirdName;
        @BindView(R.id.tv_moc_first_count)
        TextView tvFirstCount;
        @BindView(R.id.tv_moc_second_count)
        TextView tvSecondCount;
        @BindView(R.id.tv_moc_third_count)
        TextView tvThirdCount;
        @BindView(R.id.ll_top_one)
        LinearLayout llTopOne;
        @BindView(R.id.ll_top_second)
        LinearLayout llTopSecond;
        @BindView(R.id.ll_top_third)
        LinearLayout llTopThree;

        public TopThreeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
