/*
 * Shows ranking rows of step counts, one StepBean per row, with a rank, avatar, name and a count
 * followed by the step unit 步. Rows flagged by isLocalDevice go through isCurrentImei, which
 * blanks the numeric rank and shows a worded rank or a not-ranked notice instead. It also picks a
 * default avatar by the device's stored sex. All other rows go through otherRankList, which shows
 * the numeric rank. refresh swaps the list and redraws every row.
 */
package com.midezo.deviceinfo.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.LayoutHelper;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.bean.StepBean;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.CircleImageView;
import com.lk.baselibrary.dao.DeviceInfo;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MocCountItem2Adapter extends RecyclerView.Adapter<MocCountItem2Adapter.ViewHolder> {

    private Context context;
    private List<StepBean> mocRankingList;
    private LayoutHelper layoutHelper;

    /**
     * The list is kept by reference; null is allowed and gives no rows.
     */
    public MocCountItem2Adapter(Context context, List<StepBean> mocRankingList) {
        this.context = context;
        this.mocRankingList = mocRankingList;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.holder_item_topmoc, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // An empty or null list binds nothing, matching getItemCount, which returns 0 in that
        // case.
        if (mocRankingList == null || mocRankingList.size() == 0) {
            return;
        } else {
            StepBean mocRankingBean = mocRankingList.get(position);

            // Both paths set the worded-rank field's visibility, so a recycled row never keeps the
            // local device's rank text by mistake.
            if (mocRankingBean.isLocalDevice()) {
                isCurrentImei(holder, mocRankingBean);
            } else {
                otherRankList(holder, mocRankingBean);
            }
        }
    }

    private void otherRankList(ViewHolder holder, StepBean mocRankingBean) {
        // The worded rank is hidden here and the numeric rank shows instead; for example, ranking
        // 7 with num 4200 shows "7" and "4200 步".
        holder.tvMocCTopNumber.setVisibility(View.GONE);
        holder.tvMocTopNumber.setText(mocRankingBean.getRanking() + "");
        holder.tvMocCCount.setText(mocRankingBean.getNum() + " 步");

        holder.tvMocName.setText(mocRankingBean.getName());

        // Picasso shows the default head icon while the image loads and again if loading fails.
        Picasso.with(context).load(mocRankingBean.getImage()).error(R.mipmap.icon_boy_head_portrait).placeholder(R.mipmap.icon_boy_head_portrait).into(holder.mocHeader);
    }

    /**
     * Renders the local device's row: the rank goes into tvMocCTopNumber as words, tvMocTopNumber
     * is blanked, and the avatar fallback follows the sex stored for the device's IMEI.
     */
    public void isCurrentImei(ViewHolder holder, StepBean mocRankingBean) {
        holder.tvMocCTopNumber.setVisibility(View.VISIBLE);

        String suffiTopContent = "第X名";
        holder.tvMocCTopNumber.setVisibility(View.VISIBLE);

        // Ranking 0 means the device is not on the board, shown in grey as 未进入排行榜 (not on the
        // ranking list).
        if (mocRankingBean.getRanking() == 0) {
            holder.tvMocCTopNumber.setTextColor(context.getResources().getColor(R.color.c_999999));
            suffiTopContent = "未进入排行榜";
            holder.tvMocCTopNumber.setText(suffiTopContent);
        } else {
            holder.tvMocCTopNumber.setVisibility(View.VISIBLE);
            // Ranks 1 to 10 fill 第X名 with a Chinese numeral, so ranking 3 gives 第三名, shown in the
            // theme color.
            switch (mocRankingBean.getRanking()) {
                case 1:
                    suffiTopContent = "第X名";
                    suffiTopContent = suffiTopContent.replace("X", "一");
                    break;
                case 2:
                    suffiTopContent = "第X名";
                    suffiTopContent = suffiTopContent.replace("X", "二");
                    break;
                case 3:
                    suffiTopContent = "第X名";
                    suffiTopContent = suffiTopContent.replace("X", "三");

                    break;
                case 4:
                    suffiTopContent = "第X名";
                    suffiTopContent = suffiTopContent.replace("X", "四");
                    break;
                case 5:
                    suffiTopContent = "第X名";
                    suffiTopContent = suffiTopContent.replace("X", "五");
                    break;
                case 6:
                    suffiTopContent = "第X名";
                    suffiTopContent = suffiTopContent.replace("X", "六");
                    break;
                case 7:
                    suffiTopContent = "第X名";
                    suffiTopContent = suffiTopContent.replace("X", "七");
                    break;
                case 8:
                    suffiTopContent = "第X名";
                    suffiTopContent = suffiTopContent.replace("X", "八");
                    break;
                case 9:
                    suffiTopContent = "第X名";
                    suffiTopContent = suffiTopContent.replace("X", "九");
                    break;
                case 10:
                    suffiTopContent = "第X名";
                    suffiTopContent = suffiTopContent.replace("X", "十");
                    break;
            }
            holder.tvMocCTopNumber.setTextColor(context.getResources().getColor(R.color.theme_color));
            holder.tvMocCTopNumber.setText(suffiTopContent);
        }

        // The device record is looked up by the row's IMEI through the app's GreenDao session;
        // load returns null when no record has that key.
        DeviceInfo deviceInfoDao = MyApplication.getAppComponent().getGreenDaoManager().getSession().getDeviceInfoDao()
                .load(mocRankingBean.getImei());

        if (deviceInfoDao != null) {
            String sex = deviceInfoDao.getSex();
            // A stored sex of "boy" picks the boy icon as both placeholder and error image; any
            // other value picks the girl icon.
            Picasso.with(context).load(mocRankingBean.getImage()).error(sex.equals("boy") ? R.drawable.icon_boy_head_portrait : R.drawable.icon_girl_head_portrait).placeholder(sex.equals("boy") ? R.drawable.icon_boy_head_portrait : R.drawable.icon_girl_head_portrait).into(holder.mocHeader);
        } else {
            // When there is no stored device record, the boy icon is the default.
            Picasso.with(context).load(mocRankingBean.getImage()).error(R.drawable.icon_boy_head_portrait).placeholder(R.drawable.icon_boy_head_portrait).into(holder.mocHeader);
        }

        // A single space blanks the numeric rank field, because this row shows its rank in words.
        holder.tvMocTopNumber.setText(" ");
        holder.tvMocName.setText(mocRankingBean.getName());
        holder.tvMocCCount.setText(mocRankingBean.getNum() + " 步");
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows.
        return mocRankingList == null ? 0 : mocRankingList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_moc_topnumber)
        TextView tvMocTopNumber;
        @BindView(R.id.civ_moc_header)
        CircleImageView mocHeader;
        @BindView(R.id.tv_moc_name)
        TextView tvMocName;
        @BindView(R.id.tv_moc_c_topnumber)
        TextView tvMocCTopNumber;
        @BindView(R.id.tv_moc_c_count)
        TextView tvMocCCount;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(ViewHolder.this, view);
        }
    }

    /**
     * Replaces the list reference and redraws all rows; passing null empties the list.
     */
    public void refresh(List<StepBean> mocRankingList) {
        this.mocRankingList = mocRankingList;
        notifyDataSetChanged();
    }
}
