/*
 * Display data for one live product card: styled text fragments for title and prices, numeric
 * identifiers, sold-out and travel flags, and images. Delivery badge, delivery icon layout and the
 * rlux box each have two forms, a plain one (String or FlexBoxVO) and an sdui one (UWidgetVO or
 * UDynamicLayoutVO). The class does not choose between them. Every field is exposed through a
 * getter. Only the coupon badge has a setter.
 */
package com.telvilia.mobile.domain.livestream.dto;

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO;
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO;
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO;
import com.telvilia.mobile.common.dto.product.RatingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class LiveProductVO implements VO {

    /**
     * The only field with a setter, so it can be replaced after the rest of the object is filled.
     */
    @Nullable
    private BestCouponVO couponBadge;

    @Nullable
    private List<TextAttributeVO> discountRate;

    @Nullable
    private ImageVO image;
    /**
     * Primitive flags read as false when never assigned.
     */
    private boolean isSoldOut;
    private boolean isTravel;
    /**
     * The three long ids (item, product, vendor item) read as 0, not null, when unset, so 0 cannot
     * be told apart from a missing id here.
     */
    private long itemId;

    @Nullable
    private List<TextAttributeVO> originalPrice;

    @Nullable
    private List<TextAttributeVO> price;
    private long productId;

    @Nullable
    private RatingVO ratingInfo;

    @Nullable
    private List<TextAttributeVO> soldOutDescription;

    @Nullable
    private List<TextAttributeVO> title;

    @Nullable
    private List<TextAttributeVO> unitPrice;
    private long vendorItemId;

    /**
     * Plain string form of the delivery badge. sduiDeliveryBadge holds the UWidgetVO form
     * alongside it.
     */
    @Nullable
    private String deliveryBadge;

    /**
     * FlexBoxVO layout for the delivery icon. sduiDeliveryIconFlexBox holds a UDynamicLayoutVO
     * form, and deliveryIcon a plain image.
     */
    @Nullable
    private FlexBoxVO deliveryIconFlexBox;

    @Nullable
    private UWidgetVO sduiDeliveryBadge;

    @Nullable
    private UDynamicLayoutVO sduiDeliveryIconFlexBox;

    @Nullable
    private ImageVO deliveryIcon;

    @Nullable
    private FlexBoxVO pricingDiscountBadgeInfo;

    /**
     * FlexBoxVO form of the rlux box. sduiRluxFlexBox holds the UDynamicLayoutVO form.
     */
    @Nullable
    private FlexBoxVO rluxFlexBox;

    @Nullable
    private UDynamicLayoutVO sduiRluxFlexBox;

    @Nullable
    public final BestCouponVO getCouponBadge() {
        return this.couponBadge;
    }

    @Nullable
    public final List<TextAttributeVO> getDiscountRate() {
        return this.discountRate;
    }

    @Nullable
    public final ImageVO getImage() {
        return this.image;
    }

    public final long getItemId() {
        return this.itemId;
    }

    @Nullable
    public final List<TextAttributeVO> getOriginalPrice() {
        return this.originalPrice;
    }

    @Nullable
    public final List<TextAttributeVO> getPrice() {
        return this.price;
    }

    public final long getProductId() {
        return this.productId;
    }

    @Nullable
    public final RatingVO getRatingInfo() {
        return this.ratingInfo;
    }

    @Nullable
    public final List<TextAttributeVO> getSoldOutDescription() {
        return this.soldOutDescription;
    }

    @Nullable
    public final List<TextAttributeVO> getTitle() {
        return this.title;
    }

    @Nullable
    public final List<TextAttributeVO> getUnitPrice() {
        return this.unitPrice;
    }

    public final long getVendorItemId() {
        return this.vendorItemId;
    }

    /**
     * Getter shares the field's is-prefixed name rather than using isIsSoldOut.
     */
    public final boolean isSoldOut() {
        return this.isSoldOut;
    }

    public final boolean isTravel() {
        return this.isTravel;
    }

    /**
     * Accepts null, which removes the badge.
     */
    public final void setCouponBadge(@Nullable BestCouponVO bestCouponVO) {
        this.couponBadge = bestCouponVO;
    }

    @Nullable
    public final String getDeliveryBadge() {
        return this.deliveryBadge;
    }

    @Nullable
    public final FlexBoxVO getDeliveryIconFlexBox() {
        return this.deliveryIconFlexBox;
    }

    @Nullable
    public final UWidgetVO getSduiDeliveryBadge() {
        return this.sduiDeliveryBadge;
    }

    @Nullable
    public final UDynamicLayoutVO getSduiDeliveryIconFlexBox() {
        return this.sduiDeliveryIconFlexBox;
    }

    @Nullable
    public final ImageVO getDeliveryIcon() {
        return this.deliveryIcon;
    }

    @Nullable
    public final FlexBoxVO getPricingDiscountBadgeInfo() {
        return this.pricingDiscountBadgeInfo;
    }

    @Nullable
    public final FlexBoxVO getRluxFlexBox() {
        return this.rluxFlexBox;
    }

    @Nullable
    public final UDynamicLayoutVO getSduiRluxFlexBox() {
        return this.sduiRluxFlexBox;
    }
}
