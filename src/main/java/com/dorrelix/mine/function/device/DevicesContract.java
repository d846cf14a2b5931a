package com.dorrelix.mine.function.device;

import com.dorrelix.mine.base.BasePresenter;
import com.dorrelix.mine.base.BaseView;
import com.lk.baselibrary.dao.DeviceInfo;

import java.util.List;

/**
 * Description: 设备列表P-V层契约协议接口
 */
public interface DevicesContract {

    interface View extends BaseView<Presenter> {

        void setDeviceList(List<DeviceInfo> devices);
    }

    interface Presenter extends BasePresenter {
    }
}
