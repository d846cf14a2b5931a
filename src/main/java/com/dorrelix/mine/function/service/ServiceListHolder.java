/*
 * Row holder for one service entry: bindData copies the entry's id, title and number into the row,
 * and onClick acts on the stored id.
 */
package com.dorrelix.mine.function.service;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrelix.mine.R2;
import com.dorrelix.mine.base.BaseHolder;
import com.dorrelix.mine.bean.Service;

/**
 * 专门服务Holder
 */
class ServiceListHolder extends BaseHolder<Service> {

    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.tv_info)
    TextView mTvInfo;

    private String mId;
    private Context mContext;

    ServiceListHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
    }

    @Override
    public void bindData(Service service) {
        // The id is kept because onClick runs later and needs to know which entry this row shows.
        mId = service.getId();
        mTvTitle.setText(service.getTitle());
        mTvInfo.setText(service.getNumber());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Ids "1" and "2" only log a line. Id "3" opens the dialer with the number currently shown
        // in the info text, trimmed, so the third entry from ServicePresenter starts ACTION_DIAL
        // with "tel:" followed by that text. Any other id does nothing.
        if ("1".equals(mId)) {
            Log.d("tag","微信客服");
        } else if ("2".equals(mId)) {
            Log.d("tag","QQ客服");
        } else if ("3".equals(mId)) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mTvInfo.getText().toString().trim()));
            mContext.startActivity(intent);
        }
    }
}
