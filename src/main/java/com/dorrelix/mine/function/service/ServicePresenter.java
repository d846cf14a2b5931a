/*
 * Supplies a fixed list of three services to the view. After constructor injection, setupListener
 * runs through method injection and registers this presenter with the view. start then sends the
 * list through setServiceList, with no network or cache involved.
 */
package com.dorrelix.mine.function.service;

import com.dorrelix.mine.bean.Service;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

final class ServicePresenter implements ServiceContract.Presenter {

    private ServiceContract.View mView;

    @Inject
    ServicePresenter(ServiceContract.View view) {
        mView = view;
    }

    @Inject
    void setupListener() {
        mView.setPresenter(this);
    }

    @Override
    public void start() {

        // Arrays.asList returns a fixed-size list, so the receiver cannot add or remove entries.
        List<Service> list = Arrays.asList(
                new Service("1", "微信客服", "weixin123"),
                new Service("2", "QQ客服", "12345678"),
                new Service("3", "电话客服", "400-555-0100"));
        mView.setServiceList(list);
    }

}
