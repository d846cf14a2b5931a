/*
 * Supplies cover-flow cells for a list of DeviceInfo, each a CustomViewGroup showing a circular
 * avatar loaded by Picasso and the device name. A view passed back for reuse is cast and refilled
 * rather than rebuilt. New cells get a fixed size taken from the screen dimensions. A missing item
 * falls back to a default watch image and a fixed name.
 */
package com.lorvirio.watch.adapters;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvirio.watch.R;
import com.lorvirio.watch.customview.FancyCoverFlow.FancyCoverFlow;
import com.lorvirio.watch.customview.FancyCoverFlow.FancyCoverFlowAdapter;
import com.lorvirio.watch.utils.CircleTransform;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.DeviceInfo;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MyFancyCoverFlowAdapter extends FancyCoverFlowAdapter {


    private List<DeviceInfo> devs;

    private Context mContext;

    public MyFancyCoverFlowAdapter(Context context, List<DeviceInfo> data) {
        this.mContext = context;
        this.devs = data;
    }

    @Override
    public int getCount() {
        if (devs == null) {
            return 0;
        }
        return devs.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null for a null list or when i equals the size, and getCoverFlowItem turns that
        // into the default cell.
        if (devs == null || i == devs.size()) {
            return null;
        }
        return devs.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getCoverFlowItem(int i, View reuseableView, ViewGroup viewGroup) {
        CustomViewGroup customViewGroup = null;

        if (reuseableView != null) {
            // Assumes any reused view is a CustomViewGroup created by this method.
            customViewGroup = (CustomViewGroup) reuseableView;
        } else {
            customViewGroup = new CustomViewGroup(viewGroup.getContext());
            // Width is half the screen and height two sevenths, with the integer division done
            // first: for a height of 1920, 1920 / 7 = 274 and 274 * 2 = 548.
            customViewGroup.setLayoutParams(new FancyCoverFlow.LayoutParams(MyApplication.getScreenWidth() / 2, MyApplication.getScreenHeight() / 7 * 2));
        }
        DeviceInfo bean = (DeviceInfo) getItem(i);
        if (bean == null) {
            customViewGroup.setImage(R.drawable.img_watch_default);
            customViewGroup.setName("宝贝");
        } else {
            String path = bean.getAvator();
            customViewGroup.setImage(path);
            customViewGroup.setName(bean.getName());
        }
        return customViewGroup;
    }

    /**
     * Builds a throwaway CustomViewGroup and returns only its imgHead child.
     */
    public View getView() {

        return new CustomViewGroup(mContext).findViewById(R.id.imgHead);
    }

    public static class CustomViewGroup extends LinearLayout {
        ImageView imgHead;
        TextView tvName;

        private Context context;

        public CustomViewGroup(Context context) {
            super(context);
            // The layout must be inflated into this group before initView looks up imgHead and
            // tv_name, or both lookups return null.
            initialize();
            initView();
            // Assigned after inflation; setImage(String) reads this field when loading through
            // Picasso.
            this.context = context;
        }

        public CustomViewGroup(Context context, AttributeSet attrs) {
            super(context, attrs);
            initialize();
            initView();
            this.context = context;
        }

        private void initView() {
            imgHead = (ImageView) findViewById(R.id.imgHead);
            tvName = (TextView) findViewById(R.id.tv_name);
        }

        @Override
        protected void onFinishInflate() {
            super.onFinishInflate();
        }

        private void initialize() {
            final LayoutInflater layoutInflater = LayoutInflater.from(getContext());
            layoutInflater.inflate(R.layout.listview_item_main_my_watch, this);
        }

        public void setName(String name) {
            tvName.setText(name);
        }

        private void setImage(int resId) {
            imgHead.setImageResource(resId);
        }

        /**
         * Shows the default watch image while loading and on failure, and crops the loaded bitmap
         * to a circle with CircleTransform.
         */
        public void setImage(String path) {
            Picasso.with(context)
                    .load(path)
                    .placeholder(R.drawable.img_watch_default)
                    .error(R.drawable.img_watch_default)
                    .transform(new CircleTransform())
                    .into(imgHead);
        }
    }
}
