package com.lk.chatlibrary.base;

/**
 * A screen that its presenter introduces itself to.
 */
public interface BaseView<T> {
    void setPresenter(T presenter);
}
