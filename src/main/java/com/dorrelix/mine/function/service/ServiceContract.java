package com.dorrelix.mine.function.service;

import com.dorrelix.mine.base.BasePresenter;
import com.dorrelix.mine.base.BaseView;
import com.dorrelix.mine.bean.Service;

import java.util.List;

/**
 * Description: 客服P-V层契约协议接口
 */
public interface ServiceContract {

    interface View extends BaseView<Presenter> {

        void setServiceList(List<Service> services);
    }

    interface Presenter extends BasePresenter {
    }
}
