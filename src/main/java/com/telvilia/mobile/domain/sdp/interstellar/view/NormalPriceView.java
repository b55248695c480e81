/*
 * Lays out and fills the price section: discount rate, original, sale, final and coupon prices,
 * cashback and card badges, trade-in, price-drop notices, extra benefit panels and survey review
 * summaries. A presenter made in createPresenter pushes data in through the NormalPriceInterface
 * setters. Each setter writes text attributes and images into views that ButterKnife binds during
 * construction, and taps go back to presenter methods for navigation, popups and logging.
 * resetPriceView hides and empties the optional sections so the next round of setters starts from
 * a blank state. A floating coupon button lives in a stub of the host Activity; it is inflated
 * lazily and slid in or out from onScrollChanged2. pricePolicyType is written while the price
 * expression is bound and is read later to choose which popup a price tap opens.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.widget.ImageViewCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.telvilia.mobile.common.dto.HeaderEntryVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.MessageBoxVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.files.DeviceInfoSharedPref;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.rds.MessageBoxUtil;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.commonui.widget.layout.FlowLayoutV2;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.design.button.ButtonIconHelper;
import com.telvilia.mobile.design.button.ButtonWithIcon;
import com.telvilia.mobile.design.dialog.DialogButtonInfo;
import com.telvilia.mobile.design.dialog.DialogButtonStyle;
import com.telvilia.mobile.design.dialog.Popup;
import com.telvilia.mobile.design.internal.Utils;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.animation.SpringInterpolator;
import com.telvilia.mobile.domain.sdp.common.model.dto.AdditionalBenefitViewType;
import com.telvilia.mobile.domain.sdp.common.model.dto.InitParams;
import com.telvilia.mobile.domain.sdp.common.model.dto.PriceExpressionDTO;
import com.telvilia.mobile.domain.sdp.common.model.dto.PricePolicyVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAdditionalBenefitItemVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAdditionalBenefitVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpCreditCardInstallmentVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpHeaderEntryListVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpImageDescription;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpPriceDropInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpPromotionBannerVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpResourceVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpTradeInVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SizeReviewVO;
import com.telvilia.mobile.domain.sdp.common.util.SdpImageUtil;
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil;
import com.telvilia.mobile.domain.sdp.interstellar.presenter.NormalPricePresenter;
import com.telvilia.mobile.domain.sdp.util.SdpUtil;
import com.telvilia.mobile.domain.sdp.widget.OnScrollChangedListener;
import com.telvilia.mobile.domain.sdp.widget.RetailGuaranteeView;
import com.telvilia.mobile.foundation.mvp.MvpConstraintLayout;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ImageUtils;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.image.loader.ImageOption;
import com.telvilia.mobile.rds.units.MessageBox;
import com.telvilia.mobile.rds.units.PopUpDialogFragment;

import java.util.List;

/**
 * MVP view built on ConstraintLayout. It also takes scroll callbacks from the enclosing
 * NestedScrollView, which drive the floating coupon button.
 */
public class NormalPriceView extends MvpConstraintLayout<NormalPriceInterface, NormalPricePresenter> implements NormalPriceInterface, PreloadView, OnScrollChangedListener {
    /**
     * Grey applied by setInitParams to the struck-through original price placeholder.
     */
    public static final int OOS_COLOR = WidgetUtil.parseColor("#888888");
    /**
     * Colour applied by setInitParams to the final price and unit price placeholders.
     */
    public static final int HIGHLIGHT_COLOR = WidgetUtil.parseColor("#AE0000");

    /**
     * Header widget
     */
    @BindView(2131428980)
    ButtonWithIcon paylaterPromotionBanner;

    /**
     * Filled by setPromotionBanner. A tap is routed through onClick to
     * presenter.onPromotionBannerClick.
     */
    @BindView(2131429141)
    ButtonWithIcon promotionBanner;

    /**
     * apheader area
     */
    @BindView(2131428069)
    FlowLayoutV2 discountFlowLayout;

    /**
     * Holds one flow layout per header entry from setAdditionalBenefitHeaders. onScrollChanged2
     * reads its visible height to decide whether the floating coupon should appear.
     */
    @BindView(2131427453)
    LinearLayout appliedDiscountLayout;

    /**
     * Cashback row, shown by bindWowCashBack. A tap goes to presenter.onWowCashBackBadgeClick.
     */
    @BindView(2131430131)
    LinearLayout wowCashBackInfo;

    @BindView(2131429343)
    TextView salesDiscountRate;

    @BindView(2131429344)
    TextView salesOriginPriceText;

    /**
     * Info icons next to the original, sale and final prices. setPriceInfoIconVisibility shows at
     * most one of them at a time.
     */
    @BindView(2131428934)
    Button originPriceInfoIcon;

    @BindView(2131429345)
    TextView salesPrice;

    @BindView(2131429340)
    TextView salesUnitPrice;

    @BindView(2131429335)
    TextView salesPriceLabel;

    @BindView(2131429347)
    Button salesPriceInfoIcon;

    /**
     * The final price, its unit price and the related info icon share one tap behaviour in
     * onClick, which depends on pricePolicyType.
     */
    @BindView(2131428232)
    TextView finalPrice;

    @BindView(2131428242)
    TextView finalUnitPriceText;

    @BindView(2131428236)
    TextView finalPriceLabel;

    @BindView(2131428234)
    TextView finalPriceDescription;

    @BindView(2131428235)
    Button finalPriceInfoIcon;

    /**
     * Flow layout whose line breaks are placed by setPriceExpression and setFinalPriceExpression,
     * keyed by the ids of the description and delivery badge views.
     */
    @BindView(2131428281)
    FlowLayoutV2 finalPriceFlowLayout;

    /**
     * Made visible only by setPriceExpression or setFinalPriceExpression, and hidden again only by
     * resetPriceView.
     */
    @BindView(2131430142)
    LinearLayout wowImgAndFinalPriceLabelContainer;

    @BindView(2131430141)
    ImageView wowImg;

    @BindView(2131429333)
    FlowLayoutV2 salesPriceFlowLayout;

    /**
     * Shown by setRetailGuaranteeImage only when the guarantee has a description and the view is
     * not dimmed.
     */
    @BindView(2131429346)
    TextView salesDeliveryDescription;

    /**
     * The delivery badge icon and text are bound by setWowImageDescription. Their visibility later
     * decides where setFinalPriceExpression puts its line break.
     */
    @BindView(2131427955)
    ImageView deliveryBadgeIcon;

    @BindView(2131427954)
    TextView deliveryBadgeDescription;

    @BindView(2131427894)
    TextView couponPrice;

    @BindView(2131427896)
    TextView couponPriceLabel;

    /**
     * The text, icon and help arrow of the cashback row, all bound in bindWowCashBack.
     */
    @BindView(2131429314)
    TextView rocketWowCashPromotion;

    @BindView(2131429316)
    ImageView rocketWowCashPromotionIcon;

    @BindView(2131429315)
    ImageView rocketWowCashPromotionArrow;

    /**
     * Written by setInitParams with a placeholder badge, then overwritten by setPriceExpression.
     */
    @BindView(2131427754)
    TextView cashPromotion;

    /**
     * Card row shown by bindCcid whenever there is a badge image or badge text.
     */
    @BindView(2131427775)
    LinearLayout ccidLayout;

    @BindView(2131427774)
    ImageView ccidImage;

    @BindView(2131427776)
    TextView ccidText;

    /**
     * Additional benefit area
     */

    @BindView(2131427427)
    LinearLayout additionalBenefitHeader;

    /**
     * Outer container for the benefit panels. Its header, panel layout and footer children are
     * rebuilt by setAdditionalBenefits and emptied by resetPriceView.
     */
    @BindView(2131427424)
    LinearLayout additionalBenefit;

