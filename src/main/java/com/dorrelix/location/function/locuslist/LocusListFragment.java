package com.dorrelix.location.function.locuslist;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrelix.location.R;
import com.dorrelix.location.bean.Amount;
import com.dorrelix.location.function.locus.LocusFragment;
import com.lk.baselibrary.base.BaseFragment;
import com.lk.baselibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The days that have track points, with their counts. A tap opens the day's track; in delete mode
 * (set by LocusListActivity) a tap selects the day instead, and selectList deletes the chosen days.
 */
public class LocusListFragment extends BaseFragment implements LocusListContract.View, MyLocusListAdapter.OnItemClickListener {

    private final List<Amount> mAmounts = new ArrayList<>();
    private MyLocusListAdapter mAdapter;
    private LocusListContract.Presenter mPresenter;
    private boolean mDeleteMode;

    public static LocusListFragment newInstance() {
        return new LocusListFragment();
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        mAdapter = new MyLocusListAdapter(inflater.getContext(), mAmounts);
        mAdapter.setOnItemClickListener(this);
        list.setAdapter(mAdapter);
        return list;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.start();
    }

    @Override
    public void setPresenter(LocusListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showAmounts(List<Amount> amounts) {
        mAmounts.clear();
        mAmounts.addAll(amounts);
        mAdapter.notifyDataSetChanged();
        ((LocusListActivity) getActivity()).showRightBtn(mAmounts.isEmpty());
    }

    @Override
    public void onAmountsDeleted(List<Amount> amounts) {
        mAmounts.removeAll(amounts);
        ((LocusListActivity) getActivity()).initSeleteMode();
        ((LocusListActivity) getActivity()).setChoiceText(false);
        ((LocusListActivity) getActivity()).showRightBtn(mAmounts.isEmpty());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view, int position) {
        if (position < 0) {
            return;
        }
        Amount amount = mAmounts.get(position);
        if (mDeleteMode) {
            amount.setIsselect(!amount.isselect());
            mAdapter.notifyItemChanged(position);
            ((LocusListActivity) getActivity()).setChoiceText(selected().size() == mAmounts.size());
        } else {
            // The track replaces the list until the user goes back; its delete button is hidden meanwhile.
            ((LocusListActivity) getActivity()).showRightBtn(true);
            getFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, LocusFragment.newInstance(amount))
                    .addToBackStack(null)
                    .commit();
        }
    }

    public int getDataListSize() {
        return mAmounts.size();
    }

    public void showDeleteDot(boolean show) {
        mDeleteMode = show;
        if (!show) {
            showDeleteChoice(false);
        }
        mAdapter.showDeleteDot(show);
    }

    public void showDeleteAllDot(boolean select) {
        showDeleteChoice(select);
    }

    public void showDeleteChoice(boolean select) {
        for (Amount amount : mAmounts) {
            amount.setIsselect(select);
        }
        mAdapter.notifyDataSetChanged();
    }

    /** Deletes the selected days, or says that none is selected. */
    public void selectList() {
        List<Amount> chosen = selected();
        if (chosen.isEmpty()) {
            ToastUtil.toastShort(R.string.module_location_locus_choose_day);
            return;
        }
        mPresenter.deleteAmounts(chosen);
    }

    private List<Amount> selected() {
        List<Amount> chosen = new ArrayList<>();
        for (Amount amount : mAmounts) {
            if (amount.isselect()) {
                chosen.add(amount);
            }
        }
        return chosen;
    }
}
