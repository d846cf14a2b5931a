/*
 * Pairs the photo screen's view and presenter: the view receives photo pages, delete and
 * take-photo results and a no-network signal, while the presenter fetches pages, deletes by id and
 * requests photos.
 */
package com.midezo.deviceinfo.activity.take_photo;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.rxretrofit.response.PhotoResponse;

import java.util.List;

public interface PhotoContract {
    interface IView extends IBaseView{
        void getPhotoSuccess(List<PhotoResponse.PhotoData> data);

        void deleteSuccess();

        void noNet();

        void showTint();
    }

    interface IPresenter extends IBasePresenter {
        void getPhotos(String queryId,int loadCount,String currentImei);

        void delete(List<String> request);

        void takePhoto(int type);
    }
}
