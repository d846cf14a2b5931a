/*
 * Passes the fragment's requests to SchoolGuardianModel and turns the model's callbacks into view
 * updates. Dagger builds it with the view and the model, then runs setupListeners, which hands
 * this presenter to the view; only after that can the fragment call start, refreshRailsList and
 * the rest. saveRails checks the radius before anything is sent. On success it merges the zone
 * back into the list and tells the user the zone's new status.
 */
package com.dorrelix.location.function.school_guardian.list;

import android.text.TextUtils;

import com.dorrelix.location.R;
import com.dorrelix.location.bean.Rails;
import com.lk.baselibrary.utils.ToastUtil;

import java.util.List;

import javax.inject.Inject;

final class SchoolGuardianPresenter implements SchoolGuardianContract.Presenter {
    private SchoolGuardianContract.View mRailsListView;
    private SchoolGuardianModel mRailsListModel;

    @Inject
    SchoolGuardianPresenter(SchoolGuardianContract.View mRailsListView, SchoolGuardianModel mRailsListModel) {
        this.mRailsListView = mRailsListView;
        this.mRailsListModel = mRailsListModel;

    }

    @Inject
    void setupListeners() {
        // Dagger runs @Inject methods after the constructor, so the view receives a fully built
        // presenter.
        mRailsListView.setPresenter(this);
    }

    @Override
    public void start() {
        mRailsListModel.loadRailsList();
    }

    @Override
    public void refreshRailsList() {
        mRailsListModel.refreshRailsList(new SchoolGuardianModel.RefreshRailsListCallback() {
            @Override
            public void notifyDataSetChanged() {
                // Each model notification also ends the refresh indicators, so a failed or empty
                // refresh still stops.
                mRailsListView.notifyDataSetChanged();
                mRailsListView.finishLoading();
            }

        });
    }

    @Override
    public void removeRails(Rails rails) {
        mRailsListModel.removeRails(rails, new SchoolGuardianModel.RemoveRailsCallback() {
            @Override
            public void showEmptyUI() {
                mRailsListView.showEmptyUI();
            }

            @Override
            public void notifyItemRemoved(int position) {
                mRailsListView.notifyItemRemoved(position);
            }
        });
    }

    @Override
    public void insertOrChangeRails(Rails rails) {
        mRailsListModel.insertOrChangeRails(rails, new SchoolGuardianModel.InsertOrChangeRailsCallback() {
            @Override
            public void notifyItemChanged(int position) {
                mRailsListView.notifyItemChanged(position);
            }

            @Override
            public void notifyDataSetChanged() {
                mRailsListView.notifyDataSetChanged();
            }

            @Override
            public void notifyItemInserted(int position) {
                mRailsListView.notifyItemInserted(position);
            }
        });
    }

    @Override
    public void saveRails(final Rails rails) {
        //判断里面半径和设置状态

        String editRadius = rails.getRadius().toString();
        if (TextUtils.isEmpty(editRadius)) {
            ToastUtil.toastShort(R.string.module_location_area);
            return;
        }
        int radius = Integer.parseInt(editRadius);
        // The radius must be from 300 to 1000 inclusive: 250 or 1200 shows a toast and returns
        // without a request, while 500 goes on.
        if (radius < 300 || radius > 1000) {
            ToastUtil.toastShort(R.string.module_location_area);
            return;
        }

        //保存数据
        SchoolGuardianModel.SaveRailsCallback callback = new SchoolGuardianModel.SaveRailsCallback() {
            @Override
            public void onError(int stringRes) {
                ToastUtil.toastShort(stringRes);
            }

            @Override
            public void onSuccess() {
                // The saved zone replaces its list entry, then a toast reports its new status.
                insertOrChangeRails(rails);
                mRailsListView.showRailsStatus(rails);
            }
        };
        mRailsListModel.saveOldRails(rails, callback);//修改
    }

    @Override
    public void setImei(String imei) {
        // Must be called before start or refreshRailsList, since every model query filters on this
        // value.
        mRailsListModel.setImei(imei);
    }

    @Override
    public List<Rails> getRailsList() {
        return mRailsListModel.getRailsList();
    }

}
