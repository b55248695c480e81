/*
 * Holds public, Serializable fields for overseas checkout details: a remove flag, a receiver name,
 * and the current and saved pccc values.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class CheckoutOverseaInfo implements Serializable, VO {

    public boolean isRemovePccOptions;

    public String pccc;

    public String receiverName;

    public String savedPccc;
}
