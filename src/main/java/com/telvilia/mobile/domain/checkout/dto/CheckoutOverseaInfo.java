/*
 * Serializable value object with public, mutable fields: receiverName, the pccc and savedPccc
 * strings, and the isRemovePccOptions flag.
 */
package com.telvilia.mobile.domain.checkout.dto;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class CheckoutOverseaInfo implements Serializable, VO {
    public String receiverName;
    public String pccc;
    public String savedPccc;
    public boolean isRemovePccOptions;
}
