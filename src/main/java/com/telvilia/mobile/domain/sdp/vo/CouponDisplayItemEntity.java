/*
 * Holds one row of a coupon list, tagged by the int type field as a coupon, a header or a footer.
 * The three static factories are the only code here that sets type. Every other field is public
 * and left for callers to fill, including the TextAttributeVO text lists, realIndex and
 * firstCoupon.
 */
package com.telvilia.mobile.domain.sdp.vo;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class CouponDisplayItemEntity implements VO {

    public boolean downloaded;

    public String promotionId;

    public String url;

    public String code;

    public List<TextAttributeVO> discountPrice;

    public List<TextAttributeVO> promotionTitle;

    public List<TextAttributeVO> condition;

    public boolean needWonIcon;

    public List<TextAttributeVO> specifier;

    public List<TextAttributeVO> expiryDate;

    public int realIndex;

    /**
     * These are the values stored in type; an instance that is never tagged has type 0, which
     * equals COUPON_ITEM.
     */
    public static final int COUPON_ITEM = 0;
    public static final int COUPON_HEADER = 1;
    public static final int FOOTER = 2;


    public static CouponDisplayItemEntity newCouponHeader() {
        CouponDisplayItemEntity entity = new CouponDisplayItemEntity();
        entity.type = COUPON_HEADER;
        return entity;
    }

    public static CouponDisplayItemEntity newCouponItem() {
        CouponDisplayItemEntity entity = new CouponDisplayItemEntity();
        entity.type = COUPON_ITEM;
        return entity;
    }

    public static CouponDisplayItemEntity newFooter() {
        CouponDisplayItemEntity entity = new CouponDisplayItemEntity();
        entity.type = FOOTER;
        return entity;
    }

    /**
     * The factories set this field even though it is declared after them; an object built with the
     * plain constructor keeps 0 and reads as a coupon item.
     */
    public int type;

    /* 목록 중 첫번째 쿠폰에 대한 처리를 하기 위함 */
    public boolean firstCoupon = false;
}
