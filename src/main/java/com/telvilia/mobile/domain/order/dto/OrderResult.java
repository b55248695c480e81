/*
 * Public-field order result with a needPayment flag plus payment, success and failure URLs.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class OrderResult implements Serializable, VO {
    public String failReturnUrl;
    public boolean needPayment;
    public String paymentUrl;
    public String successReturnUrl;
}
