/*
 * Read-only price summary holding two long amounts, nullable text for the discount rate, title and
 * unit price, and an instant-discount flag. The class exposes only getters, plus one helper that
 * parses the rate.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.DTO;

public class PriceInfoDTO implements DTO {
    private long originalPrice;
    private long price;

    @Nullable
    private String discountRate;
    @Nullable
    private String title;
    @Nullable
    private String unitPrice;

    private boolean instantDiscount;

    @Nullable
    public String getDiscountRate() {
        return discountRate;
    }

    /**
     * Parses discountRate as a base-10 int. A null rate gives 0, and any exception is swallowed
     * and also gives 0. For example, "15" returns 15, but "15%" or "1.5" return 0, which can't be
     * told apart from a real rate of 0.
     */
    public int getDiscountRateAsInt() {
        try {
            return discountRate == null ? 0 : Integer.parseInt(discountRate);
        } catch (final Exception ignored) {
        }

        return 0;
    }

    public long getOriginalPrice() {
        return originalPrice;
    }

    public long getPrice() {
        return price;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    @Nullable
    public String getUnitPrice() {
        return unitPrice;
    }

    public boolean isInstantDiscount() {
        return instantDiscount;
    }
}
