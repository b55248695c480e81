/*
 * A process-wide event bus for wish changes: one static PublishSubject carries immutable
 * type-and-data events. The handler's interceptors emit through the package-private postAdd and
 * postDelete, and subscribe hands out subscriptions. Subscribers only receive events posted after
 * they subscribe.
 */
package com.telvilia.mobile.domain.cart.wish.util;

import com.telvilia.mobile.domain.wish.common.dto.WishUnitVO;
import com.telvilia.mobile.foundation.util.L;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

/**
 * RxBus.
 */

public class WishRxEvent {
    private static final String TAG = "WishRxEvent";
    private static final PublishSubject<WishRxEvent> subject = PublishSubject.create();

    public enum EventType {
        ADD, DELETE, ADD_CART
    }

    public final EventType type;
    public final Object data;

    private WishRxEvent(EventType type, Object data) {
        this.type = type;
        this.data = data;
    }

    static void postAdd(WishUnitVO data) {
        subject.onNext(new WishRxEvent(EventType.ADD, data));
    }

    static void postDelete(WishUnitVO data) {
        subject.onNext(new WishRxEvent(EventType.DELETE, data));
    }

    /**
     * If onNext throws, RxJava routes the throwable to the error consumer and ends that
     * subscription; callers dispose the returned Disposable to stop receiving events.
     */
    public static Disposable subscribe(Consumer<WishRxEvent> onNext) {
        return subject.subscribe(onNext, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                L.log(TAG, throwable.toString());
            }
        });
    }
}
