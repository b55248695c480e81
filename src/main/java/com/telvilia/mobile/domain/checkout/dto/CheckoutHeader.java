/*
 * A header section whose only state is a height, 10 unless changed.
 */
package com.telvilia.mobile.domain.checkout.dto;

import androidx.annotation.NonNull;

import com.telvilia.mobile.foundation.dto.VO;

public class CheckoutHeader extends Data implements VO {
    private int height = 10;

    public int getHeight() {
        return this.height;
    }

    /**
     * Reports CHECKOUT_HEADER as its section type in code rather than through a SubData
     * annotation, and is marked to never return null.
     */
    @Override
    @NonNull
    public Data.SectionType getType() {
        return Data.SectionType.CHECKOUT_HEADER;
    }

    public void setHeight(final int height) {
        this.height = height;
    }
}
