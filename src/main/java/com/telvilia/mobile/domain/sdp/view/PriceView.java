/*
 * Builds the vertical price section of a product detail screen and is driven by a PricePresenter
 * that calls the PriceInterface methods below. Child widgets for the normal price, shipping fee,
 * delivery info, subscribe price and seller store bar are created lazily on first use. Each one is
 * inserted just after a fixed anchor view bound from the layout, so the anchors set the vertical
 * order. Listener fields send user clicks back to the presenter or open web and scheme targets.
 * The isOosStatus flag is shared state that later binding calls read, so setOosStatus must run
 * before them to affect their styling.
 */
package com.telvilia.mobile.domain.sdp.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.dto.product.ProductDetailEntityType;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ResourceInfoVO;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.commonui.web.landing.WebViewIntentHandler;
import com.telvilia.mobile.commonui.web.view.WebViewActivityMVP;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.domain.member.common.deeplink.LoginRemoteIntentBuilder;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.common.model.dto.CouponDownloadEntity;
import com.telvilia.mobile.domain.sdp.common.model.dto.DeliveryDateInfo;
import com.telvilia.mobile.domain.sdp.common.model.dto.InitParams;
import com.telvilia.mobile.domain.sdp.common.model.dto.PriceExpressionEntity;
import com.telvilia.mobile.domain.sdp.common.model.dto.SubscribePriceInfoEntity;
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil;
import com.telvilia.mobile.domain.sdp.model.PriceInteractorImpl;
import com.telvilia.mobile.domain.sdp.presenter.PricePresenter;
import com.telvilia.mobile.domain.sdp.util.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.view.v4.NormalPriceV4View;
import com.telvilia.mobile.domain.sdp.widget.DeliveryInfoView;
import com.telvilia.mobile.domain.sdp.widget.NormalPriceView;
import com.telvilia.mobile.domain.sdp.widget.SellerStoreView;
import com.telvilia.mobile.domain.sdp.widget.ShippingFeeView;
import com.telvilia.mobile.domain.sdp.widget.SubscribePriceView;
import com.telvilia.mobile.domain.seller.common.deeplink.SellerStoreRemoteIntentBuilder;
import com.telvilia.mobile.foundation.mvp.MvpLinearLayout;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

public class PriceView extends MvpLinearLayout implements PriceInterface {
    /**
     * Parsed once at class load; HIGHLIGHT_COLOR colours the preload sale price.
     */
    public static final int OOS_COLOR = Color.parseColor("#888888");
    public static final int HIGHLIGHT_COLOR = Color.parseColor("#AE0000");
    public static final int WHITE_COLOR = Color.parseColor("#ffffff");

    @BindView(R.id.preload_price_view)
    TextView preloadPriceView;
    @BindView(R.id.cash_promotion)
    TextView cashPromotion;
    @BindView(R.id.rocket_stock_text)
    TextView rocketStockText;
    @BindView(R.id.anchor_shipping_fee)
    View anchorShippingFee;
    @BindView(R.id.stock_text)
    TextView stockText;
    @BindView(R.id.highlighted_pdd_space)
    View highlightedPddSpace;
    ShippingFeeView shippingFeeView;
    DeliveryInfoView deliveryInfoView;
    NormalPriceView normalPriceView;
    @BindView(R.id.subscribe_horizontal_line)
    View subscribeHorizontalLine;
    SubscribePriceView subscribePriceView;
    SellerStoreView sellerStoreView;

