/*
 * Serializable part object holding the cashback reward details that CheckoutCashBack refers to: a
 * badge icon URL, reward text, an optional border style and a flag for the new badge icon image.
 * It neither extends Data nor carries a sub-data tag, so it appears only inside another block.
 */
package com.telvilia.mobile.domain.checkout.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.BorderVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class CheckoutCashBackInfo implements VO, Serializable
{
    private String badgeIconUrl;
    private List<TextAttributeVO> cashReward;
    /**
     * Has a getter but no setter, so it can be read but not replaced through this class's methods;
     * null when no border style was supplied.
     */
    @Nullable
    private BorderVO borderStyle;
    private boolean useNewBadgeIconImage;

    public String getBadgeIconUrl() {
        return badgeIconUrl;
    }

    @Nullable
    public BorderVO getBorderStyle() {
        return borderStyle;
    }

    public List<TextAttributeVO> getCashReward() {
        return cashReward;
    }

    /**
     * Uses the get prefix rather than is for a boolean; it returns the raw flag, which is false
     * until set.
     */
    public boolean getUseNewBadgeIconImage() {
        return useNewBadgeIconImage;
    }

    public void setBadgeIconUrl(String badgeIconUrl) {
        this.badgeIconUrl = badgeIconUrl;
    }

    public void setCashReward(List<TextAttributeVO> cashReward) {
        this.cashReward = cashReward;
    }

    public void setUseNewBadgeIconImage(boolean useNewBadgeIconImage) {
        this.useNewBadgeIconImage = useNewBadgeIconImage;
    }
}
