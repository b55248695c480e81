/*
 * Connects the coupon bar view, a CartCouponModel and an interactor that reports results through
 * this presenter's Callback methods. Binding a view shows loading and starts a page load. Each
 * callback stores the returned CartTotalCoupon in the model, clears the loading or applying state
 * and pushes the model's parts to the view. Applying a coupon sends the selection state of all
 * available coupons, and a successful product selection starts a select-all refresh. The log
 * methods hand the current model or their argument to the log helper.
 */
package com.telvilia.mobile.domain.cart.widget.cartcouponbar;

import android.view.View;
import android.widget.CheckBox;

import com.telvilia.mobile.common.event.webevent.WebEventManager;
import com.telvilia.mobile.common.event.webevent.dto.WebEvent;
import com.telvilia.mobile.domain.cart.common.CartConstants;
import com.telvilia.mobile.domain.cart.dto.CartTotalCoupon;
import com.telvilia.mobile.domain.cart.widget.cartcouponbar.vo.CartCouponSection;
import com.telvilia.mobile.domain.cart.widget.cartcouponbar.vo.CouponChangeItemDTO;
import com.telvilia.mobile.domain.cart.widget.cartcouponbar.vo.CouponChangePayloadParams;
import com.telvilia.mobile.domain.cart.widget.cartcouponbar.vo.CouponItemVO;
import com.telvilia.mobile.domain.cart.widget.cartcouponbar.vo.CouponProductItemVO;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CartCouponBarPresenter extends MvpBasePresenterModel<CartCouponBarView, CartCouponModel> implements CartCouponBarInteractor.Callback {
    private CartCouponBarInteractor interactor;
    private CartCouponBarLogHelper logHelper;
    
    /**
     * Passed as the first argument of the load that runs when a view is bound; refreshOnResume
     * sets it back to true whenever it reloads.
     */
    private boolean autoRefresh = true;

    @Override
    public void bindView(CartCouponBarView cartCouponBarView) {
        // Goes through attachView, which calls super.bindView, so binding does not loop back into
        // this override.
        attachView(cartCouponBarView);
    }

    @Override
    protected CartCouponModel createModel() {
        return newModel();
    }

    public void attachView(CartCouponBarView cartCouponBarView) {
        super.bindView(cartCouponBarView);

        // Loading is cleared again only in onCouponPageLoaded or onLoadFailed.
        view().setLoading(true);
        interactor.loadCouponPage(autoRefresh, false, this);
    }

    CartCouponBarPresenter(CartCouponBarInteractor interactor,
                                  CartCouponBarLogHelper logHelper) {
        super();
        this.interactor = interactor;
        this.logHelper = logHelper;
    }

    protected CartCouponModel newModel() {
        return new CartCouponModel();
    }

    @Override
    public void onCouponPageLoaded(CartTotalCoupon coupon) {
        // Replaces every section, unlike onCouponRejected, which merges only the returned
        // sections.
        model().setCoupon(coupon);

        view().setLoading(false);
        view().showBestCombination(model().getBestCombination());
        view().showTotalCouponInfo(model().getTotalCouponInfo());
        view().showChangedSections(model().getSections());

        // Runs after the model is updated, so the impression reflects the page just shown.
        logCouponList();
    }

    @Override
    public void onLoadFailed() {
        view().setLoading(false);
        view().showLoadError();
    }

    public void setReferrer(String referrer) {
        model().setReferrer(referrer);
    }

    public void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    public void detachView() {
        unbindView();
    }

    public void applyCoupon(CouponItemVO couponItemVO, int sectionIdx) {
        // The applying state is set before the section check below, which returns without calling
        // the interactor when the model has no sections.
        view().setApplying(true);

        CouponChangePayloadParams couponChangePayloadParams = new CouponChangePayloadParams();
        // Comes from the last response that had a best combination, or 0 if none has arrived.
        couponChangePayloadParams.setBestCombinationPriceValue(model().getBestCombinationPrice());

        List<CartCouponSection> sections = model().getSections();
        if (CollectionUtil.isEmpty(sections)) {
            return;
        }

        List<CouponChangeItemDTO> benefitIdList = new ArrayList<CouponChangeItemDTO>();
        for (CartCouponSection section: sections) {
            List<CouponItemVO> couponList = section.getCouponList();
            if (CollectionUtil.isEmpty(couponList)) {
                continue;
            }

            for (CouponItemVO couponItem : couponList) {
                // Only available coupons go into the payload, each with its current applied flag,
                // so the interactor gets the full selection state and not just the clicked coupon.
                if (couponItem.isAvailable()) {
                    CouponChangeItemDTO benefitItem = new CouponChangeItemDTO();
                    benefitItem.setPromotionId(couponItem.getPromotionId());
                    benefitItem.setPriceValue(couponItem.getDiscountValue());
                    benefitItem.setSelected(couponItem.isApplied());
                    benefitIdList.add(benefitItem);
                }
            }
        }

        couponChangePayloadParams.setBenefitIdList(benefitIdList);

        interactor.applyCoupon(couponItemVO, sectionIdx, couponChangePayloadParams, this);
    }

    @Override
    public void onCouponRejected(CartTotalCoupon coupon) {
        view().setLoading(false);
        view().setApplying(false);

        // Returns null when either the old or the new section list is empty, which is why the
        // result is checked before highlighting.
        List<Integer> changedSectionIds = model().replaceChangedSections(coupon);
        view().showTotalCouponInfo(model().getTotalCouponInfo());
        view().showBestCombination(model().getBestCombination());

        if (CollectionUtil.isNotEmpty(changedSectionIds)) {
            view().highlightChangedSections(changedSectionIds);
        }
    }

    @Override
    public void onCouponChanged(int selectedSectionIdx) {
        view().setLoading(false);
        view().setApplying(false);

        // On this path only the section the user acted on is highlighted, and the error message is
        // shown as well.
        view().highlightChangedSections(Collections.singletonList(selectedSectionIdx));
        view().showChangeError();
    }

    public void refreshCoupons(boolean isSelected) {
        view().setLoading(true);
        // The result arrives in onAllSelectionUpdated or onSelectionFailed.
        interactor.selectAllCoupons(isSelected, this);
    }

    @Override
    public void onAllSelectionUpdated(CartTotalCoupon coupon) {
        model().setCoupon(coupon);

        view().setLoading(false);
        view().showTotalCouponInfo(model().getTotalCouponInfo());
        view().showBestCombination(model().getBestCombination());
        view().showCouponSections(model().getSections());
        view().showCouponsRefreshed();
    }

    @Override
    public void onSelectionFailed(boolean isSelected) {
        view().setLoading(false);
        // After a failure the coupon list is shown when isSelected was false and hidden when it
        // was true.
        view().setCouponListVisible(!isSelected);
        view().showChangeError();
    }

    public void toggleProduct(CheckBox checkBox, CouponProductItemVO couponProductItemVO, boolean isChecked) {
        interactor.selectProduct(checkBox, couponProductItemVO, isChecked, this);
    }

    @Override
    public void onProductSelected(CheckBox checkBox) {
        // The checkbox is hidden at once, and the coupons are then reloaded with everything
        // selected.
        checkBox.setVisibility(View.GONE);
        refreshCoupons(true);
    }

    @Override
    public void onProductSelectFailed(CheckBox checkBox) {
        // Restores the checkbox so the user can try again.
        checkBox.setVisibility(View.VISIBLE);
        checkBox.setChecked(false);

        view().setLoading(false);
        view().showChangeError();
    }

    public void refreshOnResume(boolean autoRefresh) {
        // Reloads only when all three hold. For example, if coupons were loaded and a
        // "cart.refresh" web event is pending, it reloads; with no event, or before any coupon
        // data exists, it does nothing.
        if (autoRefresh && !isCouponsEmpty() && hasRefreshEvent()) {
            view().setLoading(true);

            this.autoRefresh = true;

            interactor.loadCouponPage(true, true, this);
        }
    }

    private boolean hasRefreshEvent() {
        // Any single event named "cart.refresh" under the coupon web event id is enough.
        List<WebEvent> webEvents = WebEventManager.getInstance().getEvents(CartConstants.couponWebEventId);
        for (WebEvent webEvent : webEvents) {
            if ("cart.refresh".equals(webEvent.getEventName())) {
                return true;
            }
        }
        return false;
    }

    private boolean isCouponsEmpty() {
        // True only when all four parts are unset, as in a freshly created model before its first
        // load.
        return model().getBestCombinationPrice() == 0
                && model().getBestCombination() == null
                && model().getTotalCouponInfo() == null
                && CollectionUtil.isEmpty(model().getSections());
    }

    public void logCouponList() {
        logHelper.logCouponImpression(model());
    }

    public void logPromotionLinkClick(String promotionId) {
        logHelper.logClick(promotionId);
    }

    public void logBestOfferClick(boolean isCheck) {
        logHelper.logSelection(isCheck);
    }

    public void logItemAddClick(CouponProductItemVO couponProductItemVO, String groupId) {
        logHelper.logProductClick(couponProductItemVO, groupId);
    }

    public void logCouponListApplyClick() {
        logHelper.logCouponClick(model());
    }

    public void logExperimentClick() {
        logHelper.logImpression();
    }

    public void logExperimentScroll() {
        logHelper.logDismiss();
    }

    @Override
    protected void updateView() {

    }
}
