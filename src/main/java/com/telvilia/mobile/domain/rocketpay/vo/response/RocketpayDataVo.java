/*
 * Generic response base that adds a typed data payload to the message and success flag; only
 * classes in this package can call its constructor.
 */
package com.telvilia.mobile.domain.rocketpay.vo.response;

/**
 * 응답 데이터 VO
 */
public abstract class RocketpayDataVo<T> extends RocketpayBaseVo {
    protected T data;

    RocketpayDataVo() {
    }

    public T getData() {
        return data;
    }
}
