package com.midezo.adddevice.base;

import io.reactivex.functions.Function;

/**
 * Function for map/flatMap steps: subclasses implement onApply.
 */
public abstract class BaseFunction<T, R> implements Function<T, R> {

    @Override
    public R apply(T t) throws Exception {
        return onApply(t);
    }

    public abstract R onApply(T t) throws Exception;
}
