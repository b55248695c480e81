/*
 * Base response holding a server message and a success flag.
 */
package com.telvilia.mobile.domain.rocketpay.vo.response;

import com.telvilia.mobile.foundation.dto.VO;

public class RocketpayBaseVo implements VO {
    private String message;
    private boolean success;

    public String getMessage() {
        return message;
    }

    /**
     * Because success defaults to false, a payload without a success field reads as an error.
     */
    public boolean isError() {
        return !success;
    }
}