    @BindView(2131427428)
    LinearLayout additionalBenefitLayout;

    /**
     * Top and bottom divider views, shown only for the DIVIDER view type in place of the panel
     * layout's own divider drawable.
     */
    @BindView(2131427429)
    View additionalBenefitTopDivider;

    @BindView(2131427425)
    View additionalBenefitBottomDivider;

    @BindView(2131427426)
    LinearLayout additionalBenefitFooter;

    /**
     * Review area
     */

    @BindView(2131429237)
    ReviewsView reviewsView;

    /**
     * Installment row bound by setCreditCardInstallment. A tap goes to
     * presenter.onCreditCardInstallmentClick.
     */
    @BindView(2131427906)
    LinearLayout creditCardInstallmentInfo;

    @BindView(2131427905)
    ImageView creditCardInstallmentIcon;

    @BindView(2131427904)
    TextView creditCardInstallment;

    @BindView(2131427907)
    ImageView creditCardInstallmentInfoIcon;

    /**
     * Receives at most two survey items from setSurveySummaryReviewData. Its visibility is toggled
     * together with the spacer below it.
     */
    @BindView(2131428692)
    LinearLayout surveyReviewSummaryContainer;

    @BindView(2131428693)
    View surveyReviewSummaryContainerBottomSpace;

    @BindView(2131429234)
    RetailGuaranteeView retailGuaranteeView;

    /**
     * Bound by setFreshWholeSaleMessageBox and hidden by resetPriceView.
     */
    @BindView(2131428310)
    MessageBox freshWholeSaleBox;

    /**
     * Holds one header entry view rebuilt by setLowestPriceDescription, with an arrow tinted to
     * match its background.
     */
    @BindView(2131428752)
    LinearLayout lowestPriceDescriptionLayout;

    @BindView(2131428751)
    ImageView lowestPriceDescriptionArrow;

    /**
     * Two alternative price-drop presentations: a message box container, and a plain text with an
     * icon. Each setter hides the other form's views.
     */
    @BindView(2131429031)
    View priceDropInfoMessageBoxLayout;
    @BindView(2131429028)
    ImageView priceDropInfoIcon;
    @BindView(2131429033)
    TextView priceDropInfoText;
    @BindView(2131429029)
    View priceDropInfoMessageBoxContainer;
    @BindView(2131429030)
    ImageView priceDropInfoMessageBoxIcon;
    @BindView(2131429032)
    TextView priceDropInfoMessageBoxText;

    /**
     * Benefit views for two user groups. resetPriceView hides both of them.
     */
    @BindView(2131427546)
    BizUserBenefitsView bizUserBenefits;

    @BindView(2131430148)
    WowUserBenefitsView wowUserBenefits;

    @BindView(2131429978)
    ImageView tradeInImageView;

    @BindView(2131429983)
    TextView tradeInTitle;
    @BindView(2131429982)
    TextView tradeInSubTitle;
    @BindView(2131429981)
    TextView tradeInSeeMore;
    /**
     * Trade-in card bound by setTradeInInfo. Its background switches when the item is out of
     * stock.
     */
    @BindView(2131429980)
    View tradeInView;

    /**
     * Stays null until inflateFloatingCoupon finds the stub in the host Activity. Every method
     * that touches it checks for null, except setRocketWowAttributes, which inflates it first.
     */
    private @Nullable
    TextView floatingCouponButton;

    /**
     * True while the coupon is slid in. It keeps onScrollChanged2 from restarting the show or hide
     * animation on every scroll event, and resetPriceView clears it.
     */
    private boolean floatingCouponShown;
    /**
     * Set by setRocketWowAttributes. While it is false, onScrollChanged2 ignores scrolling
     * completely.
     */
    private boolean floatingCouponEnabled;

    /**
     * Both animators are built on first use and reused for every later show or hide.
     */
    @Nullable
    private ObjectAnimator showAnimator;

    @Nullable
    private ObjectAnimator hideAnimator;

    /**
     * 4dp gap put above every survey summary item after the first.
     */
    private int surveyItemTopMargin = Dp.toPxForView(this, 4);

    private final boolean initialized;
    /**
     * 16dp top and bottom padding of the whole view. The top padding drops to surveyTopPadding
     * (12dp) while the survey summary is visible.
     */
    int verticalPadding = WidgetUtil.dpToPx(16);
    int surveyTopPadding = Dp.toPxForView(this, 12);

