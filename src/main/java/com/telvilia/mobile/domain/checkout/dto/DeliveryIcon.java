/*
 * Gives an icon's url and pixel size in plain public fields.
 */
package com.telvilia.mobile.domain.checkout.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class DeliveryIcon implements VO, Serializable {
    public String url;
    public int width;
    public int height;

    /**
     * alpha is a boxed Float, so null means not set and is distinct from 0.
     */
    @Nullable
    public Float alpha;
}
