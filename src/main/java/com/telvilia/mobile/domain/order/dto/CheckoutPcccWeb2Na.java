/*
 * Serializable holder of two flags and two strings, accessed as public fields with no checks.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class CheckoutPcccWeb2Na implements Serializable, VO {
    public boolean bypass;
    public boolean pcccAgree;
    public String pccc;
    public String receiverName;
}
