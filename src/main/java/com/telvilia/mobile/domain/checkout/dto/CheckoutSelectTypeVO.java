/*
 * A bare checked flag and name held as public fields with no accessors, the same two values that
 * CheckoutSelectTypeItem keeps privately.
 */
package com.telvilia.mobile.domain.checkout.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class CheckoutSelectTypeVO implements Serializable, VO {
    public boolean isChecked;
    @Nullable
    public String name;
}
