/*
 * Holds the selected device's safety zone list and keeps it in step with the local RailsDao table
 * and the server. loadRailsList reads zones from the database, refreshRailsList replaces them from
 * the server, removeRails deletes one, saveOldRails updates one, and insertOrChangeRails merges
 * one into the list. Every query filters on mImei, so setImei must run first; the user's openid
 * and access token are read once, at construction. Results go back through the small callback
 * interfaces at the end, and network streams are bound to the fragment's lifecycle through
 * mLifecycleProvider.
 */
package com.dorrelix.location.function.school_guardian.list;

import android.support.annotation.StringRes;

import com.dorrelix.location.bean.Rails;
import com.dorrelix.location.dao.gen.RailsDao;
import com.dorrelix.location.retrofit.LocationNetApi;
import com.dorrelix.location.retrofit.response.RailsListResponse;
import com.dorrelix.location.rxfamily.RxHelper;
import com.dorrelix.location.rxfamily.RxSubscriber;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.utils.ToastUtil;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.reactivestreams.Publisher;

class SchoolGuardianModel {

    private RailsDao mRailsDao;
    private LocationNetApi mNetApi;
    private LifecycleProvider<FragmentEvent> mLifecycleProvider;
    /**
     * The adapter holds this object. Only loadRailsList replaces it; every other method edits it
     * in place.
     */
    private List<Rails> mRailsList;
    private String mImei;
    private String mOpenId;
    private String mAccessToken;

    @Inject
    SchoolGuardianModel(RailsDao mRailsDao, LocationNetApi mNetApi, DataCache mDatacache, LifecycleProvider<FragmentEvent> mLifecycleProvider) {
        this.mRailsDao = mRailsDao;
        this.mNetApi = mNetApi;
        this.mLifecycleProvider = mLifecycleProvider;
        mOpenId = mDatacache.getUser().getOpenid();
        mAccessToken = mDatacache.getUser().getAccesstoken();
        mRailsList = new ArrayList<>();
    }

    void loadRailsList() {
        // Replaces the list object with the stored rows for mImei, so anything still holding the
        // old list stops seeing updates.
        mRailsList = mRailsDao.queryBuilder().where(RailsDao.Properties.Device_id.eq(mImei)).list();
    }

    void refreshRailsList(RefreshRailsListCallback callback) {
        // Carries the server's list from flatMap to onComplete. It stays null when the server
        // answers with an error code, so the shown list is left untouched.
        final AtomicReference<List<Rails>> fresh = new AtomicReference<>();
        mNetApi.queryRails(mImei, mOpenId, mAccessToken)
                .compose(mLifecycleProvider.bindToLifecycle())
                .flatMap(new Function<RailsListResponse, Publisher<Rails>>() {
                    @Override
                    public Publisher<Rails> apply(RailsListResponse railsListResponse) throws Exception {
                        // An error answer keeps the stored zones and goes on to onAbnormal.
                        if (railsListResponse.getCode() != 0) {
                            Rails failed = new Rails();
                            failed.setCode(railsListResponse.getCode());
                            failed.setMsg(railsListResponse.getMsg());
                            return Flowable.just(failed);
                        }
                        // Only this device's rows are deleted. The list is later cleared and
                        // refilled in place on the main thread, keeping the adapter's reference
                        // valid.
                        mRailsDao.queryBuilder().where(RailsDao.Properties.Device_id.eq(mImei)).buildDelete().executeDeleteWithoutDetachingEntities();
                        fresh.set(railsListResponse.getRails());
                        return Flowable.fromIterable(railsListResponse.getRails());
                    }
                })
                .doOnNext(new Consumer<Rails>() {
                    @Override
                    public void accept(Rails rails) throws Exception {
                        // Skips the error marker built in flatMap; only real rails are written,
                        // one at a time.
                        if (rails.getCode() != 0) {
                            return;
                        }
                        // Rows from the server are tagged with the current device so that the
                        // device_id filters find them later.
                        rails.setDevice_id(mImei);
                        mRailsDao.insertOrReplace(rails);
                    }
                })
                .compose(RxHelper.<Rails>io_main())
                .subscribe(new RxSubscriber<Rails>() {
                    @Override
                    public void onNormal(Rails rails) {
                        // Called once per rail, before onComplete copies the list in; for example,
                        // 3 rails from the server give 3 early notifications and one more after
                        // the copy.
                        callback.notifyDataSetChanged();
                    }

                    @Override
                    public void onAbnormal(Rails rails) {
                        super.onAbnormal(rails);
                        // Notifying on an error answer too lets the presenter stop the refresh
                        // indicator.
                        callback.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The same notification on a stream error ends the refresh as well.
                        callback.notifyDataSetChanged();
                    }

                    @Override
                    public void onComplete() {
                        // Also ends the refresh when the server's list is empty and no rail came.
                        List<Rails> rows = fresh.get();
                        if (rows != null) {
                            mRailsList.clear();
                            mRailsList.addAll(rows);
                        }
                        super.onComplete();
                        callback.notifyDataSetChanged();
                    }
                });
    }



