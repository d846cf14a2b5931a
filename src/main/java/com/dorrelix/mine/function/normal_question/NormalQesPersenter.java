/*
 * Fetches the full set of common questions and categories for the current user and passes the
 * response to the view's showData. The openid and access token are read from DataCache on every
 * query. The request is subscribed on an io thread and composed with the RxHelper.io_main
 * transformer.
 */
package com.dorrelix.mine.function.normal_question;

import com.dorrelix.mine.bean.HoTQuestionResponse;
import com.dorrelix.mine.retrofit.MineNetApi;
import com.dorrelix.mine.rxfamily.RxHelper;
import com.dorrelix.mine.rxfamily.RxSubscriber;
import com.lk.baselibrary.DataCache;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class NormalQesPersenter implements NormalQContract.IPresenter {

    private NormalQContract.IView mView;
    private MineNetApi mApi;
    private DataCache mData;

    @Inject
    public NormalQesPersenter(NormalQContract.IView mView,
                              MineNetApi mApi,
                              DataCache mData) {

        this.mView = mView;
        this.mApi = mApi;
        this.mData = mData;
    }

    @Override
    public void start() {

    }

    @Override
    public void queryAllQuestions() {
        // Errors go to RxSubscriber's onError unchanged, and onNormal forwards the whole response
        // without checking its contents.
        mApi.getQuestions(mData.getUser().getOpenid(), mData.getUser().getAccesstoken())
                .subscribeOn(Schedulers.io())
                .compose(RxHelper.<HoTQuestionResponse>io_main())
                .subscribe(new RxSubscriber<HoTQuestionResponse>() {
                    @Override
                    public void onNormal(HoTQuestionResponse hoTQuestionResponse) {
                        mView.showData(hoTQuestionResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void queryAllNQByClassify() {

    }

    @Override
    public void queryClassiftyNQ() {

    }
}
