/*
 * Mutable request holder that pairs an alert message with a URL, both of which stay null until
 * their setters are called.
 */
package com.telvilia.mobile.payment.vo.request;

import com.telvilia.mobile.payment.internal.VO;

public class RocketpayLoggingForFailureCheckReqVo implements VO {

    private String alertMsg;
    private String url;

    public String getAlertMsg() {
        return alertMsg;
    }

    public String getUrl() {
        return url;
    }

    public void setAlertMsg(String alertMsg) {
        this.alertMsg = alertMsg;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
