/*
 * Response base holding a success flag and a message, where isError reports the inverse of
 * success.
 */
package com.telvilia.mobile.payment.vo.response;

import com.telvilia.mobile.payment.internal.VO;

public class RocketpayBaseVo implements VO {

    private boolean success;
    private String message;

    public String getMessage() {
        return message;
    }

    /**
     * Because success defaults to false, an instance whose flag was never set reports an error.
     */
    public boolean isError() {
        return !success;
    }
}