    /**
     * Static, so one holder is shared by all instances. handleBenefitClick calls get() on it to
     * open scheme URIs.
     */
    @NonNull
    private static final ModuleLazy<SchemeHandler> schemeHandler = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);
    /**
     * Popup opened by a price click: 0 original price description, 1 price policy, -1 none.
     */
    int pricePolicyType = -1;

    /**
     * Only a code constructor exists. The layout is inflated and bound here, so the bound fields
     * can be used once construction returns.
     */
    public NormalPriceView(@NonNull Context context) {
        super(context);
        this.initialized = true;
        initViews();
    }

    private void initViews() {
        // Passing this as the root attaches the inflated layout's children directly to this view.
        View view = ViewGroup.inflate(getContext(), R.layout.sdp_inc_new_normal_price, this);

        // Binding has to come after inflation, because the bound ids are looked up in the inflated
        // hierarchy.
        ButterKnife.bind(this, view);
        setPadding(0, verticalPadding, 0, verticalPadding);
    }

    /**
     * Looks up the stub in the Activity's whole view tree, so the context must be an Activity or
     * the cast fails. A ViewStub replaces itself when inflated, so a second lookup finds nothing
     * and the method does nothing. Once inflated, the button sends taps to onBtfCouponClick and
     * the presenter is told that it exists.
     */
    private void inflateFloatingCoupon() {
        View view = ((Activity) getContext()).findViewById(R.id.btf_floating_coupon_button_stub);
        if (view != null) {
            ViewStub stub = (ViewStub) view;
            floatingCouponButton = (TextView) stub.inflate();
            floatingCouponButton.setOnClickListener(this::onBtfCouponClick);
            presenter.onFloatingCouponReady();
        }
    }

    @Override
    public void setDeliveryBadgeAttributes(@Nullable List<TextAttributeVO> textAttributes) {
        // The popup's close action runs onSimpleTextDialogClosed, which reports
        // presenter.onPriceDropTooltipClick.
        showTextAttributePopup(textAttributes, this::onSimpleTextDialogClosed);
    }

    @Override
    public void setFinalPriceAttributes(@Nullable List<TextAttributeVO> textAttributes, boolean outOfStock) {
        // Passes outOfStock as the isOosProduct flag, so floating coupon handling is enabled
        // exactly when that flag is true.
        setRocketWowAttributes(textAttributes, outOfStock);
    }

    /**
     * Shows the coupon only when the user scrolls down (y above oldy), it is hidden, and the
     * applied discount list has scrolled fully out of view. It hides the coupon only on an upward
     * scroll with the list visible again. For example, y=500 and oldy=420 with the list off-screen
     * slides it in; a later y=300 and oldy=380 with the list back on screen slides it out.
     */
    @Override
    public void onScrollChanged2(@NonNull NestedScrollView scrollView, int x, int y, int oldx, int oldy, int maxy) {
        if (floatingCouponEnabled) {
            boolean isScrollingDown = y > oldy;
            boolean isAppliedDiscountComponentVisible = WidgetUtil.getVisibleHeight(appliedDiscountLayout) > 0;
            if (!floatingCouponShown && !isAppliedDiscountComponentVisible && isScrollingDown) {
                showFloatingCoupon();
            } else if (floatingCouponShown && isAppliedDiscountComponentVisible && !isScrollingDown) {
                hideFloatingCoupon();
            }
        }
    }

    @Override
    public void setCreditCardInstallment(@Nullable SdpCreditCardInstallmentVO creditCardInstallment, boolean outOfStock) {
        // Needs both a non-null object and a non-empty badge label. Otherwise only the installment
        // row is hidden, and discountFlowLayout stays as other binders left it.
        if (creditCardInstallment != null && !CollectionUtil.isEmpty(creditCardInstallment.getBadgeLabel())) {
            discountFlowLayout.setVisibility(VISIBLE);
            creditCardInstallmentInfo.setVisibility(VISIBLE);
            SdpTextUtil.setTextAttributes(this.creditCardInstallment, creditCardInstallment.getBadgeLabel(), outOfStock);

            if (creditCardInstallment.getBadge() != null) {
                SdpImageUtil.loadImage(creditCardInstallmentIcon, creditCardInstallment.getBadge().getUrl(),
                               creditCardInstallment.getBadge().getWidth(), creditCardInstallment.getBadge().getHeight(),
                               outOfStock);
            }

            // The label list was checked non-empty above, so index 0 exists. The help arrow
            // appears only when that first attribute carries a help URL.
            TextAttributeVO firstTextAttribute = creditCardInstallment.getBadgeLabel().get(0);
            creditCardInstallmentInfoIcon.setVisibility(firstTextAttribute != null && StringUtil.isNotEmpty(firstTextAttribute.getHelpUrl()) ? VISIBLE : GONE);
        } else {
            creditCardInstallmentInfo.setVisibility(GONE);
        }
    }

    @Override
    public void setPriceDetailVisible(boolean visible) {
        reviewsView.setShouldDisplay(visible);
    }


    /**
     * A null trade-in hides the card and sends no log. Otherwise an impression is logged before
     * binding: always when diplayTradeIn is false, and only when the presenter is ready when it is
     * true.
     */
    @Override
    public void setTradeInInfo(@Nullable SdpTradeInVO tradeIn, boolean outOfStock, boolean diplayTradeIn) {
        if (tradeIn == null) {
            tradeInView.setVisibility(GONE);
            return;
        }
        if (diplayTradeIn == false) {
            presenter.sendBypassImpressionLog(tradeIn.getLogging());
        } else {
            if (presenter.isReady()) {
                presenter.sendBypassImpressionLog(tradeIn.getLogging());
            }
        }
        tradeInView.setVisibility(VISIBLE);
        if (!outOfStock) {
            tradeInView.setBackgroundResource(R.drawable.sdp_bg_trade_in);
        } else {
            tradeInView.setBackgroundResource(R.drawable.sdp_bg_trade_in_oos);
        }

        SdpTextUtil.setTextAttributes(tradeInTitle, tradeIn.getTitle(), outOfStock);
        SdpTextUtil.setTextAttributes(tradeInSubTitle, tradeIn.getSubTitle(), outOfStock);

        // With no icon image the image view is hidden; the title, subtitle and see-more label are
        // still bound.
        if (tradeIn.getIconImage() != null) {
            SdpImageUtil.loadImage(tradeInImageView, tradeIn.getIconImage().getUrl(), tradeIn.getIconImage().getWidth(),
                    tradeIn.getIconImage().getHeight(), outOfStock);
        } else {
            tradeInImageView.setVisibility(View.GONE);
        }

        if (tradeIn.getSeeMore() != null) {
            SdpTextUtil.setTextAttributes(tradeInSeeMore, tradeIn.getSeeMore().getLabel(), outOfStock);
            // The listener captures this tradeIn, and each rebind replaces it, so a tap always
            // reports the latest see-more data.
            tradeInSeeMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.onTradeInSeeMoreClick(tradeIn.getSeeMore());
                }
            });
        } else {
            tradeInSeeMore.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPriceExpression(@NonNull PriceExpressionDTO priceExpression, boolean outOfStock, boolean isAttrsChanged) {
        // Forces the final price description onto its own row in the flow layout when the
        // attributes changed.
        if (isAttrsChanged) {
            finalPriceFlowLayout.addLineBreak(finalPriceDescription.getId());
        }

        // Each setTextAttributes call fills one view from its attribute list. The visibility check
        // below reads the state this leaves on finalPriceLabel.
        SdpTextUtil.setTextAttributes(salesDiscountRate, priceExpression.getDiscountRate(), outOfStock);
        SdpTextUtil.setTextAttributes(salesOriginPriceText, priceExpression.getOriginalPrice(), outOfStock);
        SdpTextUtil.setTextAttributes(salesPrice, priceExpression.getSalePrice(), outOfStock);
        SdpTextUtil.setTextAttributes(salesUnitPrice, priceExpression.getSaleUnitPrice(), outOfStock);
        SdpTextUtil.setTextAttributes(salesPriceLabel, priceExpression.getSalePriceTitle(), outOfStock);
        SdpTextUtil.setTextAttributes(finalPrice, priceExpression.getFinalPrice(), outOfStock);
        SdpTextUtil.setTextAttributes(finalUnitPriceText, priceExpression.getFinalUnitPrice(), outOfStock);
        SdpTextUtil.setTextAttributes(finalPriceLabel, priceExpression.getFinalPriceTitle(), outOfStock);

        //finalPriceLabel 표기 가능시 간냥온 컨테이너 유효
        if (finalPriceLabel.getVisibility() == VISIBLE) {
            wowImgAndFinalPriceLabelContainer.setVisibility(VISIBLE);
        }

        SdpTextUtil.setTextAttributes(finalPriceDescription, priceExpression.getFinalPriceDescription(), outOfStock);
        SdpTextUtil.setTextAttributes(couponPrice, priceExpression.getCouponPrice(), outOfStock);
        SdpTextUtil.setTextAttributes(couponPriceLabel, priceExpression.getCouponPriceTitle(), outOfStock);

        SdpTextUtil.setTextAttributes(cashPromotion, priceExpression.getCashPromotion(), outOfStock);

        // The cashback and card rows are bound before the info icons. bindPriceInfoIcons runs last
        // because it sets pricePolicyType, which later price taps rely on.
        bindWowCashBack(priceExpression, outOfStock);
        bindCcid(priceExpression, outOfStock);

        bindPriceInfoIcons(priceExpression, outOfStock);
    }

    @NonNull
    @Override
    public NormalPricePresenter createPresenter() {
        // The presenter gets the context's hashCode and the device-user module from ModuleManager.
        return new NormalPricePresenter(getContext().hashCode(), ModuleManager.get(CommonModule.DEVICE_USER));
    }

    @Override
    public void setPromotionBanner(@NonNull SdpPromotionBannerVO promotionBanner, boolean isDimmed) {
        // Measures the spanned message on one line with the banner's paint. Text wider than the
        // device width minus 74dp counts as wide and is wrapped. For example, on a 1080px screen
        // at density 3 the limit is 1080 - 222 = 858px, so a 900px message wraps.
        boolean isWideText = this.promotionBanner.getPaint() != null && Layout.getDesiredWidth(SdpTextUtil.toSpannedText(promotionBanner.getMessage()),
                                                                                               this.promotionBanner.getPaint()) > (DeviceInfoSharedPref.getDeviceWidth() - WidgetUtil.dpToPx(74));
        SdpTextUtil.setWrappableText(this.promotionBanner, promotionBanner.getMessage(), null, isDimmed, isWideText);
        // The 14dp arrow icon appears only when the banner has a link. Resource 0 means no icon.
        ButtonWithIcon.ButtonWithIconAttrser.with(this.promotionBanner)
                                            .setIconResource(StringUtil.isNotEmpty(promotionBanner.getLink()) ?
                                                       com.telvilia.mobile.design.R.drawable.dc_btn_arrow_right_blue : 0)
                                            .setIconSize(new ButtonIconHelper.Size(Utils.dpToPx(getContext(), 14), Utils.dpToPx(getContext(), 14)))
                                            .apply();
        this.promotionBanner.setBackgroundColor(WidgetUtil.parseColor(promotionBanner.getBgColor()));
    }

    /**
     * Because && binds tighter than ?:, the result is false whenever the anchor is null or the
     * price is empty. Otherwise it is true if the one-line width exceeds 88dp. For example, at
     * density 2 the limit is 176px, so a 190px price counts as wide.
     */
    private boolean isPriceTextWide(@Nullable List<TextAttributeVO> price, TextView anchor) {
        return anchor != null && CollectionUtil.isNotEmpty(price) ? Layout.getDesiredWidth(SdpTextUtil.toSpannedText(price), anchor.getPaint()) > WidgetUtil
                       .dpToPx(88) : false;
    }

    /**
     * Hides every optional section and removes dynamically added children from the containers the
     * setters fill. Without this, setAdditionalBenefits, which appends without clearing, would
     * stack duplicate headers and footers. It also clears floatingCouponShown so the next downward
     * scroll can show the coupon again.
     */
    @Override
    public void resetPriceView() {
        if (floatingCouponButton != null) {
            floatingCouponButton.setVisibility(GONE);
        }
        if (freshWholeSaleBox != null) {
            freshWholeSaleBox.setVisibility(GONE);
        }
        floatingCouponShown = false;
        wowCashBackInfo.setVisibility(GONE);
        promotionBanner.setVisibility(GONE);
        paylaterPromotionBanner.setVisibility(GONE);
        creditCardInstallmentInfo.setVisibility(GONE);

        deliveryBadgeIcon.setVisibility(GONE);
        deliveryBadgeDescription.setVisibility(GONE);
        wowUserBenefits.setVisibility(GONE);

        bizUserBenefits.setVisibility(GONE);
        retailGuaranteeView.setVisibility(GONE);
        cashPromotion.setVisibility(GONE);
        ccidLayout.setVisibility(GONE);
        discountFlowLayout.setVisibility(GONE);
        appliedDiscountLayout.setVisibility(GONE);
        appliedDiscountLayout.removeAllViews();
        additionalBenefitLayout.setVisibility(GONE);
        additionalBenefitLayout.removeAllViews();
        additionalBenefitHeader.setVisibility(GONE);
        additionalBenefitHeader.removeAllViews();
        additionalBenefitFooter.setVisibility(GONE);
        additionalBenefitFooter.removeAllViews();
        additionalBenefit.setVisibility(GONE);
        wowImg.setVisibility(GONE);
        wowImgAndFinalPriceLabelContainer.setVisibility(GONE);
        lowestPriceDescriptionArrow.setVisibility(GONE);
        lowestPriceDescriptionLayout.setVisibility(GONE);
        lowestPriceDescriptionLayout.removeAllViews();
    }

    @Override
    public void setRocketWowAttributes(@Nullable List<TextAttributeVO> textAttributes, boolean isOosProduct) {
        // The coupon button is inflated on demand, given its text and left GONE. Only
        // showFloatingCoupon, triggered by scrolling, makes it visible.
        floatingCouponEnabled = isOosProduct;
        if (isOosProduct) {
            if (floatingCouponButton == null) {
                inflateFloatingCoupon();
            }
            SdpTextUtil.setText(floatingCouponButton, textAttributes);
            floatingCouponButton.setVisibility(GONE);
        } else {
            if (floatingCouponButton != null) {
                floatingCouponButton.setVisibility(GONE);
            }
        }
    }

    /**
     * Slides the button up from 52dp below its resting place to 0 over 600ms, using a spring
     * interpolator with factor 0.55. A coupon impression is logged on every show.
     */
    private void showFloatingCoupon() {
        if (floatingCouponButton != null) {
            floatingCouponButton.setVisibility(VISIBLE);
            floatingCouponShown = true;
            if (showAnimator == null) {
                showAnimator = ObjectAnimator.ofFloat(floatingCouponButton, "translationY",
                                                      WidgetUtil.dpToPx(52), 0).setDuration(600);
                showAnimator.setInterpolator(new SpringInterpolator(0.55f));
            }
            showAnimator.start();
            presenter.logCouponDownloadImpression();
        }
    }

    /**
     * Slides the button down 52dp over 150ms. The shown flag is cleared at once so scroll handling
     * does not hide it twice. The view itself becomes GONE only when the animation ends, so it
     * stays visible while moving.
     */
    private void hideFloatingCoupon() {
        if (floatingCouponButton != null) {
            floatingCouponShown = false;
            if (hideAnimator == null) {
                hideAnimator = ObjectAnimator.ofFloat(floatingCouponButton, "translationY",
                                                      0, WidgetUtil.dpToPx(52)).setDuration(150);
                hideAnimator.setInterpolator(new DecelerateInterpolator());
                hideAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        floatingCouponButton.setVisibility(GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                    }
                });
            }
            hideAnimator.start();
        }
    }

    @Override
    public void setAdditionalBenefitHeaders(@Nullable List<SdpHeaderEntryListVO> headers, boolean dimmed) {
        // An empty or null list hides the discount list. Otherwise the list is cleared and rebuilt
        // with one flow layout per non-null entry that has contents, and the presenter is notified
        // even if no layout ended up being added.
        if (CollectionUtil.isEmpty(headers)) {
            appliedDiscountLayout.setVisibility(GONE);
        } else {
            appliedDiscountLayout.setVisibility(VISIBLE);
            appliedDiscountLayout.removeAllViews();
            for (SdpHeaderEntryListVO item : headers) {
                if (item != null && !CollectionUtil.isEmpty(item.getContents())) {
                    FlowLayoutV2 layout = SdpUtil.createHeaderEntryLayout(item.getContents(), getContext(), dimmed, null);
                    if (layout != null) {
                        appliedDiscountLayout.addView(layout);
                    }
                }
            }
            presenter.onItemLevelCouponNudgeShown();
        }
    }

    @Override
    public void setDiscountAttributes(@NonNull List<TextAttributeVO> textAttributes) {
        // Shows a popup with an empty title and the attributes flattened to plain text, since
        // toString drops the spans. The one text button and a cancel both just dismiss it.
        if (getContext() == null) {
            return;
        }

        Popup.builder(getContext())
             .setTitle("")
             .setMessage(SpannedUtil.toSpanned(textAttributes).toString())
             .addButton(DialogButtonInfo.create(getContext().getString(R.string.sdp_dialog_positive_btn_text), DialogButtonStyle.TEXT_PRIMARY, (dialog, which) -> dialog.dismiss()))
             .setOnCancelListener(DialogInterface::dismiss)
             .setCancelable(true).build()
             .show();
    }

    @Override
    @SuppressLint("InflateParams")
    public void setPricePolicies(@NonNull List<PricePolicyVO> pricePolicies) {

        // Stops when no Activity can be found or it is finishing, because a dialog cannot be shown
        // on a finishing Activity.
        Activity activity = ActivityUtil.findActivity(getContext());

        if (activity == null || activity.isFinishing()) {
            return;
        }

        ViewGroup view = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.sdp_view_popup_container, null, false);
        for (PricePolicyVO item : pricePolicies) {
            View priceView = activity.getLayoutInflater().inflate(R.layout.popup_sdp_price_des_item, null, false);

            TextView price = priceView.findViewById(R.id.price);
            // Each price wraps when it is wider than 88dp, as decided by isPriceTextWide.
            SdpTextUtil.setWrappableText(price, item.getPrice(), null, false, isPriceTextWide(item.getPrice(), price));

            SdpTextUtil.setText(priceView.findViewById(R.id.description), item.getDescription());
            view.addView(priceView);

            // A 0.5dp grey divider, inset 16dp on the left, goes between rows but not after the
            // last one. With three policies, dividers follow rows 0 and 1.
            if (pricePolicies.indexOf(item) < pricePolicies.size() - 1) {
                View dividerView = new View(activity);
                dividerView.setBackgroundColor(WidgetUtil.getColor(getResources(), com.telvilia.mobile.commonui.R.color.gray_dddddd));
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, WidgetUtil.floatDpToPx(0.5f));
                param.leftMargin = WidgetUtil.dpToPx(16);
                dividerView.setLayoutParams(param);
                view.addView(dividerView);
            }
        }
        // The close button is wired after show and is looked up in the container layout, which
        // must contain a view with id close.
        Dialog dialog = CommonDialog.createDialog(activity, view);

        if (dialog != null) {
            dialog.show();
            view.findViewById(R.id.close).setOnClickListener(v -> dialog.dismiss());
        }
    }

    /**
     * ButterKnife sends taps on the listed views here, and the branches pick the handler by view
     * id. The original price text and icon, the sale price and icon, and the final price, unit
     * price and icon all behave the same way. pricePolicyType 0 opens the original price
     * description, 1 opens the price policy, and -1 does nothing.
     */
    @OnClick({2131428934, 2131429344, 2131429347, 2131428235, 2131428232, 2131428242, 2131429345, 2131429141,
                     2131428980, 2131427906, 2131430131})
    void onClick(@NonNull View view) {
        boolean clickedOriginPriceInfoIcon;
        boolean clickedSalePrice;
        boolean clickedFinalPrice;
        int id = view.getId();

        clickedOriginPriceInfoIcon = id == R.id.sales_origin_price_text || id == R.id.origin_price_info_icon;
        clickedSalePrice = id == R.id.sales_price_info_icon || id == R.id.sales_price;
        clickedFinalPrice =  id == R.id.final_price_info_icon || id == R.id.final_price || id == R.id.final_unit_price_text;
        if (clickedOriginPriceInfoIcon || clickedSalePrice || clickedFinalPrice) {
            if (pricePolicyType == 0) {
                presenter.showOriginalPriceDesc();
            } else if (pricePolicyType == 1) {
                presenter.onPricePolicyClick();
            }
        } else if (id == R.id.promotion_banner) {
            presenter.onPromotionBannerClick();
        } else if (id == R.id.paylater_promotion_banner) {
            presenter.onPayLaterBannerClick();
        } else if (id == R.id.credit_card_installment_info) {
            presenter.onCreditCardInstallmentClick();
        } else if (id == R.id.wow_cashback_info) {
            presenter.onWowCashBackBadgeClick();
        }
    }

    @Override
    public void setRetailGuaranteeImage(@Nullable SdpImageDescription retailGuarantee, boolean isDimmed) {
        // A null guarantee hides the description. The text is bound with outOfStock false because
        // the dimmed case is hidden anyway.
        if (retailGuarantee == null) {
            salesDeliveryDescription.setVisibility(View.GONE);
            return;
        }
        if (CollectionUtil.isNotEmpty(retailGuarantee.getDescription()) && !isDimmed) {
            salesDeliveryDescription.setVisibility(View.VISIBLE);
            SdpTextUtil.setTextAttributes(this.salesDeliveryDescription, retailGuarantee.getDescription(), false);
        } else {
            salesDeliveryDescription.setVisibility(View.GONE);
        }
    }

    @Override
    public void setAdditionalBenefits(@NonNull SdpAdditionalBenefitVO additionalBenefitVO) {
        // Header and footer are appended without clearing first, so resetPriceView has to run
        // before a repeat call.
        additionalBenefit.setVisibility(VISIBLE);

        // For the DIVIDER type the panel layout's own divider drawable is removed, and the
        // separate top and bottom divider views are shown instead.
        if (additionalBenefitVO.getViewType() == AdditionalBenefitViewType.DIVIDER) {
            additionalBenefitLayout.setDividerDrawable(null);
            additionalBenefitTopDivider.setVisibility(VISIBLE);
            additionalBenefitBottomDivider.setVisibility(VISIBLE);
        }

        if (additionalBenefitVO.getHeader() != null &&
                CollectionUtil.isNotEmpty(additionalBenefitVO.getHeader().getContents())) {
            FlowLayoutV2 headerLayout =
                    SdpUtil.createHeaderEntryLayout(additionalBenefitVO.getHeader().getContents(), getContext(), false, null);
            if (headerLayout != null) {
                additionalBenefitHeader.addView(headerLayout);
                additionalBenefitHeader.setVisibility(VISIBLE);
            }
        }

        if (additionalBenefitVO.getFooter() != null &&
                CollectionUtil.isNotEmpty(additionalBenefitVO.getFooter().getContents())) {
            FlowLayoutV2 footerLayout =
                    SdpUtil.createHeaderEntryLayout(additionalBenefitVO.getFooter().getContents(), getContext(), false, null);
            if (footerLayout != null) {
                additionalBenefitFooter.addView(footerLayout);
                additionalBenefitFooter.setVisibility(VISIBLE);
            }
        }

        // Panels are bound last. They are skipped when the panel list is empty, but the header and
        // footer still show.
        bindAdditionalBenefitPanels(additionalBenefitVO);
    }

    @Override
    public void setCouponDownloadBtnClickable(boolean isClickable) {
        // Has no effect before the coupon button has been inflated.
        if (floatingCouponButton != null) {
            floatingCouponButton.setClickable(isClickable);
        }
    }

    @Override
    public void setFreshWholeSaleMessageBox(@Nullable MessageBoxVO messageBox) {
        // Passes the possibly null box straight to MessageBoxUtil.bindMessageBox.
        MessageBoxUtil.bindMessageBox(freshWholeSaleBox, messageBox);
    }

    @Override
    public void setLowestPriceDescription(@Nullable HeaderEntryVO lowestPriceDescription) {
        // Null hides both the arrow and the layout. Otherwise the layout is emptied and rebuilt
        // around a single header entry view.
        if (lowestPriceDescription == null) {
            lowestPriceDescriptionArrow.setVisibility(GONE);
            lowestPriceDescriptionLayout.setVisibility(GONE);
            return;
        }
        lowestPriceDescriptionLayout.setVisibility(VISIBLE);
        lowestPriceDescriptionLayout.removeAllViews();
        StyleVO style = lowestPriceDescription.getStyle();
        // The arrow is tinted with the style's background colour, with 0 as the fallback when
        // parsing fails. It is shown only when such a background is set.
        if (style != null && StringUtil.isNotEmpty(style.getBackground())) {
            ImageViewCompat.setImageTintList(lowestPriceDescriptionArrow,
                                                                  ColorStateList.valueOf(WidgetUtil.parseColorWithDefault(style.getBackground(), 0)));
            lowestPriceDescriptionArrow.setVisibility(VISIBLE);
        } else {
            lowestPriceDescriptionArrow.setVisibility(GONE);
        }

        if (style != null) {
            Drawable drawable = WidgetUtil.createStyleDrawable(style, getContext());
            if (drawable != null) {
                lowestPriceDescriptionLayout.setBackgroundDrawable(drawable);
            }
        }
        ViewGroup view = SdpUtil.createHeaderEntryView(getContext(), false, lowestPriceDescription, null);
        // When the entry view is a ConstraintLayout, its constraints are cloned, edited and
        // reapplied so that left_drawable sits at the start edge (horizontal bias 0).
        if (view instanceof ConstraintLayout) {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone((ConstraintLayout) view);
            constraintSet.setHorizontalBias(R.id.left_drawable, 0.0f);
            constraintSet.applyTo((ConstraintLayout) view);
        }
        lowestPriceDescriptionLayout.addView(view);
    }

    @Override
    public void setPaylaterPromotionInfo(@NonNull SdpPromotionBannerVO promotionBanner) {
        // Measures the message against the device width minus 74dp, as setPromotionBanner does, to
        // decide whether it wraps.
        boolean isWideText = this.paylaterPromotionBanner.getPaint() != null && Layout.getDesiredWidth(
                SdpTextUtil.toSpannedText(promotionBanner.getMessage()),
                this.promotionBanner.getPaint()) > (DeviceInfoSharedPref.getDeviceWidth() - WidgetUtil.dpToPx(74));
        SdpTextUtil.setWrappableText(this.paylaterPromotionBanner, promotionBanner.getMessage(), null, false, isWideText);
        ButtonWithIcon.ButtonWithIconAttrser.with(this.paylaterPromotionBanner)
                                            .setIconResource(StringUtil.isNotEmpty(promotionBanner.getLink()) ?
                                                       com.telvilia.mobile.design.R.drawable.dc_btn_arrow_right_blue : 0)
                                            .setIconSize(new ButtonIconHelper.Size(Utils.dpToPx(getContext(), 14), Utils.dpToPx(getContext(), 14)))
                                            .apply();
        // Tints the existing background drawable with the banner colour, falling back to the fixed
        // colour string given as the third argument.
        ImageUtils.tintDrawable(this.paylaterPromotionBanner.getBackground(), promotionBanner.getBgColor(), "FF346AFF");
    }

    @Override
    public void setPriceDropInfoMessageBox(@Nullable SdpPriceDropInfoVO priceDropInfo) {
        // Message-box form of the price-drop notice. A null notice or missing box hides both
        // forms. Otherwise the text-form views are hidden, and this box gets its text, optional
        // end icon, background colour and tap handler.
        if (priceDropInfo == null || priceDropInfo.getMessageBox() == null) {
            priceDropInfoText.setVisibility(GONE);
            priceDropInfoIcon.setVisibility(GONE);
            priceDropInfoMessageBoxContainer.setVisibility(GONE);
            return;
        }

        MessageBoxVO messageBox = priceDropInfo.getMessageBox();
        priceDropInfoText.setVisibility(GONE);
        priceDropInfoIcon.setVisibility(GONE);
        SdpTextUtil.setText(priceDropInfoMessageBoxText, messageBox.getText());
        if (messageBox.getEndIcon() != null) {
            SdpImageUtil.loadImage(priceDropInfoMessageBoxIcon, messageBox.getEndIcon().getUrl(), messageBox.getEndIcon().getWidth(),
                           messageBox.getEndIcon().getHeight(), false);
        }
        priceDropInfoMessageBoxLayout.setBackgroundColor(WidgetUtil.parseColor(messageBox.getBackgroundColor()));
        priceDropInfoMessageBoxContainer.setOnClickListener(this::onPriceDropMessageBoxClick);
        priceDropInfoMessageBoxContainer.setVisibility(VISIBLE);
    }

    @Override
    public void setPriceDropInfoText(@Nullable SdpPriceDropInfoVO priceDropInfo) {
        // Text form of the price-drop notice. It hides the message-box container, shows the text,
        // and shows the end icon only when one is given. The text and the icon share one tap
        // listener.
        if (priceDropInfo == null || priceDropInfo.getMessageBox() == null) {
            priceDropInfoMessageBoxContainer.setVisibility(GONE);
            priceDropInfoText.setVisibility(GONE);
            priceDropInfoIcon.setVisibility(GONE);
            return;
        }

        MessageBoxVO messageBox = priceDropInfo.getMessageBox();
        priceDropInfoMessageBoxContainer.setVisibility(GONE);
        priceDropInfoText.setText(SdpTextUtil.toSpannedText(messageBox.getText()));
        priceDropInfoText.setVisibility(VISIBLE);
        if (messageBox.getEndIcon() != null) {
            SdpImageUtil.loadImage(priceDropInfoIcon, messageBox.getEndIcon().getUrl(), messageBox.getEndIcon().getWidth(),
                           messageBox.getEndIcon().getHeight(), false);
            priceDropInfoIcon.setVisibility(VISIBLE);
        } else {
            priceDropInfoIcon.setVisibility(GONE);
        }

        OnClickListener listener = this::onPriceDropTextClick;
        priceDropInfoText.setOnClickListener(listener);
        priceDropInfoIcon.setOnClickListener(listener);
    }

    /**
     * Ignores the URL and the loaded flag. It posts playWowGif so the drawable check runs later on
     * the UI thread, not inside the loader callback.
     */
    private void onWowGifLoaded(String url, boolean loaded) {
        wowImg.post(this::playWowGif);
    }


    @Override
    public void setRetailGuaranteeVisible(boolean visible) {
        retailGuaranteeView.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void setSurveySummaryReviewData(@Nullable List<SizeReviewVO> surveyReviews) {
        // Clears first, so an empty or null list leaves the container empty.
        surveyReviewSummaryContainer.removeAllViews();
        if (CollectionUtil.isEmpty(surveyReviews)) {
            return;
        }

        // Caps the items at two. For example, a list of five reviews produces two item views, and
        // the second gets the 4dp top margin.
        int size = Math.min(2, surveyReviews.size());
        for (int i = 0; i < size; i++) {
            SizeReviewVO item = surveyReviews.get(i);
            SurveyReviewSummaryItemView orderView = new SurveyReviewSummaryItemView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            if (i > 0) {
                params.topMargin = surveyItemTopMargin;
            }

            surveyReviewSummaryContainer.addView(orderView, params);
            // Data is set after the item view has been added with its layout params.
            orderView.setData(item);
        }
    }

    @Override
    public void setSurveySummaryReviewVisible(boolean visible) {
        // Shown: top padding drops to 12dp and the bottom spacer appears. Hidden: both paddings
        // return to 16dp. The bottom padding is always 16dp.
        surveyReviewSummaryContainer.setVisibility(visible ? VISIBLE : GONE);
        if (visible) {
            setPadding(0, surveyTopPadding, 0, verticalPadding);
        } else {
            setPadding(0, verticalPadding, 0, verticalPadding);
        }
        surveyReviewSummaryContainerBottomSpace.setVisibility(visible ? VISIBLE : GONE);
    }

    private void onPriceDropMessageBoxClick(View v) {
        // Both price-drop forms report the same presenter.onPriceDropInfoImpression on tap.
        presenter.onPriceDropInfoImpression();
    }

    private void onPriceDropTextClick(View v) {
        presenter.onPriceDropInfoImpression();
    }

    private void onSimpleTextDialogClosed() {
        presenter.onPriceDropTooltipClick();
    }

    /**
     * Builds a popup fragment with an empty title, a close icon and no footer. Its body is a
     * TextView with 1.15 line spacing and 16dp side padding. The close button dismisses the popup
     * first and then runs the optional callback. Nothing happens without a context.
     */
    private void showTextAttributePopup(@Nullable List<TextAttributeVO> textAttributes, @Nullable Runnable onCloseListener) {
        Context context = getContext();

        if (context == null) {
            return;
        }

        PopUpDialogFragment dialog = PopUpDialogFragment.Companion.newInstance("",
                                                                     com.telvilia.mobile.rds.elements.R.drawable.rds_ic_close_outline,
                                                                     false,
                                                                     0,
                                                                     PopUpDialogFragment.FooterType.NONE,
                                                                     "",
                                                                     "");
        dialog.setOnCloseClickListener((View v) -> {
            dialog.dismiss();
            if (onCloseListener != null) {
                onCloseListener.run();
            }
        });
        TextView textView = new TextView(context);
        textView.setLineSpacing(0f, 1.15f);
        textView.setPadding(Dp.toPx(16, context), 0, Dp.toPx(16, context), 0);
        SdpTextUtil.setText(textView, textAttributes);
        dialog.setBodyView(textView);
        dialog.show(context, "SimpleTextDialog");
    }

    private void bindCcid(@NonNull PriceExpressionDTO priceExpression, boolean outOfStock) {
        // The card row shows when there is a badge image or badge text. The image loads only with
        // a badge. Unlike the cashback row, discountFlowLayout is left untouched.
        if (priceExpression.getCCIDBadge() == null && CollectionUtil.isEmpty(priceExpression.getCCID())) {
            ccidLayout.setVisibility(GONE);
        } else {
            ccidLayout.setVisibility(VISIBLE);
            SdpTextUtil.setTextAttributes(ccidText, priceExpression.getCCID(), outOfStock);
            if (priceExpression.getCCIDBadge() != null) {
                SdpImageUtil.loadImage(ccidImage, priceExpression.getCCIDBadge().getUrl(),
                               priceExpression.getCCIDBadge().getWidth(),
                               priceExpression.getCCIDBadge().getHeight(), outOfStock);
            }
        }
    }

    private void bindWowCashBack(@NonNull PriceExpressionDTO priceExpression, boolean outOfStock) {
        // The cashback row shows when there is a badge image or cashback text, and it also reveals
        // discountFlowLayout. The help arrow appears only for a badge with a help URL; with no
        // badge its visibility is left as it was. An impression is logged on every bind that shows
        // the row.
        if (priceExpression.getWowCashBackBadge() == null &&
                CollectionUtil.isEmpty(priceExpression.getWowCashBack())) {
            wowCashBackInfo.setVisibility(GONE);
        } else {
            discountFlowLayout.setVisibility(VISIBLE);
            wowCashBackInfo.setVisibility(VISIBLE);
            SdpTextUtil.setTextAttributes(rocketWowCashPromotion, priceExpression.getWowCashBack(), outOfStock);

            SdpResourceVO badgeImage =  priceExpression.getWowCashBackBadge();
            if (badgeImage != null) {
                SdpImageUtil.loadImage(rocketWowCashPromotionIcon, badgeImage.getUrl(), badgeImage.getWidth(), badgeImage.getHeight(), outOfStock);

                if (StringUtil.isNotEmpty(badgeImage.getHelpUrl())) {
                    rocketWowCashPromotionArrow.setVisibility(VISIBLE);
                } else {
                    rocketWowCashPromotionArrow.setVisibility(GONE);
                }
            }
            presenter.logWowCashBackImpression();

        }
    }

    private final void onBtfCouponClick(View button) {
        // Reports the coupon download with the type string "btf".
        presenter.onCouponDownloadClickWithType("btf");
    }


    private void playWowGif() {
        // Non-GIF drawables are left alone. A GIF is capped at 10 loops.
        if (wowImg.getDrawable() instanceof GifDrawable) {
            ((GifDrawable) wowImg.getDrawable()).setLoopCount(10);
        }
    }

    /**
     * Set as the inner click listener when panel item views are built. It acts only on views
     * tagged with a HeaderEntryVO whose action type is POPUP_COUPON_LIST, opening the coupon
     * download and logging the click. Other taps fall through silently.
     */
    private void onAdditionalBenefitClick(View v) {
        if (v != null && v.getTag() instanceof HeaderEntryVO) {
            HeaderEntryVO headEntry = (HeaderEntryVO) v.getTag();
            if ("POPUP_COUPON_LIST".equals(headEntry.getActionType())) {
                presenter.onCouponDownloadClick();

                presenter.sendBypassClickLog(headEntry.getLogging());
            }
        }
    }

    /**
     * A price policy list sets type 1 and puts the icon on the first price that is present, in
     * this order: original or discount rate, then sale, then final. With none of those, no icon
     * shows and the type is -1. Without policies, an original price description puts the icon on
     * the original price with type 0. For example, policies with only a sale price show the sale
     * icon with type 1.
     */
    private void bindPriceInfoIcons(@NonNull PriceExpressionDTO priceExpression, boolean outOfStock) {
        if (CollectionUtil.isNotEmpty(priceExpression.getGppuPricePolicy())) {
            pricePolicyType = 1;
            if (CollectionUtil.isNotEmpty(priceExpression.getOriginalPrice()) || CollectionUtil.isNotEmpty(priceExpression.getDiscountRate())) {
                setPriceInfoIconVisibility(true, false, false, outOfStock);
            } else if (CollectionUtil.isNotEmpty(priceExpression.getSalePrice())) {
                setPriceInfoIconVisibility(false, true, false, outOfStock);
            } else if (CollectionUtil.isNotEmpty(priceExpression.getFinalPrice())) {
                setPriceInfoIconVisibility(false, false, true, outOfStock);
            } else {
                setPriceInfoIconVisibility(false, false, false, outOfStock);
                pricePolicyType = -1;
            }
        } else if (CollectionUtil.isNotEmpty(priceExpression.getOriginalPriceDesc())) {
            setPriceInfoIconVisibility(true, false, false, outOfStock);
            pricePolicyType = 0;
        } else {
            setPriceInfoIconVisibility(false, false, false, outOfStock);
            pricePolicyType = -1;
        }
    }

    /**
     * Every icon is dimmed to alpha 0.4 when out of stock, even hidden ones, so the alpha is
     * already right when it becomes visible.
     */
    private void setPriceInfoIconVisibility(boolean showOriginPriceFlag, boolean showSaleFlag, boolean showFinalFlag, boolean outOfStock) {
        originPriceInfoIcon.setVisibility(showOriginPriceFlag ? VISIBLE : GONE);
        originPriceInfoIcon.setAlpha(outOfStock ? 0.4f : 1f);
        salesPriceInfoIcon.setVisibility(showSaleFlag ? VISIBLE : GONE);
        salesPriceInfoIcon.setAlpha(outOfStock ? 0.4f : 1f);
        finalPriceInfoIcon.setVisibility(showFinalFlag ? VISIBLE : GONE);
        finalPriceInfoIcon.setAlpha(outOfStock ? 0.4f : 1f);
    }

    private void onBenefitItemClick(SdpAdditionalBenefitItemVO panelItem, View view) {
        // The tapped view is not used; only the panel item decides the action.
        handleBenefitClick(panelItem);
    }

    private void bindAdditionalBenefitPanels(SdpAdditionalBenefitVO additionalBenefitVO) {
        // An empty panel list returns before the layout is touched, so panels from an earlier bind
        // stay until resetPriceView.
        if (CollectionUtil.isEmpty(additionalBenefitVO.getPanelList())) {
            return;
        }

        additionalBenefitLayout.removeAllViews();
        additionalBenefitLayout.setVisibility(VISIBLE);
        View.OnClickListener panelClickListener = this::onAdditionalBenefitClick;
        for (SdpAdditionalBenefitItemVO panelItem : additionalBenefitVO.getPanelList()) {
            if (panelItem != null) {
                // Each panel gets two listeners: inner views use onAdditionalBenefitClick, and the
                // whole row goes through handleBenefitClick. Null items and items that produce no
                // view are skipped.
                ViewGroup panelItemView =
                        SdpUtil.createAdditionalBenefitItemView(panelItem, getContext(), additionalBenefitVO.getDimmed(), panelClickListener);
                if (panelItemView == null) {
                    continue;
                }

                panelItemView.setOnClickListener(v -> onBenefitItemClick(panelItem, v));

                additionalBenefitLayout.addView(panelItemView);
            }
        }

        // Only the first panel item's style sets the background of the whole panel layout. A null
        // first item or null style leaves the background unchanged.
        if (CollectionUtil.hasIndex(additionalBenefitVO.getPanelList(), 0)) {
            SdpAdditionalBenefitItemVO item = additionalBenefitVO.getPanelList()
                                                                 .get(0);
            if (item != null) {
                StyleVO styleVO = item.getStyle();
                if (styleVO != null) {
                    Drawable bgDrawable = WidgetUtil.createStyleDrawable(styleVO, getContext());
                    if (bgDrawable != null) {
                        additionalBenefitLayout.setBackgroundDrawable(
                                bgDrawable);
                    }
                }
            }
        }

        if (additionalBenefitVO.getLogging() != null) {
            presenter.sendBypassImpressionLog(additionalBenefitVO.getLogging());
        }
    }

    /**
     * Priority is the item's scheme URI first. Next, when the item has neither an action type nor
     * a scheme URI, the right button's POPUP_COUPON_LIST or scheme URI is used. Last, the item's
     * own POPUP_COUPON_LIST. For example, an item with no scheme and no action whose right button
     * has POPUP_COUPON_LIST opens the coupon download.
     */
    private void handleBenefitClick(SdpAdditionalBenefitItemVO benefitItemVO) {
        HeaderEntryVO rightButton = null;
        LoggingVO bypassLoggingVO = null;
        if (StringUtil.isNotEmpty(benefitItemVO.getSchemeUri())) {
            schemeHandler.get().handle(getContext(), benefitItemVO.getSchemeUri());
        } else if (StringUtil.isEmpty(benefitItemVO.getActionType()) && StringUtil.isEmpty(benefitItemVO.getSchemeUri())) {
            rightButton = benefitItemVO.getRightButton();
            if (rightButton != null) {
                if ("POPUP_COUPON_LIST".equals(rightButton.getActionType())) {
                    presenter.onCouponDownloadClick();
                } else if (StringUtil.isNotEmpty(rightButton.getSchemeUri())) {
                    schemeHandler.get().handle(getContext(), rightButton.getSchemeUri());
                }
            }
        } else if ("POPUP_COUPON_LIST".equals(benefitItemVO.getActionType())) {
            presenter.onCouponDownloadClick();
        }

        // The item's logging wins over the right button's. The right button's logging can only
        // apply in the second branch, and the click log is sent even when both are null.
        if (benefitItemVO.getLogging() != null) {
            bypassLoggingVO = benefitItemVO.getLogging();
        } else if (rightButton != null && rightButton.getLogging() != null) {
            bypassLoggingVO = rightButton.getLogging();
        }
        presenter.sendBypassClickLog(bypassLoggingVO);
    }

    @Override
    public void setWowImageDescription(@Nullable SdpImageDescription description, boolean outOfStock) {
        // A null description changes nothing. The icon is decided first because the text's bottom
        // margin reads its visibility: 2dp with the icon, 0 without. Both stay hidden when out of
        // stock.
        if (description != null) {
            if (description.getImage() != null && !outOfStock) {
                deliveryBadgeIcon.setVisibility(VISIBLE);
                SdpImageUtil.loadImage(deliveryBadgeIcon, description.getImage().getUrl(), description.getImage().getWidth(), description.getImage().getHeight(), false);
            } else {
                deliveryBadgeIcon.setVisibility(GONE);
            }
            if (CollectionUtil.isNotEmpty(description.getDescription()) && !outOfStock) {
                int margin = deliveryBadgeIcon.getVisibility() == VISIBLE ? 2 : 0;
                ((ViewGroup.MarginLayoutParams) deliveryBadgeDescription.getLayoutParams()).bottomMargin = Dp.getPx(getContext(), margin);
                SdpTextUtil.setTextAttributes(deliveryBadgeDescription, description.getDescription(), false);
                deliveryBadgeDescription.setVisibility(VISIBLE);
            } else {
                deliveryBadgeDescription.setVisibility(GONE);
            }
        }
    }

    @Override
    public void setFinalPriceExpression(@Nullable PriceExpressionDTO priceExpression, boolean outOfStock) {
        // With a badge, the flow layout breaks after the delivery icon when that icon is showing,
        // or after the description otherwise. This reads the visibility left by
        // setWowImageDescription.
        if (priceExpression != null && priceExpression.getWowBadge() != null) {
            if (deliveryBadgeIcon.getVisibility() == GONE) {
                finalPriceFlowLayout.removeLineBreak(deliveryBadgeIcon.getId());
                finalPriceFlowLayout.addLineBreak(deliveryBadgeDescription.getId());
            } else {
                finalPriceFlowLayout.removeLineBreak(deliveryBadgeDescription.getId());
                finalPriceFlowLayout.addLineBreak(deliveryBadgeIcon.getId());
            }

            if (StringUtil.isEmpty(priceExpression.getWowBadge().getUrl())) {
                wowImg.setVisibility(GONE);
            } else {
                wowImg.setVisibility(VISIBLE);
                wowImgAndFinalPriceLabelContainer.setVisibility(VISIBLE);
                // The badge is sized from the API's width and height, converted from dp to pixels.
                // Animated badges load as a GIF, with a callback that caps the loop count.
                ImageOption option = ImageLoader.getInstance().load(priceExpression.getWowBadge().getUrl());
                //간냥온 이미지 API 기반 사이즈 할당
                option.setSize(Dp.toPx(priceExpression.getWowBadge().getWidth(), getContext()),
                         Dp.toPx(priceExpression.getWowBadge().getHeight(), getContext()));
                if (priceExpression.getWowBadge().isAnimation()) {
                    option.asGif().intoWithListener(wowImg, this::onWowGifLoaded);
                } else {
                    option.into(wowImg);
                }
                wowImg.setAlpha(outOfStock ? 0.4f : 1f);
            }
        } else {
            // Without a badge, the image is hidden and both possible line breaks are removed.
            wowImg.setVisibility(GONE);
            finalPriceFlowLayout.removeLineBreak(deliveryBadgeIcon.getId());
            finalPriceFlowLayout.removeLineBreak(deliveryBadgeDescription.getId());
        }
    }

    @Override
    public void setInitParams(@NonNull InitParams initParams) {
        // Fills placeholder prices from InitParams before the full price expression arrives: the
        // original price is grey, size 14 and struck through. The sale price goes into the final
        // price view with the highlight colour at size 18. Later setPriceExpression calls
        // overwrite these views.
        SdpTextUtil.StyleBuilder.create(salesDiscountRate)
                    .appendText(initParams.discountRate)
                    .apply();
        SdpTextUtil.StyleBuilder.create(salesOriginPriceText)
                    .appendText(initParams.originalPrice)
                    .setColor(OOS_COLOR)
                    .setFontSize(14)
                    .setStrikethrough()
                    .apply();
        SdpTextUtil.StyleBuilder.create(finalPrice)
                    .appendText(initParams.salePrice)
                    .setColor(HIGHLIGHT_COLOR)
                    .setFontSize(18)
                    .apply();
        SdpTextUtil.StyleBuilder.create(finalUnitPriceText)
                    .appendText(initParams.unitPrice)
                    .setColor(HIGHLIGHT_COLOR)
                    .setFontSize(14)
                    .apply();
        SdpTextUtil.StyleBuilder.create(cashPromotion)
                    .appendText(initParams.benefitBadge)
                    .apply();
    }

}
