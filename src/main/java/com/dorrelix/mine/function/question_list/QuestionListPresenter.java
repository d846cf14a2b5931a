/*
 * Loads the question titles for one category and passes them to the view. The constructor receives
 * the view, the network API and the data cache. queryAllNQByClassify sends the category id
 * together with the cached user's open id and access token, and on success hands the response's
 * titles to showData.
 */
package com.dorrelix.mine.function.question_list;

import com.dorrelix.mine.bean.HoTQuestionResponse;
import com.dorrelix.mine.retrofit.MineNetApi;
import com.dorrelix.mine.rxfamily.RxHelper;
import com.dorrelix.mine.rxfamily.RxSubscriber;
import com.lk.baselibrary.DataCache;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class QuestionListPresenter implements QuestionListContract.IPresenter{
    private QuestionListContract.IView mView;
    private MineNetApi mApi;
    private DataCache mData;

    @Inject
    public QuestionListPresenter(QuestionListContract.IView mView, MineNetApi mApi, DataCache mData) {
        this.mView = mView;
        this.mApi = mApi;
        this.mData = mData;
    }

    @Override
    public void start() {

    }

    @Override
    public void queryAllNQByClassify(String classifyId) {
        // The user must already be in the cache, because its fields are read while the request is
        // built, before anything subscribes. The request is subscribed on the IO scheduler, and
        // io_main is composed after that.
        mApi.getAllNqByCategoryId(classifyId, mData.getUser().getOpenid(), mData.getUser().getAccesstoken())
                .subscribeOn(Schedulers.io())
                .compose(RxHelper.io_main())
                .subscribe(new RxSubscriber<HoTQuestionResponse>() {
                    @Override
                    public void onNormal(HoTQuestionResponse hoTQuestionResponse) {
                            mView.showData(hoTQuestionResponse.getTitles());

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures go only to RxSubscriber's own handling; the view gets no
                        // callback, so the list stays as it was.
                        super.onError(e);

                    }



                });
    }
}
