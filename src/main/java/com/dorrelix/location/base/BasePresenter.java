package com.dorrelix.location.base;

/**
 * A presenter of this part: start() loads what its screen shows first.
 */
public interface BasePresenter {

    void start();
}