    void removeRails(Rails rails, RemoveRailsCallback callback) {
        final String railsId = rails.getId();
        // The position is taken before the request; -1 means the zone is not in the list, and then
        // neither the database nor the list changes.
        final int position = mRailsList.indexOf(rails);

        mNetApi.removeRails(mImei, mOpenId, mAccessToken, railsId)
                .compose(mLifecycleProvider.<BaseResponse>bindToLifecycle())
                .doOnNext(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        if(position == -1 || baseResponse.getCode() != 0){
                            return;
                        }
                        // The local row is deleted only after the server answers with code 0.
                        mRailsDao.deleteByKey(railsId);
                    }
                })
                .compose(RxHelper.<BaseResponse>io_main())
                .subscribe(new RxSubscriber<BaseResponse>() {
                    @Override
                    public void onNormal(BaseResponse baseResponse) {
                        // Looked up again on the main thread, because the list may have been
                        // refilled while the request ran.
                        final int index = mRailsList.indexOf(rails);
                        if(position == -1 || index == -1){
                            return;
                        }
                        mRailsList.remove(index);
                        // Removing the last zone, for example a list of 1 going to 0, shows the
                        // empty state instead of a row removal.
                        if(mRailsList.size() == 0){
                            callback.showEmptyUI();
                        }else{
                            callback.notifyItemRemoved(index);
                        }
                    }
                });
    }

    void insertOrChangeRails(Rails rails, InsertOrChangeRailsCallback callback) {
        // The match uses Rails.equals, through contains and indexOf.
        if (mRailsList.contains(rails)) {
            final int position = mRailsList.indexOf(rails);
            // An existing entry is replaced in place, and only that row redraws.
            mRailsList.set(position, rails);
            callback.notifyItemChanged(position);
        } else {
            mRailsList.add(rails);
            // The first zone in an empty list triggers a full refresh so the view leaves its empty
            // state; otherwise, for example at size 3 after the add, row 2 is inserted.
            if(mRailsList.size() == 1){
                callback.notifyDataSetChanged();
            }else{
                callback.notifyItemInserted(mRailsList.size() - 1);
            }
        }
    }

    void setImei(String imei) {
        mImei = imei;
    }

    List<Rails> getRailsList() {
        return mRailsList;
    }

    void saveOldRails(final Rails change, final SaveRailsCallback callback) {
        final int listSameNameRails = mRailsDao.queryBuilder()
                .where(RailsDao.Properties.Device_id.eq(mImei), RailsDao.Properties.Name.eq(change.getName()))
                .list().size();


        // Sends every field of the zone, with the radius cut to an int.
        mNetApi.modifyRails(mImei,
                mOpenId,
                mAccessToken,
                change.getId(),
                change.getName(),
                change.getLon(),
                change.getLat(),
                Integer.valueOf(change.getRadius().intValue()),
                change.getAddress(),
                change.getStatus(),
                change.getStarttime(),
                change.getEndedtime(),
                change.getWeek())
                .compose(RxHelper.<BaseResponse>io_main())
                .compose(mLifecycleProvider.<BaseResponse>bindToLifecycle())
                .subscribe(new RxSubscriber<BaseResponse>() {
                    @Override
                    public void onNormal(BaseResponse baseResponse) {
                        // For any answer that reaches onNormal, the local row is written and the
                        // change posted on EventBus before the code is checked; subscribers such
                        // as the list fragment then reload from the server.
                        mRailsDao.insertOrReplace(change);
                        EventBus.getDefault().post(change);
                        // Only code 0 counts as success; any other code shows the server's
                        // message.
                        if (baseResponse.getCode() == 0) {
                            callback.onSuccess();
                        } else {
                            ToastUtil.toastShort(baseResponse.getMsg());
                        }

                    }

                    @Override
                    public void onAbnormal(BaseResponse baseResponse) {
                        super.onAbnormal(baseResponse);
                    }


                });
    }

    /**
     * Fired for each received rail, on error and at completion.
     */
    interface RefreshRailsListCallback {
        void notifyDataSetChanged();
    }

    /**
     * Lets the caller choose between a single-row change, a full refresh and a single-row insert.
     */
    interface InsertOrChangeRailsCallback {
        void notifyItemChanged(int position);

        void notifyDataSetChanged();

        void notifyItemInserted(int position);
    }

    /**
     * saveOldRails calls onSuccess only when the server answers with code 0.
     */
    interface SaveRailsCallback {
        void onError(@StringRes int stringRes);

        void onSuccess();
    }

    /**
     * showEmptyUI replaces notifyItemRemoved when the list becomes empty.
     */
    interface RemoveRailsCallback {
        void notifyItemRemoved(int position);

        void showEmptyUI();
    }
}
