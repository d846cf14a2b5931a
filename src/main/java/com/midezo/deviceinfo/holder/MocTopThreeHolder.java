/*
 * Fills a podium of the first three step-ranking entries, with avatar, medal icon, name and step
 * count for each place. bindData shows one slot per entry for lists of one to three and hides all
 * three when the list is null or empty. It then places each entry by its own ranking value rather
 * than its list position. The view fields come from MocTopThreeHolder_ViewBinding through
 * ButterKnife.bind in the constructor.
 */
package com.midezo.deviceinfo.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.bean.StepBean;
import com.lk.baselibrary.customview.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MocTopThreeHolder extends RecyclerView.ViewHolder {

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
    private List<StepBean> listBeans;
    private Context context;

    /**
     * ButterKnife.bind finds MocTopThreeHolder_ViewBinding by class name and fills the annotated
     * fields; it throws if any of the fifteen views is missing from the layout.
     */
    public MocTopThreeHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void bindData(List<StepBean> listBeans, Context context) {
        this.context = context;
        this.listBeans = listBeans;
        // INVISIBLE rather than GONE keeps the slots' layout space, so the podium keeps its size
        // when there is no data.
        if (this.listBeans == null || this.listBeans.size() == 0) {
            llTopOne.setVisibility(View.INVISIBLE);
            llTopSecond.setVisibility(View.INVISIBLE);
            llTopThree.setVisibility(View.INVISIBLE);
            return;
        }
        // Visibility follows the count only: two entries show the first and second slots. A list
        // longer than three leaves the slots as an earlier bind set them.
        int size = this.listBeans.size();
        if (size == 1) {
            llTopOne.setVisibility(View.VISIBLE);
            llTopSecond.setVisibility(View.INVISIBLE);
            llTopThree.setVisibility(View.INVISIBLE);
        }
        if (this.listBeans.size() == 2) {
            llTopOne.setVisibility(View.VISIBLE);
            llTopSecond.setVisibility(View.VISIBLE);
            llTopThree.setVisibility(View.INVISIBLE);
        }
        if (this.listBeans.size() == 3) {
            llTopOne.setVisibility(View.VISIBLE);
            llTopSecond.setVisibility(View.VISIBLE);
            llTopThree.setVisibility(View.VISIBLE);
        }
        // Each entry lands in the slot named by getRanking, so a list ordered [ranking 2, ranking
        // 1] still puts the ranking-1 entry in the first slot. Rankings outside 1 to 3 are
        // skipped, and slots with no matching entry keep the text and images of an earlier bind.
        for (int i = 0; i < this.listBeans.size(); i++) {
            switch (this.listBeans.get(i).getRanking()) {
                case 1:
                    Picasso.with(context).load(R.drawable.icon_first).into(ivTopIcon);
                    // Picasso shows the default head portrait while the avatar loads and also when
                    // loading fails.
                    Picasso.with(context).load(this.listBeans.get(i).getImage())
                            .error(R.drawable.icon_boy_head_portrait)
                            .placeholder(R.drawable.icon_boy_head_portrait)
                            .into(firstCiV);
                    tvFirstName.setText(this.listBeans.get(i).getName());
                    // The count is followed by 步, the unit label for steps.
                    tvFirstCount.setText(this.listBeans.get(i).getNum() + "步");
                    Log.d("tagX", "第一名");
                    break;
                case 2:
                    Picasso.with(context).load(R.drawable.icon_second).into(ivSecondIocn);
                    Picasso.with(context).load(this.listBeans.get(i).getImage())
                            .error(R.drawable.icon_boy_head_portrait)
                            .placeholder(R.drawable.icon_boy_head_portrait)
                            .into(secondCiV);
                    tvSecondName.setText(this.listBeans.get(i).getName());
                    tvSecondCount.setText(this.listBeans.get(i).getNum() + "步");
                    Log.d("tagX", "第二名");
                    break;
                case 3:
                    Picasso.with(context).load(R.drawable.icon_third).into(ivThirdIcon);
                    Picasso.with(context).load(this.listBeans.get(i).getImage())
                            .error(R.mipmap.icon_boy_head_portrait)
                            .placeholder(R.mipmap.icon_boy_head_portrait)
                            .into(thirdCiV);
                    tvThirdName.setText(this.listBeans.get(i).getName());
                    tvThirdCount.setText(this.listBeans.get(i).getNum() + "步");
                    Log.d("tagX", "第三名");
                    break;
            }
        }
    }

    /**
     * Only stores the list; nothing on screen changes until bindData runs again.
     */
    public void refresh(List<StepBean> list) {
        this.listBeans = list;
    }
}
