/*
 * Read-only e-gift option that CheckoutBtnWithBadge holds as giftCheckoutOption: a title, a
 * checkout title, gift and arrow icons and an optional style. It extends Data and is Serializable
 * but carries no sub-data tag, and it declares only getters, so its values come from how the
 * object is filled, not from calls here.
 */
package com.telvilia.mobile.domain.checkout.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class CheckoutEGiftOption extends Data implements VO, Serializable
{
    private List<TextAttributeVO> title;
    private List<TextAttributeVO> checkoutTitle;
    private CheckoutImageInfo giftIcon;
    private CheckoutImageInfo arrowIcon;
    /**
     * Named with its fully qualified type instead of an import; keep the common.dto.widget package
     * when changing it, and expect null when no style was supplied.
     */
    @Nullable
    private com.telvilia.mobile.common.dto.widget.StyleVO style;

    public CheckoutImageInfo getArrowIcon() {
        return arrowIcon;
    }

    public List<TextAttributeVO> getCheckoutTitle() {
        return checkoutTitle;
    }

    public CheckoutImageInfo getGiftIcon() {
        return giftIcon;
    }

    @Nullable
    public com.telvilia.mobile.common.dto.widget.StyleVO getStyle() {
        return style;
    }

    public List<TextAttributeVO> getTitle() {
        return title;
    }
}
