/*
 * Serializable holder of public flags and an overseas-info object, read and written directly with
 * no accessors or validation.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class CheckoutPcccNa2Web implements Serializable, VO {
    public boolean bypass;
    public boolean isPccRequired;
    public boolean isRemovePccOptions;
    public CheckoutOverseaInfo overSeaInfo;
    public boolean pcccAgree;

}
