/*
 * Carries one coupon section of the cart as CartCouponVH reads it: a link, title and expiry text,
 * a product list and a coupon list; getType reports COUPON_LIST for every instance.
 */
package com.telvilia.mobile.domain.cart.widget.cartcouponbar.vo;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.domain.cart.dto.CartSection;

import java.util.List;

public class CartCouponSection extends CartSection {

    /**
     * A null or empty link makes CartCouponVH hide the arrow and disable taps.
     */
    private String link;
    private List<TextAttributeVO> title;
    private List<TextAttributeVO> expiryDate;
    /**
     * The product and coupon lists have getters only in this class; a null or empty list hides the
     * product strip or adds no coupon rows.
     */
    private List<CouponProductItemVO> productList;
    private List<CouponItemVO> couponList;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public List<TextAttributeVO> getTitle() {
        return title;
    }

    public void setTitle(List<TextAttributeVO> title) {
        this.title = title;
    }

    public List<TextAttributeVO> getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(List<TextAttributeVO> expiryDate) {
        this.expiryDate = expiryDate;
    }

    public List<CouponProductItemVO> getProductList() {
        return productList;
    }

    public List<CouponItemVO> getCouponList() {
        return couponList;
    }

    @Override
    public SectionType getType() {
        return SectionType.COUPON_LIST;
    }
}
