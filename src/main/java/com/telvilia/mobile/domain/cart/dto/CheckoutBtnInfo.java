/*
 * Describes the checkout bar: button titles and rich text, the button layout and optional bottom
 * button list, and price-area layouts given as a single flexbox, a rolling flexbox list or
 * server-driven layouts. It also carries handle-bar texts for the order total and discounts, the
 * select-all text, padding and logging payloads. Some fields are public and read directly; the
 * rest are private behind getters, with no setters.
 */
package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO;
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO;
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.MarginVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class CheckoutBtnInfo implements VO {
    @Nullable
    public List<TextAttributeVO> checkoutButtonTitle;
    @Nullable
    public List<RichTextItemVO<?>> checkoutButtonRichText;
    /**
     * Defaults to true, so the button counts as enabled unless the data sets false.
     */
    public boolean enable = true;
    @NonNull
    public CheckoutButtonType checkoutButtonType = CheckoutButtonType.HORIZONTAL;
    @Nullable
    private List<CheckoutBottomButtonItem> checkoutButtonList;
    private boolean hidePurchaseAreaDivider;
    @Nullable
    private List<FlexBoxVO> rollingPriceAreaFlexBox;
    @Nullable
    private LoggingVO rollingPriceAreaLogging;
    @Nullable
    public List<TextAttributeVO> totalOrderPriceHandleBar;
    @Nullable
    public List<TextAttributeVO> totalWowCouponDiscountPriceHandleBar;
    @Nullable
    public List<TextAttributeVO> totalCouponDiscountPriceHandleBar;
    @Nullable
    public List<TextAttributeVO> totalPriceWithoutDiscountHandleBar;
    @Nullable
    public List<TextAttributeVO> selectAllCheckBoxText;
    @Nullable
    private LoggingVO summaryAreaLogging;
    @Nullable
    public FlexBoxVO priceAreaFlexBox;
    @Nullable
    public List<RichTextItemVO<?>> priceAreaRichText;
    @Nullable
    public FirstPurchaseTimerBannerVO firstPurchaseTimerBanner;
    @Nullable
    private List<UDynamicLayoutVO> sduiRollingPriceAreaFlexBox;
    @Nullable
    public MarginVO summaryAreaPadding;

    @Nullable
    public List<CheckoutBottomButtonItem> getCheckoutButtonList() {
        return checkoutButtonList;
    }

    public boolean getHidePurchaseAreaDivider() {
        return hidePurchaseAreaDivider;
    }

    /**
     * The getter name swaps word order relative to the field and returns rollingPriceAreaFlexBox;
     * getSduiPriceAreaRollingFlexBox does the same for sduiRollingPriceAreaFlexBox.
     */
    @Nullable
    public List<FlexBoxVO> getPriceAreaRollingFlexBox() {
        return rollingPriceAreaFlexBox;
    }

    @Nullable
    public LoggingVO getRollingPriceAreaLogging() {
        return rollingPriceAreaLogging;
    }

    @Nullable
    public List<UDynamicLayoutVO> getSduiPriceAreaRollingFlexBox() {
        return sduiRollingPriceAreaFlexBox;
    }

    @Nullable
    public LoggingVO getSummaryAreaLogging() {
        return summaryAreaLogging;
    }

    public enum CheckoutButtonType {
        HORIZONTAL, VERTICAL
    }
}
