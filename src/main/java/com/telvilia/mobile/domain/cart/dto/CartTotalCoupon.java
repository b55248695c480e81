/*
 * Holds the cart-wide coupon data that JsonTotalCartCouponDTO carries as its rData: a list of
 * coupon sections, a total coupon summary and a best-combination section. Each field is a plain
 * reference with a paired getter and setter, so a field the payload omits stays null and callers
 * must check it. setSections stores the list it is given rather than a copy.
 */
package com.telvilia.mobile.domain.cart.dto;

import com.telvilia.mobile.domain.cart.widget.cartcouponbar.vo.BestCombinationVO;
import com.telvilia.mobile.domain.cart.widget.cartcouponbar.vo.CartCouponSection;
import com.telvilia.mobile.domain.cart.widget.cartcouponbar.vo.TotalCouponInfoVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class CartTotalCoupon implements VO {

    private List<CartCouponSection> sections;
    private TotalCouponInfoVO totalCouponInfo;
    private BestCombinationVO bestCombinationSection;

    public List<CartCouponSection> getSections() {
        return sections;
    }

    public TotalCouponInfoVO getTotalCouponInfo() {
        return totalCouponInfo;
    }

    public BestCombinationVO getBestCombinationSection() {
        return bestCombinationSection;
    }

    public void setSections(List<CartCouponSection> sections) {
        this.sections = sections;
    }

    public void setTotalCouponInfo(TotalCouponInfoVO totalCouponInfo) {
        this.totalCouponInfo = totalCouponInfo;
    }

    public void setBestCombinationSection(BestCombinationVO bestCombinationSection) {
        this.bestCombinationSection = bestCombinationSection;
    }
}
