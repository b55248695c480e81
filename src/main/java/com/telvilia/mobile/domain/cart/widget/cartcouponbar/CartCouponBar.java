/*
 * Shows the cart's coupon list in a full-height bottom sheet and acts as the passive view of
 * CartCouponBarPresenter. Setup binds the views and sizes the sheet. The presenter then pushes
 * sections, the best-combination row, totals, and loading and error states through the view
 * methods. Taps on coupons, links, products and the best-offer checkbox go back to the presenter.
 * One CartCouponBarAdapter is reused across updates, and every window focus change is reported to
 * the presenter, which detaches when the dialog is dismissed.
 */
package com.telvilia.mobile.domain.cart.widget.cartcouponbar;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvilia.mobile.common.application.preference.DeviceInfoSharedPref;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.event.webevent.WebEventManager;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.design.dialog.DialogButtonInfo;
import com.telvilia.mobile.design.dialog.DialogButtonStyle;
import com.telvilia.mobile.design.dialog.Popup;
import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.domain.cart.common.CartConstants;
import com.telvilia.mobile.domain.cart.util.CartUtil;
import com.telvilia.mobile.domain.cart.widget.cartcouponbar.vo.BestCombinationVO;
import com.telvilia.mobile.domain.cart.widget.cartcouponbar.vo.CartCouponSection;
import com.telvilia.mobile.domain.cart.widget.cartcouponbar.vo.CouponItemVO;
import com.telvilia.mobile.domain.cart.widget.cartcouponbar.vo.CouponProductItemVO;
import com.telvilia.mobile.domain.cart.widget.cartcouponbar.vo.TotalCouponInfoVO;
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil;
import com.telvilia.mobile.domain.sdp.common.widget.MvpBottomSheetDialog;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet dialog that is both the presenter's view and the click listener handed to the
 * adapter rows; callers build it through newInstance.
 */
public class CartCouponBar extends MvpBottomSheetDialog<CartCouponBarPresenter> implements CartCouponBarView, CartCouponClickListener{

    private RecyclerView couponScrollView;
    private View loadingView;
    private TextView couponCount;
    /**
     * Image whose drawable is started as an animation while a coupon change is being applied.
     */
    private ImageView couponTotalAmountLoading;
    private CheckBox bestSelect;
    private TextView bestCouponDes;
    private TextView bestDiscountDes;
    private View emptyView;
    private View couponContainer;
    private View selectBestView;
    private View bottomButton;
    private View headerDivider;
    private View landingFailView;
    /**
     * One adapter for the dialog's lifetime; section updates replace its list, not the adapter
     * itself.
     */
    private final CartCouponBarAdapter couponAdapter = new CartCouponBarAdapter();
    private Button confirmButton;

    /**
     * The referrer and the caller's remembered best-offer choice go to the presenter right after
     * the layout is set; bestSelected becomes the presenter's auto-refresh flag.
     */
    private CartCouponBar(Context context, String referrer, boolean bestSelected) {
        super(context, 0, context.hashCode());
        setContentView(R.layout.cart_coupon_bar);
        presenter.setReferrer(referrer);
        presenter.setAutoRefresh(bestSelected);
    }

    @Override
    public CartCouponBarPresenter createPresenter(int layoutType) {
        return newPresenter(layoutType);
    }

    public static CartCouponBar newInstance(Context context, String referrer, boolean bestSelected) {
        return new CartCouponBar(context, referrer, bestSelected);
    }

    /**
     * Builds a presenter wired to an interactor over the NETWORK module and to the log helper
     * implementation; createPresenter delegates here.
     */
    public CartCouponBarPresenter newPresenter(int layoutType) {
        return new CartCouponBarPresenter(
                new CartCouponBarInteractorImpl(ModuleManager.get(CommonModule.NETWORK)),
                new CartCouponBarLogHelperImpl()
        );
    }