    private final ModuleLazy<DeviceUser> deviceUserLazy = new ModuleLazy<>(CommonModule.DEVICE_USER);
    private final ModuleLazy<SchemeHandler> schemeHandlerLazy = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);

    /**
     * The cast holds because createPresenter always returns the PricePresenter built by
     * buildPresenter.
     */
    private final NormalPriceView.ActionListener normalPriceListener = new NormalPriceView.ActionListener() {
        @Override
        public void onDownloadClick() {
            ((PricePresenter) getPresenter()).onDownloadClick();
        }

        @Override
        public void onInfoClick() {
            ((PricePresenter) getPresenter()).onInfoClick();
        }
    };

    private final ShippingFeeView.ActionListener shippingFeeListener = new ShippingFeeView.ActionListener() {
        @Override
        public void onFeeToggled(boolean expanded) {
            ((PricePresenter) getPresenter()).onFeeToggled(expanded);
        }

        @Override
        public void onConsolidationClicked() {
            ((PricePresenter) getPresenter()).onConsolidationClicked();
        }

        @Override
        public void onGlobalFeeShown() {
            ((PricePresenter) getPresenter()).onGlobalFeeShown();
        }

        @Override
        public void onConsolidationShown() {
            // nop
        }
    };

    /**
     * Help links open in the web view activity with the given title, while scheme links go through
     * the shared SchemeHandler.
     */
    private final DeliveryInfoView.ActionListener deliveryInfoListener = new DeliveryInfoView.ActionListener() {

        @Override
        public void onHelpClick(String url, String title) {
            WebViewActivityMVP.newIntentBuilder()
                    .withUrl(url)
                    .withTitle(title)
                    .open(getContext());
        }

        @Override
        public void onSchemeClick(String scheme) {
            schemeHandlerLazy.get().handle(getContext(), scheme);
        }

        @Override
        public void onDeliveryInfoClick(String scheme) {
        }

    };

    private final SubscribePriceView.ActionListener subscribePriceListener = new SubscribePriceView.ActionListener() {
        @Override
        public void onQuestionMarkClick(String weblink) {
            WebViewIntentHandler.open(getContext(), weblink, "0");
        }
    };

    /**
     * The scheme is handled before the presenter is notified of the click.
     */
    private final SellerStoreView.ActionListener sellerStoreListener = new SellerStoreView.ActionListener() {
        @Override
        public void onSchemeClicked(String scheme) {
            schemeHandlerLazy.get().handle(getContext(), scheme);
            ((PricePresenter) getPresenter()).onSellerStoreClicked();
        }
    };

    /**
     * Created on the first showCouponDownload call and reused for every later call.
     */
    private CouponBar couponBar;
    /**
     * Read by setCashPromotion, showPromotions, setSellerStoreBar, showSubscribePrice and
     * showResourceInfo. It changes only in setOosStatus, so earlier calls see the previous value,
     * which starts as false.
     */
    private boolean isOosStatus;

    public PriceView(Context context) {
        super(context);
        initView();
    }

    public PriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Inflating with this as root attaches the layout's children directly to this
        // LinearLayout. The bound views are the anchors that later indexOfChild calls look up.
        ButterKnife.bind(this, inflate(getContext(), R.layout.inc_sdp_price_info_view, this));
        setOrientation(LinearLayout.VERTICAL);
        // Base padding of 12/8/12/12 dp. refreshPrice restores these values, and setSellerStoreBar
        // sets the bottom to 0.
        setPadding(WidgetUtil.dpToPx(12), WidgetUtil.dpToPx(8), WidgetUtil.dpToPx(12), WidgetUtil.dpToPx(12));
    }

    @Override
    public MvpPresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * All three collaborators are keyed by getContext().hashCode(), so price views sharing one
     * context share that key.
     */
    public PricePresenter buildPresenter() {
        return new PricePresenter(getContext().hashCode(), new PriceInteractorImpl(getContext().hashCode()),
                InstanceManager.getLatencyTracker(getContext().hashCode()), deviceUserLazy.get());
    }

    /**
     * Shows the plain sale price in the preload text view, styled in the highlight colour.
     */
    private void setSalesPrice(String salePrice) {
        SdpTextUtil.StyleBuilder.of(preloadPriceView)
                .text(salePrice)
                .textColor(HIGHLIGHT_COLOR)
                .textSize(17)
                .sizeUnit(2)
                .apply();
    }

    @Override
    public void initialize(InitParams info) {
        // The preload price is shown only when both discountRate and unitPrice are empty. For
        // example, a discountRate of "10%" takes the else branch, which creates the normal price
        // view and applies its styles.
        if (!StringUtil.isNotEmpty(info.discountRate) && !StringUtil.isNotEmpty(info.unitPrice)) {
            setSalesPrice(info.salePrice);
            preloadPriceView.setVisibility(View.VISIBLE);
        } else {
            // showLoading creates normalPriceView if needed, so the null check below does not skip
            // it.
            showLoading();
            preloadPriceView.setVisibility(View.GONE);
            if (normalPriceView != null) {
                normalPriceView.applyStyles(info);
            }
        }
        SdpTextUtil.StyleBuilder.of(cashPromotion)
                .text(info.benefitBadge)
                .apply();
        // The subscribe price view is created only for a positive subscribe discount rate; zero or
        // a negative rate leaves it absent.
        if (info.subscribeDiscountRate > 0) {
            ensureSubscribePriceView();
            if (subscribePriceView != null) {
                subscribePriceView.bindInitParams(info);
            }
        }
    }

    @Override
    public boolean isSupportedType(final ProductDetailEntityType type) {
        // Every entity type is supported except the two brand price types.
        return type != ProductDetailEntityType.BRAND_PRICE_INFO
                && type != ProductDetailEntityType.BRAND_FASHION_PRICE_INFO;
    }

    @Override
    public void showPriceRange(String originalPrice, String bestPrice, String workUrl) {
        SellerStoreRemoteIntentBuilder.newBuilder()
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .setOriginalPrice(originalPrice)
                .setBestPrice(bestPrice)
                .setWorkUrl(workUrl)
                .setSource("SDP")
                .start(getContext());
    }

    @Override
    public void hideCouponDownload() {
        deviceUserLazy.get().logout();
        LoginRemoteIntentBuilder.newBuilder().setAnimation("FINISH_ANIMATION").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).start(getContext());
    }

    @Override
    public void showCouponDownload(final CouponDownloadEntity couponDownloadEntity, String vendorItemID) {
        // The first call builds the bar with vendorItemID and the fixed zero and empty arguments.
        // Later calls pass only the new entity to update, so vendorItemID is not used again.
        if (couponBar == null) {
            couponBar = CouponBar.create((FragmentActivity) getContext(), couponDownloadEntity, 0L, 0L, 0L, "", vendorItemID);
        } else {
            couponBar.update(couponDownloadEntity);
        }
        couponBar.show();
    }

    @Override
    public void setPriceLabel(final String priceLabel) {
        // A null or empty label shows no dialog.
        if (StringUtil.isNotEmpty(priceLabel)) {
            CommonDialog.show(getContext(), null, priceLabel, com.telvilia.mobile.commonui.R.string.str_identify, -1, null);
        }
    }

    @Override
    public void setOosStatus(final boolean isOos) {
        isOosStatus = isOos;
    }

    @Override
    public void clearPrices() {
        if (normalPriceView != null) {
            normalPriceView.hideDeliveryViews();
        }
        if (shippingFeeView != null) {
            shippingFeeView.collapse();
        }
        if (deliveryInfoView != null) {
            deliveryInfoView.hideAll();
        }
        // The separator is a bound view, so it is hidden without a null check, unlike the lazily
        // created widgets.
        subscribeHorizontalLine.setVisibility(View.GONE);
        if (subscribePriceView != null) {
            subscribePriceView.hideSubscribeViews();
        }
        // The if has no braces and guards only refreshPrice, which removes the seller store bar
        // and restores the base padding.
        if (sellerStoreView != null)
            refreshPrice();
    }


    @Override
    public void setCashPromotion(List<TextAttributeVO> cashBenefitPromotions) {
        SdpTextUtil.setTextAttributes(cashPromotion, cashBenefitPromotions, isOosStatus);
    }

    @Override
    public void setSubscriptionPromotion(TextAttributeVO couponSubscriptionPromotion) {
        if (subscribePriceView != null) {
            subscribePriceView.setSubscriptionPromotion(couponSubscriptionPromotion);
        }
    }

    @Override
    public void showBadges(List<TextAttributeVO> stockBadge, boolean accounting) {
        // The accounting flag picks which stock badge text view receives the attributes; the other
        // one is hidden.
        if (accounting) {
            SdpTextUtil.setTextAttributes(rocketStockText, stockBadge);
            stockText.setVisibility(GONE);
        } else {
            SdpTextUtil.setTextAttributes(stockText, stockBadge);
            rocketStockText.setVisibility(GONE);
        }
        if (shippingFeeView != null) {
            // When the rocket badge is visible, it carries the spacing above the fee view instead.
            // Its top margin depends on whether the cash promotion is visible, and the fee view's
            // margin becomes 0.
            if (rocketStockText.getVisibility() == View.VISIBLE) {
                shippingFeeView.setFeeTopMargin(0);
                ((LayoutParams)rocketStockText.getLayoutParams()).topMargin = (int)getResources().getDimension(cashPromotion.getVisibility() == View.VISIBLE ? R.dimen.sdp_rocket_stock_margin : R.dimen.sdp_shipping_fee_margin);
            } else {
                shippingFeeView.setFeeTopMargin((int)getResources().getDimension(R.dimen.sdp_shipping_fee_margin));
            }
        }
    }

    @Override
    public void setSCAnchorVisibility(boolean visible) {
        anchorShippingFee.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showPromotions(List<TextAttributeVO> feeBenefitPromotions, List<TextAttributeVO> cashBenefitPromotions) {
        // Created once and placed right after rocketStockText, so the fee section follows the
        // rocket stock badge.
        if (shippingFeeView == null) {
            shippingFeeView = new ShippingFeeView(getContext());
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            addView(shippingFeeView, indexOfChild(rocketStockText) + 1, params);
            shippingFeeView.setListener(shippingFeeListener);
        }
        shippingFeeView.updateShippingFee(feeBenefitPromotions, cashBenefitPromotions, isOosStatus);
    }

    @Override
    public void showOptionalBadges(List<TextAttributeVO> consolidationBadge, boolean rocketWowAgreed) {
        // Consolidation badges have no effect until showPromotions has created the fee view.
        if (shippingFeeView != null) {
            shippingFeeView.updateConsolidation(consolidationBadge, rocketWowAgreed);
        }
    }

    @Override
    public void showDeliveryDate(DeliveryDateInfo info, boolean greenStyle) {
        // Created once and placed right after stockText.
        if (deliveryInfoView == null) {
            deliveryInfoView = new DeliveryInfoView(getContext());
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            addView(deliveryInfoView, indexOfChild(stockText) + 1, params);
            deliveryInfoView.setListener(deliveryInfoListener);
        }

        deliveryInfoView.setDeliveryInfo(info);
        // The layout choice here reads info.isGreenStyle(). The seller store bar is rebuilt on
        // every call.
        if (info.isGreenStyle()) {
            updateHighlightedSpace();
        } else {
            highlightedPddSpace.setVisibility(GONE);
        }
        setSellerStoreBar(info);
    }

    @Override
    public void refreshPrice() {
        // Restoring the bottom padding undoes the 0 dp bottom that setSellerStoreBar applies.
        if (sellerStoreView != null) {
            removeView(sellerStoreView);
            setPadding(WidgetUtil.dpToPx(12), WidgetUtil.dpToPx(8), WidgetUtil.dpToPx(12), WidgetUtil.dpToPx(12));
        }
    }

    private void setSellerStoreBar(DeliveryDateInfo info) {
        // Any existing bar is removed first, so repeated calls leave at most one bar attached.
        if (sellerStoreView != null) removeView(sellerStoreView);
        // A new bar is built only when the label list has a non-null first entry and the product
        // is not out of stock.
        if (info.getSellerStoreLabel() != null && info.getSellerStoreLabel().size() >0 && info.getSellerStoreLabel().get(0) != null && !isOosStatus) {
            sellerStoreView = new SellerStoreView(getContext());
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // Only the first label's help URL becomes the bar's click target, while the full label
            // list supplies its text.
            String schemeUrl = info.getSellerStoreLabel().get(0).getHelpUrl();
            sellerStoreView.setSchemeUrl(schemeUrl);
            sellerStoreView.setListener(sellerStoreListener);
            sellerStoreView.showButton();
            ((PricePresenter) getPresenter()).onSellerStoreShown();
            // index -1 appends the bar as the last child
            addView(sellerStoreView, -1, params);
            // The bottom padding drops to 0 so the appended bar sits at the bottom edge of this
            // view.
            setPadding(WidgetUtil.dpToPx(12), WidgetUtil.dpToPx(8), WidgetUtil.dpToPx(12), WidgetUtil.dpToPx(0));
            sellerStoreView.setSellerStoreBarText(info.getSellerStoreLabel());
        }
    }

    /**
     * When the subscribe separator is showing, it is swapped for the highlighted spacer. INVISIBLE
     * keeps the spacer's space in the layout, while GONE removes it.
     */
    private void updateHighlightedSpace() {
        if (subscribeHorizontalLine.getVisibility() == View.VISIBLE) {
            highlightedPddSpace.setVisibility(View.INVISIBLE);
            subscribeHorizontalLine.setVisibility(View.GONE);
        } else {
            highlightedPddSpace.setVisibility(View.GONE);
        }
    }

    @Override
    public View getContentView() {
        return this;
    }

    @Override
    public void showLoading() {
        // Safe to call more than once: the view is created only the first time and sits right
        // after preloadPriceView.
        if (normalPriceView == null) {
            normalPriceView = new NormalPriceView(getContext());
            normalPriceView.setListener(normalPriceListener);

            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            addView(normalPriceView, indexOfChild(preloadPriceView) + 1, params);
        }
    }

    @Override
    public void hideLoading() {
        // Keeps the sentinel -1 when there is no older view to replace. Example: a non-v4 view at
        // child index 3 is removed, and the v4 view is added back at index 3. If no view existed,
        // the v4 view goes right after preloadPriceView. If a v4 view is already present, nothing
        // changes.
        int index = -1;
        // replace an older price view with the v4 one at the same position
        if (normalPriceView != null && normalPriceView.getVersion() != 4) {
            index = indexOfChild(normalPriceView);
            removeView(normalPriceView);
            normalPriceView = null;
        }

        if (normalPriceView == null) {
            normalPriceView = new NormalPriceV4View(getContext());
            normalPriceView.setListener(normalPriceListener);

            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            if (index == -1) {
                index = indexOfChild(preloadPriceView) + 1;
            }
            addView(normalPriceView, index, params);
        }
    }

    @Override
    public void setPriceExpression(PriceExpressionEntity priceExpressionEntity) {
        // Unlike setFinalPriceExpression, this creates the normal price view first, so the
        // expression is always applied.
        showLoading();
        preloadPriceView.setVisibility(View.GONE);
        if (normalPriceView != null) {
            normalPriceView.setPriceExpression(priceExpressionEntity);
        }
    }

    @Override
    public void setFinalPriceExpression(PriceExpressionEntity priceExpressionEntity) {
        // Applies the expression only if a normal price view already exists.
        preloadPriceView.setVisibility(View.GONE);
        if (normalPriceView != null) {
            normalPriceView.setPriceExpression(priceExpressionEntity);
        }
    }

    @Override
    public void showSubscribePrice(SubscribePriceInfoEntity subscribePriceInfoEntity, String productId, List<TextAttributeVO> couponSubscriptionPromotion) {
        ensureSubscribePriceView();
        // The separator is shown together with the subscribe price.
        subscribeHorizontalLine.setVisibility(View.VISIBLE);
        if (subscribePriceView != null) {
            subscribePriceView.setSubscribePrice(subscribePriceInfoEntity, productId, couponSubscriptionPromotion, isOosStatus);
        }
    }

    /**
     * Creates the subscribe view once and places it right after subscribeHorizontalLine.
     */
    private void ensureSubscribePriceView() {
        if (subscribePriceView == null) {
            subscribePriceView = new SubscribePriceView(getContext());
            subscribePriceView.setListener(subscribePriceListener);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            addView(subscribePriceView, indexOfChild(subscribeHorizontalLine) + 1, params);
        }
    }

    @Override
    public void setCouponDownloadBtnClickable(boolean enable) {
        // This and the next two setters do nothing until the normal price view exists.
        if (normalPriceView != null) {
            normalPriceView.setCouponDownloadBtnClickable(enable);
        }
    }

    @Override
    public void showDiscountLabel(String discountLabelUrl, boolean isEdibleCouponClicked) {
        if (normalPriceView != null) {
            normalPriceView.setCouponDownloadText(discountLabelUrl, isEdibleCouponClicked);
        }
    }

    @Override
    public void showResourceInfo(ResourceInfoVO resourceInfoVO, boolean isRocketWow, boolean isDelibo) {
        if (normalPriceView != null) {
            normalPriceView.bindDeliveryIcon(resourceInfoVO, isOosStatus, isRocketWow, isDelibo);
        }
    }

}
