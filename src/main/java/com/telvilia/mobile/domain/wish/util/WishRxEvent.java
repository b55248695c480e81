/*
 * Broadcasts wish add, delete and add-to-cart events through one process-wide PublishSubject, with
 * each payload wrapped together with its EventType. Subscribers receive only events emitted after
 * they subscribe. Add and delete can only be emitted from inside this package.
 */
package com.telvilia.mobile.domain.wish.util;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.domain.wish.common.dto.WishUnitVO;
import com.telvilia.mobile.foundation.util.L;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.PublishSubject;

public class WishRxEvent {
	private final static String TAG = "WishRxEvent";
	private final static PublishSubject subject = PublishSubject.create();

	public final EventType type;
	/**
	 * Holds a CommonListEntity for ADD_CART and a WishUnitVO for ADD and DELETE, so subscribers
	 * cast it according to type.
	 */
	public final Object data;

	private WishRxEvent(EventType type, Object data) {
		this.type = type;
		this.data = data;
	}

	static String getTag(){return TAG;}

	public static void emitAddCart(CommonListEntity data){
		subject.onNext(new WishRxEvent(EventType.ADD_CART, data));
	}
	static void emitAdd(WishUnitVO data){
		subject.onNext(new WishRxEvent(EventType.ADD, data));
	}
	static void emitDelete(WishUnitVO data){
		subject.onNext(new WishRxEvent(EventType.DELETE, data));
	}

	/**
	 * The caller owns the returned Disposable and must dispose it to stop receiving events. Stream
	 * errors are only logged under the class tag.
	 */
	public static Disposable subscribe(Consumer onNext){
		return subject.subscribe(onNext, new Consumer<Throwable>() {
			@Override
			public void accept(Throwable throwable) {
				L.error(WishRxEvent.getTag(), throwable.toString());
			}
		});
	}

	public enum EventType{
		ADD,
		DELETE,
		ADD_CART
	}
}
