package com.midezo.deviceinfo.rxbus;

import android.util.Pair;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * App-wide bus: send publishes an object under a code to whoever observes the bus at that time.
 */
public class RxBus {
    private static final RxBus INSTANCE = new RxBus();
    private final Subject<Pair<Integer, Object>> bus = PublishSubject.<Pair<Integer, Object>>create().toSerialized();

    public static RxBus getInstance() {
        return INSTANCE;
    }

    public void send(int code, Object o) {
        bus.onNext(new Pair<Integer, Object>(code, o));
    }
}
