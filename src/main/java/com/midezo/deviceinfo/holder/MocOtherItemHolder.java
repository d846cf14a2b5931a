/*
 * Shows the ranked step entries beyond the top three in a nested vertical list with thin dividers.
 * bindData builds the adapter, layout manager and divider once; later data goes through refresh,
 * which hands the new list to the existing adapter.
 */
package com.midezo.deviceinfo.holder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.adpter.MocCountItem2Adapter;
import com.midezo.deviceinfo.bean.StepBean;
import com.midezo.deviceinfo.customview.LineDecoration;

import java.util.List;

public class MocOtherItemHolder extends RecyclerView.ViewHolder {


    private RecyclerView mocRv;
    private List<StepBean> rankingListBeans;
    private Context context;
    private MocCountItem2Adapter mocItemAdapter;

    public MocOtherItemHolder(View itemView) {
        super(itemView);
        mocRv = (RecyclerView) itemView.findViewById(R.id.moc_rv);
    }

    /**
     * A null or empty list returns before the adapter is built. Once the adapter is built, a later
     * bindData with a different list only stores that list and does not update the adapter, so new
     * data must go through refresh.
     */
    public void bindData(List<StepBean> list, Context context) {
        this.context = context;
        this.rankingListBeans = list;
        if (rankingListBeans == null || rankingListBeans.size() == 0) {
            return;
        }
        if (mocItemAdapter == null) {
            mocItemAdapter = new MocCountItem2Adapter(context, rankingListBeans);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mocRv.setAdapter(mocItemAdapter);
            mocRv.setLayoutManager(linearLayoutManager);
            mocRv.addItemDecoration(new LineDecoration(context, context.getResources().getColor(R.color.c_eaeaea), 1));
        }
    }

    /**
     * Does nothing to the view until bindData has built the adapter.
     */
    public void refresh(List<StepBean> list) {
        this.rankingListBeans = list;
        if (mocItemAdapter != null) {
            mocItemAdapter.refresh(rankingListBeans);
        }
    }
}
