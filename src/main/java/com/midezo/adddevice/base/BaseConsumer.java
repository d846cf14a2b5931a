package com.midezo.adddevice.base;

import io.reactivex.functions.Consumer;

/**
 * Consumer for doOnNext steps: subclasses implement onAccept.
 */
public abstract class BaseConsumer<T> implements Consumer<T> {

    @Override
    public void accept(T t) throws Exception {
        onAccept(t);
    }

    public abstract void onAccept(T t);
}
