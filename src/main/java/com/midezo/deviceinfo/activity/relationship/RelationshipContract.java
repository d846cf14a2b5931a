/*
 * Contract for the relationship screen: the view can close itself, and the presenter sends a
 * follow request for a device to its admin and then closes the view.
 */
package com.midezo.deviceinfo.activity.relationship;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;

public interface RelationshipContract {
    interface IView extends IBaseView{
        /**
         * 从二维码拿到IMEI完成后关闭相关界面
         */
        void CloseActivity();
    }
    interface  IPresenter extends IBasePresenter{
        /**
         * 从二维码扫描拿到IMEI,管理员账号后，申请绑定关系
         */
        void getDeviceManger(String imei,String openID,String phone,String name,int relation_id);
    }
}
