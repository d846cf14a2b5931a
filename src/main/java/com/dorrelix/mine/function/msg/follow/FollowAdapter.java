/*
 * Shows follow messages in a RecyclerView, where each row has a time, a title, two lines of text,
 * an optional selection dot and agree/refuse buttons. Rows are read straight from the list passed
 * to the constructor, so changes to that list appear after a notify call. showDeleteDot switches
 * all rows into or out of selection mode. Taps on a row or on its buttons go to the single
 * OnItemClickListener together with the row's current position.
 */
package com.dorrelix.mine.function.msg.follow;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrelix.mine.R;
import com.dorrelix.mine.bean.Msg;
import com.dorrelix.mine.utils.DateUtils;

import java.util.List;

/**
 * 粉丝消息
 */

public class FollowAdapter extends RecyclerView.Adapter<FollowAdapter.FollowHolder> {

    private Context mContext;
    private List<Msg> mDataList;
    private boolean mIsSelete = false;
    private boolean mIsShow = false;  // 是否显示选中圆点

    /**
     * Must be set before the user taps a row or a button, because the holder calls it without a
     * null check.
     */
    public OnItemClickListener mOnItemClickListener = null;

    public FollowAdapter(Context mContext, List<Msg> mDataList) {
        this.mContext = mContext;
        this.mDataList = mDataList;
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.mOnItemClickListener = clickListener;
    }

    /**
     * 显示/不显示选中圆点
     */
    public void showDeleteDot(boolean show) {
        // Rebinds every row so each dot picks up the new visibility.
        mIsShow = show;
        notifyDataSetChanged();
    }


    @Override
    public FollowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_mine_item_follow,
                viewGroup, false);
        FollowHolder holder = new FollowHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(FollowHolder myHolder, int i) {
        Msg msg = mDataList.get(i);

        // 是否显示选中状态的圆点按钮
        if (mIsShow) {
            // When the dot is hidden its image is reset to unselected, so a recycled holder cannot
            // carry a selected image into selection mode. When the dot is shown, the block below
            // picks the image from msg.isSelect().
            myHolder.ivSelectDot.setVisibility(View.VISIBLE);
        } else {
            myHolder.ivSelectDot.setVisibility(View.GONE);
            myHolder.ivSelectDot.setImageResource(R.drawable.check_box_charge_unselected);
        }

        // 改变选中状态
        if (mIsShow) {
            if (msg.isSelect()) {
                myHolder.ivSelectDot.setImageResource(R.drawable.check_box_charge_selected);
            } else {
                myHolder.ivSelectDot.setImageResource(R.drawable.check_box_charge_unselected);
            }
        }

        myHolder.mTvTime.setText(DateUtils.stamp2Time(msg.getStamp()));  // 时间

        String title = msg.getType();
        String content1 = msg.getMsg();
        String content2 = msg.getmMsg2();

        // 1 表示还没确认
        if (msg.getAttention() == 1) {
            // Both branches set the buttons on every bind, because holders are recycled between
            // rows with different attention values.
            myHolder.btnAgree.setVisibility(View.VISIBLE);
            myHolder.btnRefuse.setVisibility(View.VISIBLE);
        } else {
            myHolder.btnAgree.setVisibility(View.GONE);
            myHolder.btnRefuse.setVisibility(View.GONE);
        }

        myHolder.mTvTitle.setText(title); // Type
        myHolder.mTvMsg.setText(content1); // 内容
        myHolder.mTvViceMsg.setText(content2);

    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    class FollowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_fw_time)
        TextView mTvTime;

        @BindView(R.id.tv_fw_msg)
        TextView mTvMsg;

        @BindView(R.id.iv_fw_select_dot)
        ImageView ivSelectDot;
        @BindView(R.id.tv_fw_type_name)
        TextView mTvTitle;
        @BindView(R.id.tv_fw_vice_msg)
        TextView mTvViceMsg;
        @BindView(R.id.btn_fw_refuse)
        Button btnRefuse;
        @BindView(R.id.btn_fw_agree)
        Button btnAgree;

        public FollowHolder(View itemView) {
            super(itemView);
            // Binding must come before the listeners below, because btnRefuse and btnAgree stay
            // null until ButterKnife fills them.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);

            btnRefuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so it reflects inserts and removals made
                    // since binding. Both buttons are passed so the listener can change them
                    // together.
                    mOnItemClickListener.onCancel(btnAgree, btnRefuse, getAdapterPosition());
                }
            });

            btnAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onConfirm(btnAgree, btnRefuse, getAdapterPosition());
                }
            });
            // Buttons start hidden; onBindViewHolder shows them only for rows whose attention is
            // 1.
            btnRefuse.setVisibility(View.GONE);
            btnAgree.setVisibility(View.GONE);
        }

        @Override
        public void onClick(View v) {
            // A tap anywhere on the row reports the row view with its current adapter position.
            mOnItemClickListener.onClick(itemView, getAdapterPosition());
        }
    }

    /**
     * 点击操作
     */
    public interface OnItemClickListener {

        void onCancel(View vAgree, View vRefuse, int position);

        void onConfirm(View vAgree, View vRefuse, int position);

        void onClick(View view, int position);

    }

}
