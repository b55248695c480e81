package com.telvilia.mobile.domain.sdp.util.rxbus;

import io.reactivex.functions.Consumer;

/**
 * 액션 결과를 반환할 콜백 class
 * 액션의 결과는 ActionCallback#onAction(result)에서 받는다.
 * @param <T> 액션 결과를 담고있는 객체타입
 */
public abstract class ActionCallback<T> implements Consumer<T> {

    private Action<T> action;

    /**
     * 수행할 액션을 저장
     */
    public void setAction(Action<T> action) {
        this.action = action;
    }

    /**
     * The RxJava consumer entry point. Each emitted value is handed unchanged to onAction.
     */
    @Override
    public void accept(T object) {
        onAction(object);
    }

    /**
     * Observable에서 전달된 액션 결과 반환
     */
    public abstract void onAction(T result);
}
