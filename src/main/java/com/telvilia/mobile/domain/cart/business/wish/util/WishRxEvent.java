/*
 * Wish-list event bus built on one static PublishSubject shared by every caller; an instance pairs
 * an EventType with an untyped payload.
 */
package com.telvilia.mobile.domain.cart.business.wish.util;

import com.telvilia.mobile.foundation.util.L;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.PublishSubject;

public class WishRxEvent {
    private static final String tag = "WishRxEvent";
    /**
     * A PublishSubject delivers only items emitted after a subscriber joins, so late subscribers
     * miss earlier events.
     */
    private static final PublishSubject subject = PublishSubject.create();
    public EventType eventType;
    public Object payload;

    public enum EventType {
        ADD,
        DELETE,
        ADD_CART
    }

    static String getTag() {
        return tag;
    }

    public static Disposable subscribe(Consumer consumer) {
        // Errors are logged under the class tag instead of being rethrown; the caller must dispose
        // the returned Disposable to stop delivery.
        return subject.subscribe(consumer, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                L.logError(WishRxEvent.getTag(), throwable.toString());
            }
        });
    }
}
