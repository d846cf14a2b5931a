package com.dorrelix.mine.base;

/**
 * 描述：Presenter基接口
 */
public interface BasePresenter {

    /**
     * 开始加载
     */
    void start();
}
