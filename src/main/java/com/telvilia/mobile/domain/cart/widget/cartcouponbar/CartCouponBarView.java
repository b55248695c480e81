/*
 * Display operations the presenter drives on the coupon bar UI: loading and applying states,
 * coupon sections, totals, the best combination, highlights and errors.
 */
package com.telvilia.mobile.domain.cart.widget.cartcouponbar;

import com.telvilia.mobile.domain.cart.widget.cartcouponbar.vo.BestCombinationVO;
import com.telvilia.mobile.domain.cart.widget.cartcouponbar.vo.CartCouponSection;
import com.telvilia.mobile.domain.cart.widget.cartcouponbar.vo.TotalCouponInfoVO;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;

public interface CartCouponBarView extends MvpView {

    void showBestCombination(BestCombinationVO bestCombinationVO);

    void showTotalCouponInfo(TotalCouponInfoVO totalCouponInfo);

    /**
     * The presenter uses this after a select-all refresh, and showChangedSections after a page
     * load.
     */
    void showCouponSections(List<CartCouponSection> resultSections);

    void setLoading(boolean isLoading);

    void showCouponsRefreshed();

    /**
     * Takes indices into the model's section list, not group ids.
     */
    void highlightChangedSections(List<Integer> changedSectionIds);

    void setCouponListVisible(boolean isVisible);

    void showChangedSections(List<CartCouponSection> sections);

    void setApplying(boolean isApplying);

    void showChangeError();

    void showLoadError();
}