    @Override
    protected void setUpViews() {
        couponScrollView = findViewById(R.id.coupon_scroll_view);
        loadingView = findViewById(R.id.loading_view);
        couponCount = findViewById(R.id.coupon_count);
        couponTotalAmountLoading = findViewById(R.id.coupon_total_amount_loading);
        confirmButton = findViewById(R.id.confirm);
        // Confirm and close are both null-checked and both route to onConfirmClick, so closing the
        // sheet also logs an apply click before dismissing.
        if (confirmButton != null) {
            confirmButton.setOnClickListener(this::onConfirmClick);
        }
        bestSelect = findViewById(R.id.best_select);
        bestCouponDes = findViewById(R.id.best_coupon_des);
        bestDiscountDes = findViewById(R.id.best_discount_des);
        emptyView = findViewById(R.id.empty_view);
        landingFailView = findViewById(R.id.landing_fail_view);
        bottomButton = findViewById(R.id.bottom_button);
        selectBestView = findViewById(R.id.select_best_view);
        headerDivider = findViewById(R.id.header_divider);
        couponContainer = findViewById(R.id.coupon_container);

        View btnClose = findViewById(R.id.btn_close);
        if (btnClose != null) {
            btnClose.setOnClickListener(this::onConfirmClick);
        }
        // 웹 이벤트 리스너 등록
        WebEventManager.getInstance().register(CartConstants.couponWebEventId, "cart.refresh");
        // Runs after couponContainer is bound, because adjustBottomSheetHeight sets that view's
        // height.
        adjustBottomSheetHeight();
    }

    /**
     * Makes the sheet fill the screen below the status bar. Its minimum height is the device
     * height minus the status bar, its peek height is the full display height so it opens fully,
     * and hiding is turned off so it cannot be swiped away. The coupon container then gets the
     * sheet's measured height less 96dp and 60dp.
     */
    private void adjustBottomSheetHeight() {
        View bottomSheet = findViewById(android.support.design.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setMinimumHeight(DeviceInfoSharedPref.getDeviceHeight() - WidgetUtil.getStatusBarHeight(getContext()));
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
            // Peek height and hiding are set only when both services resolve; the minimum height
            // above is applied either way.
            if(wm != null && displayMetrics != null){
                Point pt = new Point();
                wm.getDefaultDisplay().getSize(pt);
                behavior.setPeekHeight(pt.y);
                behavior.setHideable(false);
            }
        }
        //coupon container 높이 설정
        setViewHeight(couponContainer,
                measureViewHeight(findViewById(android.support.design.R.id.design_bottom_sheet))
                        - WidgetUtil.dpToPx(96)
                        - WidgetUtil.dpToPx(60));
    }

