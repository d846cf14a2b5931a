package com.dorrelix.location.function.school_guardian.list;

import com.dorrelix.location.base.BasePresenter;
import com.dorrelix.location.base.BaseView;
import com.dorrelix.location.bean.Rails;

import java.util.List;

/**
 * The safe-zone list of one watch: the screen and its presenter.
 */
interface SchoolGuardianContract {

    interface View extends BaseView<Presenter> {

        void showEmptyUI();

        void notifyItemRemoved(int position);

        void notifyItemChanged(int position);

        void notifyItemInserted(int position);

        void notifyDataSetChanged();

        void finishLoading();

        void showRailsStatus(Rails rails);
    }

    interface Presenter extends BasePresenter {

        void refreshRailsList();

        void removeRails(Rails rails);

        void insertOrChangeRails(Rails rails);

        void saveRails(Rails rails);

        void setImei(String imei);

        List<Rails> getRailsList();
    }
}
