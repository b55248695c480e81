/*
 * Abstract response base that adds one typed data payload to the inherited success flag and
 * message.
 */
package com.telvilia.mobile.payment.vo.response;

public abstract class RocketpayDataVo<T> extends RocketpayBaseVo {

    protected T data;

    /**
     * The package-private constructor means only classes in this package can extend it.
     */
    RocketpayDataVo() {
    }

    public T getData() {
        return data;
    }

}