    /**
     * Measures with an AT_MOST height of Integer.MAX_VALUE >> 2; the shift keeps the size inside
     * the 30 bits a MeasureSpec reserves for size. A null view yields 0.
     */
    private int measureViewHeight(View view){
        if(view != null){
            view.measure(ViewGroup.LayoutParams.MATCH_PARENT, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
            return view.getMeasuredHeight();
        }
        return 0;
    }

    @Override
    protected void onStart() {
        // Forces the expanded state each time the dialog starts.
        setBottomSheetExpanded();
    }

    @Override
    public void dismiss() {
        // Every dismissal path, including onConfirmClick, ends here, and the presenter is detached
        // only after the dialog has closed.
        super.dismiss();
        presenter.detachView();
    }

    /**
     * The view must already have layout params; the new height takes effect on the next layout
     * pass.
     */
    private void setViewHeight(View view, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Also applies the sheet's background drawable before expanding; does nothing if the design
     * library's sheet container is absent.
     */
    private void setBottomSheetExpanded() {
        View bottomSheet = findViewById(android.support.design.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackgroundResource(R.drawable.background_cart_coupon_bar);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            if (behavior != null) {
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }

    /**
     * Logging comes first because dismiss detaches the presenter.
     */
    private void onConfirmClick(View view) {
        presenter.logCouponListApplyClick();
        dismiss();
    }

    @Override
    public void showCouponsRefreshed() {
        couponAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCouponSections(List<CartCouponSection> sections) {
        // A null list is ignored and the previous sections stay; the adapter is not notified here,
        // so the screen changes only after a later notify call.
        if (sections != null) {
            couponAdapter.setSections(sections);
        }
    }

    @Override
    public void highlightChangedSections(List<Integer> changedIndexes) {
        // Rebinds only the listed rows; the list must be non-null and each index must fall inside
        // the current sections.
        for (Integer position : changedIndexes) {
            couponAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void showChangedSections(List<CartCouponSection> sections) {
        // With sections, the layout manager, listener and adapter are attached again on every call
        // and the whole list is redrawn. With none, the empty view replaces the list and the
        // container is resized to device height minus status bar, 48dp and 60dp.
        if (CollectionUtil.isNotEmpty(sections)) {
            couponAdapter.setSections(sections);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            couponScrollView.setLayoutManager(layoutManager);

            // The listener is set before setAdapter so that holders created for this list receive
            // it.
            couponAdapter.setClickListener(this);
            couponScrollView.setAdapter(couponAdapter);
            couponAdapter.notifyDataSetChanged();
            emptyView.setVisibility(View.GONE);
            couponScrollView.setVisibility(View.VISIBLE);
            headerDivider.setVisibility(View.VISIBLE);
        } else {
            //coupon container 높이 설정
            setViewHeight(couponContainer,
                    DeviceInfoSharedPref.getDeviceHeight() - WidgetUtil.getStatusBarHeight(getContext())
                            - WidgetUtil.dpToPx(48)
                            - WidgetUtil.dpToPx(60)
            );

            couponScrollView.setVisibility(View.GONE);
            headerDivider.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showBestCombination(BestCombinationVO bestCombination) {
        // A null combination hides the whole best-offer row.
        if (bestCombination != null) {
            selectBestView.setVisibility(View.VISIBLE);
            SdpTextUtil.setStyledText(bestCouponDes, bestCombination.getCouponDescription());
            SdpTextUtil.setStyledText(bestDiscountDes, bestCombination.getDiscountDescription());
            // The checkbox mirrors isApplied from the latest data, overwriting any local tap
            // state.
            if (bestCombination.isApplied()) {
                bestSelect.setChecked(true);
            } else {
                bestSelect.setChecked(false);
            }
            // Attached again on every call; onBestSelectChanged ignores the tag and forwards the
            // checkbox's current state.
            CartUtil.setOnClickAction(bestSelect, this::onBestSelectChanged);
        } else {
            selectBestView.setVisibility(View.GONE);
        }
    }

    private void onBestSelectChanged(String tag) throws Exception {
        onSelectionChanged(bestSelect.isChecked());
    }

    @Override
    public void showTotalCouponInfo(TotalCouponInfoVO totalCouponInfo) {
        // Each half falls back to a zero-valued default when the info is null or its list is
        // empty; for example, a null totalCouponInfo shows both defaults, the count text and the
        // confirm-button discount.
        SdpTextUtil.setStyledText(couponCount, totalCouponInfo != null && CollectionUtil.isNotEmpty(totalCouponInfo.getCouponDescription()) ?
                totalCouponInfo.getCouponDescription() : defaultCouponDescription());
        SdpTextUtil.setStyledText(confirmButton, totalCouponInfo != null && CollectionUtil.isNotEmpty(totalCouponInfo.getDiscountDescription()) ?
                totalCouponInfo.getDiscountDescription() : defaultDiscountDescription());
    }

    /**
     * Default count text in three size-12 segments with the count as 0; only the number segment
     * has the third flag set to true.
     */
    private List<TextAttributeVO> defaultCouponDescription() {
        List<TextAttributeVO> textAttributeVOS = new ArrayList<>();
        textAttributeVOS.add(new TextAttributeVO("총 ", "#333333", false, 12));
        textAttributeVOS.add(new TextAttributeVO("0", "#333333", true, 12));
        textAttributeVOS.add(new TextAttributeVO("개의 쿠폰", "#333333", false, 12));
        return textAttributeVOS;
    }

    /**
     * Default confirm-button label for no discount: a currency sign at size 12, then the 0 amount
     * and the label at size 18, all in white.
     */
    private List<TextAttributeVO> defaultDiscountDescription() {
        List<TextAttributeVO> textAttributeVOS = new ArrayList<>();
        textAttributeVOS.add(new TextAttributeVO("￦", "#ffffff", false, 12));
        textAttributeVOS.add(new TextAttributeVO("0 ", "#ffffff", true, 18));
        textAttributeVOS.add(new TextAttributeVO("할인 적용", "#ffffff", false, 18));
        return textAttributeVOS;
    }

    @Override
    public void setLoading(boolean loading) {
        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The presenter receives every focus change with its flag and decides whether to refresh.
        super.onWindowFocusChanged(hasFocus);
        presenter.refreshOnResume(hasFocus);
    }

    @Override
    public void onLinkClick(String url, String expId) {
        // The URL is opened through the scheme handler module first, then the click is logged with
        // the experiment id.
        ModuleManager.get(CommonModule.SCHEME_HANDLER).handle(getContext(), url);
        presenter.logPromotionLinkClick(expId);
    }

    @Override
    public void onCouponClick(CouponItemVO couponItem, int position) {
        presenter.applyCoupon(couponItem, position);
    }

    @Override
    public void onProductImageClick() {
        presenter.logExperimentClick();
    }

    @Override
    public void onMoreClick() {
        presenter.logExperimentScroll();
    }

    /**
     * Requests a coupon refresh with the new best-offer state, then logs it.
     */
    private void onSelectionChanged(boolean selected) {
        presenter.refreshCoupons(selected);
        presenter.logBestOfferClick(selected);
    }

    @Override
    public void setCouponListVisible(boolean isVisible) {
        // Only sets the best-offer checkbox to the given flag; no view's visibility changes here.
        bestSelect.setChecked(isVisible);
    }

    @Override
    public void onAddToCartClick(CheckBox cartAddButton, CouponProductItemVO product, String expId) {
        // Loading is shown before the request starts; this entry point always passes true as the
        // add flag.
        setLoading(true);
        presenter.toggleProduct(cartAddButton,  product,true);
        presenter.logItemAddClick(product, expId);
    }

    /**
     * Closes only the error popup; the coupon sheet stays open.
     */
    private static void dismissDialog(DialogInterface dialog, int which){
        dialog.dismiss();
    }

    @Override
    public void showChangeError() {
        // Cancelable popup with a single confirm button that just closes it.
        Popup.with(getContext())
                .message(getContext().getString(com.telvilia.mobile.commonui.R.string.request_fail))
                .addButton(DialogButtonInfo.create(getContext().getString(com.telvilia.mobile.commonui.R.string.confirm),
                        DialogButtonStyle.TEXT_PRIMARY,
                        (dialog, which) -> dismissDialog(dialog, which)))
                .cancelable(true)
                .build()
                .show();
    }

    @Override
    public void showLoadError() {
        //coupon container 높이 설정
        setViewHeight(couponContainer,
                DeviceInfoSharedPref.getDeviceHeight() - WidgetUtil.getStatusBarHeight(getContext()));

        couponScrollView.setVisibility(View.GONE);
        headerDivider.setVisibility(View.GONE);
        bottomButton.setVisibility(View.GONE);
        selectBestView.setVisibility(View.GONE);
        landingFailView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setApplying(boolean isApplying) {
        // INVISIBLE rather than GONE keeps both views' space, so swapping the count for the
        // spinner does not reflow the row.
        couponTotalAmountLoading.setVisibility(isApplying ? View.VISIBLE : View.INVISIBLE);
        couponCount.setVisibility(isApplying ? View.INVISIBLE : View.VISIBLE);
        // The loading image's drawable must be an AnimationDrawable; it is started only when
        // applying begins.
        if(isApplying){
            ((AnimationDrawable)couponTotalAmountLoading.getDrawable()).start();
        }
    }
}
