/*
 * Shows the top block of a product detail screen: the product name, a badge row, the star rating,
 * attribute lines, a size review, authors and a sales ranking. BaseInfoPresenter2 holds the logic,
 * and this view mostly sets widget state through the BaseInfoInterface2 methods. Clicks and scroll
 * events go back to the presenter, and tooltips are shown through presenter.showRdsTooltip. Costly
 * parts are built on first need: the badge view is added by ensureBadgeView, and the authors and
 * top-selling rows are inflated from view stubs. Two flags keep the top-brand and price-drop
 * tooltips anchored to the badge's screen position on scroll and layout until they are dismissed.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.BadgeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.SpannedToolTipVO;
import com.telvilia.mobile.common.dto.widget.ToolTipVO;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductIdInfoVO;
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider;
import com.telvilia.mobile.domain.review.common.module.ReviewModule;
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.R2;
import com.telvilia.mobile.domain.sdp.common.model.dto.InitParams;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAuthorVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpPickInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpPreOrderInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpResourceVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpSizeChartVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpTopBrandInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpTopSellingInfo;
import com.telvilia.mobile.domain.sdp.common.model.dto.SizeReviewVO;
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil;
import com.telvilia.mobile.domain.sdp.interstellar.presenter.BaseInfoPresenter2;
import com.telvilia.mobile.domain.sdp.interstellar.widget.AuthorsView;
import com.telvilia.mobile.domain.sdp.interstellar.widget.OnAuthorClickListener;
import com.telvilia.mobile.domain.sdp.interstellar.widget.OnReviewClickListener;
import com.telvilia.mobile.domain.sdp.interstellar.widget.tooltip.TooltipParams;
import com.telvilia.mobile.domain.sdp.util.SdpUtil;
import com.telvilia.mobile.domain.sdp.view.BaseInfoBadgeView2;
import com.telvilia.mobile.domain.sdp.widget.OnScrollChangedListener;
import com.telvilia.mobile.domain.sdp.widget.ReviewView;
import com.telvilia.mobile.domain.search.common.module.SearchModule;
import com.telvilia.mobile.foundation.mvp.MvpRelativeLayout;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.rds.parts.StarRating;
import com.telvilia.mobile.rds.parts.Tooltip;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

/**
 * Many setters create the badge view on demand, but setBadge, setBizBadge, setFreshWholeSaleBadge,
 * hideSizeReview, showToolTip and hideSubtitle only act on a badge view that already exists. They
 * must therefore run after a call that creates it, such as setRating or setBrandBadge.
 */
public class BaseInfoView2 extends MvpRelativeLayout<BaseInfoInterface2, BaseInfoPresenter2> implements BaseInfoInterface2, PreloadView,
        OnAuthorClickListener, OnReviewClickListener, OnScrollChangedListener {

    /**
     * Its type decides whether setAttributeOrder works: the reordering runs only when the inflated
     * view is a FlexboxLayout.
     */
    @BindView(R2.id.attribute_layout)
    View attributeLayout;
    @BindView(R2.id.base_attribute)
    TextView baseAttribute;
    /**
     * Found by id in init and inflated at most once by setAuthors. After inflation, ViewStub
     * forwards setVisibility to the inflated view, which setAuthorsVisible relies on.
     */
    ViewStub authorsStub;
    @Nullable
    private StarRating starRating;
    @Nullable
    private ReviewView reviewView;
    @Nullable
    BaseInfoBadgeView2 badgeView;
    @BindView(R2.id.flexible_attribute_layout)
    FlexibleAttributeViews flexibleAttrViews;
    @Nullable
    AuthorsView authorsView;
    @Nullable
    private ReviewNavigator reviewNavigator;
    @Nullable
    LinearLayout reviewContainer;
    /**
     * Inflated on the first non-null setTopSellingInfo call.
     */
    ViewStub topSellingStub;
    @Nullable
    FlexboxLayout topSellingLayout;
    @Nullable
    ViewGroup salesRankingLayout;
    @BindView(R2.id.name_text)
    TextView nameText;
    @BindView(R2.id.second_attribute)
    TextView secondAttribute;
    @BindView(R2.id.size_chart)
    SizeReviewChartView sizeChartLayout;
    /**
     * Starts as the size_review view, but setSizeChartVisible can point it at the
     * size_chart_review view inside sizeChartLayout. Later data, visibility and tooltip calls go
     * to whichever instance is current.
     */
    @BindView(R2.id.size_review)
    SizeReviewView sizeReviewView;

    /**
     * These two flags gate updateTopBrandTooltipPosition and updatePriceDropTooltipPosition. The
     * show methods set them, and the tooltip click actions clear them.
     */
    private boolean topBrandTooltipShown = false;
    private boolean priceDropTooltipShown = false;
    @NonNull
    private final ModuleLazy<ReviewModelProvider> reviewModelProvider = new ModuleLazy<>(ReviewModule.REVIEW_MODEL_PROVIDER);
    /**
     * Added to the view tree observer each time hideBrandInfo runs, so every global layout
     * re-anchors the top-brand tooltip. onDetachedFromWindow removes it.
     */
    @NonNull
    private final ViewTreeObserver.OnGlobalLayoutListener topBrandLayoutListener = () -> updateTopBrandTooltipPosition();

    /**
     * A tap on the top-brand badge opens its tooltip by going through hideBrandInfo, which
     * measures and shows it.
     */
    private void onTopBrandBadgeClick(View v) {
        hideBrandInfo();
    }

    private void ensureBadgeView() {
        // Runs at most once per view. Later calls return at once, so every setter can call it
        // freely.
        if (badgeView == null) {
            badgeView = new BaseInfoBadgeView2(getContext());
            // A generated id is needed because the name text below is positioned relative to this
            // view through BELOW.
            badgeView.setId(WidgetUtil.IdGen.generateId());
            LayoutParams badgeLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            addView(badgeView, badgeLp);
            // Moves the name text under the new badge row with an 8 dp gap.
            // setBrandShopInfoVisible may later raise this to 12 dp.
            RelativeLayout.LayoutParams textLp = (RelativeLayout.LayoutParams) nameText.getLayoutParams();
            textLp.topMargin = Dp.toPxFromView(this, 8);
            textLp.addRule(BELOW, badgeView.getId());
            // Binds again after the badge view is added, so lookups by id now also search its
            // subtree.
            ButterKnife.bind(this);
        }
    }

    private void onReviewRatingClick(View v) {
        getPresenter().onReviewClick();
    }

    private void showTopBrandTooltip(View v) {
        // Used as the deferred path of hideBrandInfo, once the badge reports it has loaded and can
        // be measured.
        presenter.showRdsTooltip(buildTopBrandTooltip(v));
    }

    /**
     * view must be measured before called.
     *
     * @param view view to be anchor to show tooltip
     * @return tooltipParams
     */
    private TooltipParams.Display buildTopBrandTooltip(@NonNull View view) {
        // Uses the presenter's text when it is not empty, otherwise the bundled string. The arrow
        // offset is half the measured width with integer division, so a 45 px wide badge gives 22.
        // Tapping the tooltip clears topBrandTooltipShown.
        TooltipParams.Display.Builder builder = new TooltipParams.Display.Builder("TOP_BRAND")
                .withStyle(Tooltip.Style.LARGE_MULTI_LINE)
                .withText(StringUtil.isNotEmpty(getPresenter().getTopBrandTooltipText()) ? getPresenter().getTopBrandTooltipText() : SdpUtil.getStringOrEmpty(R.string.sdp_top_brand_badge_tooltip))
                .withEndIcon(ContextCompat.getDrawable(getContext(), com.telvilia.mobile.rds.elements.R.drawable.rds_ic_close_outline))
                .withEndIconPosition(Tooltip.EndIconPosition.TOP)
                .withArrowPosition(Tooltip.ArrowPosition.BOTTOM_START)
                .withArrowOffset(view.getMeasuredWidth() / 2)
                .withClickAction(this::onTopBrandTooltipDismissed);

        return builder.build();
    }

    private void onTopBrandTooltipDismissed() {
        // Once cleared, scroll and layout callbacks stop moving the top-brand tooltip.
        topBrandTooltipShown = false;
    }

    private void onPriceDropClick(View v) {
        getPresenter().onPriceDropTooltipClick();
    }

    private void setAttributeText(@NonNull TextView attrText, @Nullable String label, @Nullable String text) {
        // With neither part present, the line is hidden rather than shown empty.
        if (StringUtil.isEmpty(label) && StringUtil.isEmpty(text)) {
            attrText.setVisibility(GONE);
            return;
        }

        // Builds "label text" with one space between them only when both exist. For example, label
        // "Size" and text "M" give "Size M".
        SpannableStringBuilder ssb = new SpannableStringBuilder();

        if (StringUtil.isNotEmpty(label)) {
            ssb.append(label);
        }

        if (StringUtil.isNotEmpty(text)) {
            if (StringUtil.isNotEmpty(label)) {
                ssb.append(" ");
            }

            SpannableStringBuilder textSpannable = new SpannableStringBuilder(text);
            textSpannable.setSpan(new StyleSpan(Typeface.NORMAL), 0, textSpannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(textSpannable);
        }


        // The label gets gray and the rest gets black. For "Size M", gray covers 0–4 and black
        // covers 4–6, so the space is black. With a null label, labelLength is 0, the gray span is
        // empty and the whole string is black.
        int labelLength = label != null ? label.length() : 0;
        ForegroundColorSpan labelForeground = new ForegroundColorSpan(WidgetUtil.getColor(getResources(), com.telvilia.mobile.commonui.R.color.gray_777777));
        ForegroundColorSpan textForeground = new ForegroundColorSpan(WidgetUtil.getColor(getResources(), com.telvilia.mobile.commonui.R.color.black_111111));
        ssb.setSpan(labelForeground, 0, labelLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(textForeground, labelLength, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        attrText.setText(ssb);
        attrText.setVisibility(VISIBLE);
    }

    /**
     * 클합픽 툴팁 클릭
     *
     * @param pickInfo pickInfo
     * @param view     view
     */
    private void onPickInfoClick(SdpPickInfoVO pickInfo, View view) {
        // setPickInfo installs this handler only when the badge text is not empty, so getBadge()
        // is non-null here.
        presenter.showCoupickTooltip(pickInfo.getBadge().getText(), true);
    }

    private void setAttributeOrder(boolean isOneSize) {
        // Layouts that are not a FlexboxLayout have no flex order to adjust, so nothing happens.
        if (!(attributeLayout instanceof FlexboxLayout)) {
            return;
        }
        FlexboxLayout flexboxLayout = (FlexboxLayout) attributeLayout;
        for (int i = 0; i < flexboxLayout.getChildCount(); i++) {
            View view = flexboxLayout.getChildAt(i);
            // Finds the attribute TextView whose text contains the size label. It then copies that
            // view's flex order onto the current sizeReviewView so the two sit at the same
            // position. This needs sizeReviewView to have FlexboxLayout params.
            if (view instanceof TextView && ((TextView) view).getText().toString().contains(getResources().getString(R.string.sdp_size_attribute_text))) {
                FlexboxLayout.LayoutParams sizeLp = (FlexboxLayout.LayoutParams) sizeReviewView.getLayoutParams();
                FlexboxLayout.LayoutParams lp = (FlexboxLayout.LayoutParams) view.getLayoutParams();
                sizeLp.setOrder(lp.getOrder());
                sizeReviewView.setLayoutParams(sizeLp);
                // For a single size, adds a 4 dp right margin after the size text.
                if (isOneSize) {
                    lp.rightMargin = Dp.toPx(getContext(), 4);
                }
            }
        }
    }

    private void showPriceDropTooltip(View v, SpannedToolTipVO spannedToolTipVO) {
        presenter.showRdsTooltip(buildPriceDropTooltip(v, spannedToolTipVO));
    }

    private void updateRating(double rating, String reviewCount) {
        // Both views come from the badge view's review container. Before setRating has looked them
        // up, this does nothing.
        if (starRating == null || reviewContainer == null) return;
        // A count made only of digits is formatted by NumberUtil, for example "1234". Any other
        // text, such as "999+", is shown unchanged.
        String reviewCountText = (reviewCount != null && TextUtils.isDigitsOnly(reviewCount)) ? NumberUtil.formatNumber(reviewCount) : reviewCount;
        starRating.setRating(rating);
        starRating.setEndTextWithBracket(reviewCountText);
        starRating.setVisibility(VISIBLE);
        reviewContainer.setVisibility(VISIBLE);
    }

    public BaseInfoView2(@NonNull Context context) {
        super(context);
        init();
    }

    public BaseInfoView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Inflates the layout into this view itself, then binds the annotated fields against that
        // root.
        View root = RelativeLayout.inflate(getContext(), R.layout.sdp_inc_base_info_view2, this);
        ButterKnife.bind(this, root);
        setClickable(true);
        // Created once per view from the lazily resolved review module. setReviewProductInfo uses
        // it.
        reviewNavigator = reviewModelProvider.get().createNavigator(getContext());
        // Stubs are looked up by id before inflation. Their inflated views replace them later in
        // setAuthors and setTopSellingInfo.
        authorsStub = findViewById(R.id.authors_info);
        topSellingStub = findViewById(R.id.review_and_top_selling_container_stub);
        // Despite the name, setMargins sets padding: 16 dp on the sides and top, none at the
        // bottom.
        setMargins(16, 16, 16, 0);
    }

    @Override
    public void showSizeChart(@NonNull SdpSizeChartVO sizeChart) {
        // Binding data does not change visibility. setSizeChartVisible controls whether this
        // layout and its button are shown.
        sizeChartLayout.setSizeChartButton(sizeChart);
    }

    @Override
    public void onScrollChanged2(@NonNull NestedScrollView scrollView, int l, int t, int oldL, int oldT, int diffY) {
        // The presenter gets the scroll first. Then any tooltips still shown are moved to follow
        // their anchors.
        presenter.onScrollChanged(l, t, oldL, oldT, diffY);

        if (topBrandTooltipShown) {
            updateTopBrandTooltipPosition();
        }
        if (priceDropTooltipShown) {
            updatePriceDropTooltipPosition();
        }

        // Goes to whichever size review instance setSizeChartVisible selected last.
        sizeReviewView.updateTooltipPosition();
    }

    @Override
    public void setBadge(@Nullable BadgeVO priceDrop) {
        if (badgeView != null) {
            badgeView.setPriceDropBadge(priceDrop);
            // The listener is installed even when priceDrop is null.
            badgeView.setOnPriceDropClickListener(v -> onPriceDropClick(v));
        }
    }

    @Override
    public void onAuthorClick(@NonNull String authorUrl) {
        getPresenter().onAuthorClick(authorUrl);
    }

    @Override
    public void hideBrandInfo() {
        if (badgeView != null) {
            View topBrandBadgeView = badgeView.getTopBrandBadgeView();
            // An unlaid-out badge reports width 0. An unspecified measure gives it a natural width
            // so the tooltip arrow can be placed.
            if (topBrandBadgeView.getMeasuredWidth() == 0) {
                topBrandBadgeView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            }
            // Registered before showing, so the next layout pass moves the tooltip to the badge's
            // final screen position.
            getViewTreeObserver().addOnGlobalLayoutListener(topBrandLayoutListener);

            // If the badge still has no width, for example before its content has loaded, showing
            // waits for the badge view's loaded callback.
            if (topBrandBadgeView.getMeasuredWidth() > 0) {
                presenter.showRdsTooltip(buildTopBrandTooltip(topBrandBadgeView));
            } else {
                badgeView.setTopBrandBadgeLoadedListener(() -> showTopBrandTooltip(topBrandBadgeView));
            }
            // Set on both paths, so scroll tracking starts even while showing is deferred.
            topBrandTooltipShown = true;
        }
    }

    @Override
    public void setTextVisibility(boolean isAttributeVisible, boolean isScorePointVisible) {
        // The review view's top margin is 8 dp when either line above it is visible, otherwise 4
        // dp. It is converted to pixels before being applied.
        int padding = 4;
        // The margin is changed only when reviewView exists and sits directly in this
        // RelativeLayout.
        if (reviewView != null && reviewView.getLayoutParams() instanceof LayoutParams) {
            LayoutParams lp = (LayoutParams) reviewView.getLayoutParams();
            if (isAttributeVisible || isScorePointVisible) padding = 8;
            lp.topMargin = Dp.toPx(getContext(), padding);
            reviewView.setLayoutParams(lp);
        }

        // The attribute row is hidden only when both flags are false.
        if (!isAttributeVisible && !isScorePointVisible) {
            attributeLayout.setVisibility(View.GONE);
        } else {
            attributeLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideSizeReview() {
        if (badgeView != null) {
            // Removes the top-brand tooltip by its tag on the badge view.
            SdpUtil.removeTaggedToolTip(badgeView, "TAG_TOOLTIP_TOP_BRAND");
        }
    }

    @Override
    public void showSpannedToolTip(@Nullable SpannedToolTipVO toolTipVO) {
        // Needs both a badge view and content. Otherwise no tooltip is shown and no impression is
        // logged.
        if (badgeView == null || toolTipVO == null) return;
        View v = badgeView.getPriceDropView();
        if (v == null) {
            return;
        }
        // Uses the same measure, show-or-defer pattern as hideBrandInfo, anchored on the
        // price-drop view.
        if (v.getMeasuredWidth() == 0) {
            v.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        }
        getViewTreeObserver().addOnGlobalLayoutListener(priceDropLayoutListener);

        if (v.getMeasuredWidth() > 0) {
            presenter.showRdsTooltip(buildPriceDropTooltip(v, toolTipVO));
        } else {
            badgeView.setPriceDropLoadedListener(() -> showPriceDropTooltip(v, toolTipVO));
        }
        priceDropTooltipShown = true;
        // Logged on every call, including when showing is deferred to the loaded callback.
        presenter.logPriceDropTooltipImpression();
    }

    @Override
    public void setImage(@Nullable ImageVO wowResource, boolean wowCancelExposure) {
        // A null resource leaves the badge view untouched and does not create it.
        if (wowResource != null) {
            ensureBadgeView();
            if (badgeView != null) {
                badgeView.setWowHomeFittingBadge(wowResource, wowCancelExposure);
            }
        }
    }

    @Override
    public void setReviewProductInfo(@NonNull ReviewProductIdInfoVO reviewProductIdInfoVO) {
        if (reviewNavigator != null) {
            // Requires the view's context to be an Activity, because it is cast directly for the
            // navigator.
            reviewNavigator.openReview((Activity) getContext(), reviewProductIdInfoVO);
        }
    }

    @Override
    public void showToolTip(@NonNull ToolTipVO toolTipVO, boolean boundAction) {
        if (badgeView != null) {
            // Removes any top-brand tooltip first. The coupick tooltip is then toggled, and the
            // result tells whether it is now shown.
            SdpUtil.removeTaggedToolTip(badgeView, "TAG_TOOLTIP_TOP_BRAND");
            boolean isShow = SdpUtil.toggleToolTip(toolTipVO, badgeView, "TAG_TOOLTIP_COUPICK");
            // The presenter learns the new state only when boundAction is true.
            if (boundAction) presenter.onCoupickTooltipToggled(isShow);
        }
    }

    /**
     * setLabelPair, setSubtitles and setFlexibleAttribute share the attribute area. The two fixed
     * lines and the flexible view hide each other.
     */
    @Override
    public void setLabelPair(@NonNull String label, @NonNull String text) {
        setAttributeText(secondAttribute, label, text);
        flexibleAttrViews.setVisibility(View.GONE);
    }

    @Override
    public void hideCarrierBadges() {
        flexibleAttrViews.setVisibility(View.GONE);
        baseAttribute.setVisibility(View.GONE);
        secondAttribute.setVisibility(View.GONE);
    }

    @NonNull
    @Override
    public BaseInfoPresenter2 createPresenter() {
        // The presenter is tied to the host context's hashCode and to the search data store from
        // the module manager.
        return new BaseInfoPresenter2(getContext().hashCode(), ModuleManager.get(SearchModule.SEARCH_DATA_STORE));
    }

    @Override
    public void setMargins(int left, int top, int right, int bottom) {
        // Each value is treated as dp, converted to pixels, and applied as this view's padding.
        setPadding(Dp.toPx(getContext(), left),
                Dp.toPx(getContext(), top),
                Dp.toPx(getContext(), right),
                Dp.toPx(getContext(), bottom));
    }

    @NonNull
    private final ViewTreeObserver.OnGlobalLayoutListener priceDropLayoutListener = () -> updatePriceDropTooltipPosition();

    private void updatePriceDropTooltipPosition() {
        // Anchors on the whole badge view's screen position, not on the price-drop child.
        if (priceDropTooltipShown && badgeView != null) {
            int[] location = new int[2];
            View priceDrop = badgeView;
            priceDrop.getLocationOnScreen(location);
            // Raises the anchor by 4 converted through Dp.toPx. If that yields 12, a view at (32,
            // 500) passes (32, 488).
            presenter.showPriceDropRdsTooltip(location[0], location[1] - Dp.toPx(getContext(), 4));
        }
    }

    private void updateTopBrandTooltipPosition() {
        if (topBrandTooltipShown && badgeView != null) {
            View topBrandBadgeView = badgeView.getTopBrandBadgeView();
            int[] location = new int[2];
            topBrandBadgeView.getLocationOnScreen(location);
            // Passes the top-brand badge's screen x and its y raised by the same 4 dp amount.
            presenter.showTopBrandRdsTooltip(location[0], location[1] - Dp.toPx(getContext(), 4));
        }
    }

    /**
     * Runs when the price-drop tooltip is tapped. Clearing the flag stops repositioning, and the
     * tap is logged.
     */
    public void onPriceDropTooltipDismissed() {
        priceDropTooltipShown = false;
        presenter.logPriceDropTooltipClick();
    }

    /**
     * Fixed at 300 dp wide, with text built from the descriptions. The arrow offset adds the
     * view's x in its parent to half its width and rounds. For example, x 20 and width 45 give
     * 42.5, which rounds to 43.
     */
    @NonNull
    private TooltipParams.Display buildPriceDropTooltip(@NonNull View v, @NonNull SpannedToolTipVO spannedToolTipVO) {
        TooltipParams.Display.Builder builder = new TooltipParams.Display.Builder("PRICE_DROP")
                .withStyle(Tooltip.Style.LARGE_MULTI_LINE)
                .withWidth(Dp.toPixels(300, getContext()))
                .withText(SdpTextUtil.buildText(spannedToolTipVO.getDescriptions()))
                .withEndIcon(ContextCompat.getDrawable(getContext(), com.telvilia.mobile.rds.elements.R.drawable.rds_ic_close_outline))
                .withEndIconPosition(Tooltip.EndIconPosition.TOP)
                .withArrowPosition(Tooltip.ArrowPosition.BOTTOM_START)
                .withArrowOffset(Math.round(v.getX() + (v.getMeasuredWidth() / 2f)))
                .withClickAction(this::onPriceDropTooltipDismissed);

        return builder.build();
    }

    @Override
    public void setAuthors(List<SdpAuthorVO> authorsVO, String authorPopupHeader) {
        // A ViewStub can inflate only once, so this null check keeps later calls reusing the first
        // AuthorsView.
        if (authorsView == null) {
            authorsView = (AuthorsView) authorsStub.inflate();
            authorsView.setListener(this);
        }
        // Authors are added on each call. setAuthorsVisible(false) clears them so they are not
        // duplicated.
        authorsView.addAuthors(authorsVO, authorPopupHeader);
        setAuthorsVisible(true);
    }

    @Override
    public void setSizeChartVisible(boolean isSizeChartVisible) {
        sizeChartLayout.setSizeChartButtonVisible(isSizeChartVisible);
        if (isSizeChartVisible) {
            sizeChartLayout.setVisibility(VISIBLE);
            // Points the size review at the copy inside the size chart layout while the chart is
            // shown, and back to the standalone copy when it is hidden. The id check skips the
            // lookup when the right copy is already selected.
            if (sizeReviewView.getId() != R.id.size_chart_review) {
                sizeReviewView = (SizeReviewView) sizeChartLayout.findViewById(R.id.size_chart_review);
            }

        } else {
            sizeChartLayout.setVisibility(GONE);
            if (sizeReviewView.getId() != R.id.size_review) {
                sizeReviewView = (SizeReviewView) findViewById(R.id.size_review);
            }
        }
    }

    @Optional
    @OnClick({R2.id.brand_shop_badge})
    void onClick(@NonNull View view) {
        if (view.getId() == R.id.brand_shop_badge) {
            presenter.onBrandNameClick();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A view tree observer that is no longer alive cannot be used, so removal is skipped.
        if (getViewTreeObserver().isAlive()) {
            getViewTreeObserver().removeGlobalOnLayoutListener(topBrandLayoutListener);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void setSubtitles(@NonNull String ad, @NonNull String deliveryAttribute) {
        setAttributeText(baseAttribute, ad, deliveryAttribute);
        flexibleAttrViews.setVisibility(View.GONE);
    }

    @Override
    public void setRating(double rating, @Nullable String ratingCount) {
        // Creates the badge view first, because the review container lives inside it.
        ensureBadgeView();
        if (badgeView == null) return;

        // The container is cached, but the star rating and review views are looked up again and
        // rewired on each call.
        if (reviewContainer == null) reviewContainer = badgeView.getReviewContainer();
        if (reviewContainer != null) {
            starRating = reviewContainer.findViewById(R.id.rds_star_rating_layout);
            starRating.setOnClickListener(v -> onReviewRatingClick(v));

            WidgetUtil.setBackgroundDrawable(getContext(), starRating, com.telvilia.mobile.commonui.R.drawable.ripple_list_item_bg);

            reviewView = reviewContainer.findViewById(R.id.review_layout);
            reviewView.setListener(this);
            // A rating of 0.0 or less hides the container, the stars and the review view instead
            // of showing zero stars.
            if (rating > 0.0) {
                updateRating(rating, ratingCount);
            } else {
                reviewContainer.setVisibility(GONE);
                starRating.setVisibility(GONE);
                reviewView.setVisibility(GONE);
            }
        }
    }

    @Override
    public void setAuthorsVisible(boolean visible) {
        // Does nothing before setAuthors has inflated the stub. Hiding also removes every author
        // view from the AuthorsView.
        if (authorsStub != null && authorsView != null) {
            authorsStub.setVisibility(visible ? VISIBLE : GONE);
            if (!visible) {
                authorsView.removeAllViews();
            }
        }
    }

    @Override
    public void setBizBadge(@Nullable SdpResourceVO bizBadge) {
        if (badgeView != null) {
            badgeView.setBizBadge(bizBadge);
        }
    }

    @Override
    public void setBrandBadge(@NonNull List<TextAttributeVO> texts) {
        ensureBadgeView();
        if (badgeView != null) {
            badgeView.setBrandText(texts);
        }
    }

    @Override
    public void setBrandBadgeVisible(boolean visible) {
        // Creates the badge view only when showing. Hiding with no badge view does nothing.
        if (visible) ensureBadgeView();
        if (badgeView != null) {
            badgeView.setBrandTextVisible(visible);
        }
    }

    @Override
    public void setBrandShopInfoVisible(boolean visible) {
        // Showing the brand shop row raises the name text's top gap to 12 dp, replacing the 8 dp
        // that ensureBadgeView set.
        if (visible) {
            ensureBadgeView();
            RelativeLayout.LayoutParams textLp = (RelativeLayout.LayoutParams) nameText.getLayoutParams();
            textLp.topMargin = Dp.toPxFromView(this, 12);
        }
        if (badgeView != null) {
            badgeView.setBrandShopInfoVisible(visible);
        }
    }

    @Override
    public void setCarrierBadges(@Nullable List<SdpResourceVO> frontTexts) {
        if (frontTexts != null) {
            ensureBadgeView();
            if (badgeView != null) {
                badgeView.setCarrierBadges(frontTexts);
            }
        }
    }

    @Override
    public void setFlexibleAttribute(@NonNull List<Pair<String, String>> attrs) {
        // The flexible view takes over the attribute area, so both fixed attribute lines are
        // hidden.
        flexibleAttrViews.setData(attrs);
        baseAttribute.setVisibility(View.GONE);
        secondAttribute.setVisibility(View.GONE);
    }

    @Override
    public void setFreshWholeSaleBadge(@Nullable BadgeVO freshWholeSale) {
        if (badgeView != null) {
            badgeView.setFreshWholeSaleBadge(freshWholeSale);
        }
    }

    @Override
    public void setHashTags(@Nullable List<BadgeVO> hashTags) {
        // Creates the badge view when there are tags or when it already exists. If both are null,
        // nothing happens.
        if (badgeView != null || hashTags != null) {
            ensureBadgeView();
            if (badgeView != null) {
                badgeView.setHashTags(hashTags);
            }
        }
    }

    @Override
    public void setNameText(@Nullable String name) {
        nameText.setText(name);
        // The name is set even when empty, and the view is hidden in that case.
        nameText.setVisibility(StringUtil.isNotEmpty(name) ? VISIBLE : GONE);
    }

    @Override
    public void setPickInfo(@NonNull SdpPickInfoVO pickInfo) {
        ensureBadgeView();
        if (badgeView != null) {
            badgeView.setPickInfoBadge(pickInfo.getBadge());
            badgeView.setPickInfoLabelText(pickInfo.getLabel());
            // Tapping the pick badge opens the coupick tooltip only if the badge has text.
            // Otherwise the old listener is cleared.
            if (pickInfo.getBadge() != null && StringUtil.isNotEmpty(pickInfo.getBadge().getText())) {
                badgeView.setPickInfoClickListener(view -> onPickInfoClick(pickInfo, view));
            } else {
                badgeView.setPickInfoClickListener(null);
            }
        }
    }

    @Override
    public void setPickInfoVisible(boolean visible) {
        if (visible) ensureBadgeView();
        if (badgeView != null) {
            badgeView.setPickInfoVisible(visible);
        }
    }

    @Override
    public void setPreOrder(@Nullable SdpPreOrderInfoVO viewModel) {
        if (viewModel != null) {
            ensureBadgeView();
            if (badgeView != null) {
                badgeView.setPreOrder(viewModel);
            }
        }
    }

    @Override
    public void setSizeReviewData(@Nullable SizeReviewVO sizeReviewVO) {
        // Binds only when at least one rating exists. A list with exactly one rating counts as a
        // single size for setAttributeOrder.
        if (sizeReviewVO != null && CollectionUtil.isNotEmpty(sizeReviewVO.getRating())) {
            boolean hasTooltip = CollectionUtil.isNotEmpty(sizeReviewVO.getTooltip());
            sizeReviewView.bindSizeReview(sizeReviewVO, false, hasTooltip);
            setAttributeOrder(sizeReviewVO.getRating().size() == 1);
            // A rating title or image makes the size review span the full row and forces the
            // attribute row visible.
            if (CollectionUtil.isNotEmpty(sizeReviewVO.getRatingTitle()) || sizeReviewVO.getRatingImage() != null) {
                attributeLayout.setVisibility(View.VISIBLE);
                FlexboxLayout.LayoutParams sizeReviewLp = (FlexboxLayout.LayoutParams) sizeReviewView.getLayoutParams();
                if (sizeReviewLp != null) {
                    sizeReviewLp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    sizeReviewView.setLayoutParams(sizeReviewLp);
                }
            }
        }
    }

    @Override
    public void setSizeReviewVisible(boolean showSizeInfo) {
        sizeReviewView.setVisibility(showSizeInfo ? VISIBLE : GONE);
    }

    @Override
    public void setTopSellingInfo(@Nullable SdpTopSellingInfo topSellingInfo) {
        // Null data hides the ranking row if one was shown before, and inflates nothing.
        if (topSellingInfo == null) {
            if (salesRankingLayout != null) salesRankingLayout.setVisibility(GONE);
            return;
        }

        if (topSellingLayout == null) {
            View view = topSellingStub.inflate();
            // If the stub's root is not a FlexboxLayout, topSellingLayout stays null and the next
            // line returns.
            if (view instanceof FlexboxLayout) {
                topSellingLayout = (FlexboxLayout) view;
            }
        }

        if (topSellingLayout == null) return;

        if (topSellingLayout.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams flexLp = (RelativeLayout.LayoutParams) topSellingLayout.getLayoutParams();
            // Pins the row to the left with an 8 dp right margin when its params come from a
            // RelativeLayout.
            flexLp.addRule(ALIGN_PARENT_LEFT, TRUE);
            flexLp.rightMargin = Dp.toPixels(8, getContext());
            topSellingLayout.setLayoutParams(flexLp);
        }

        salesRankingLayout = (ViewGroup) topSellingLayout.findViewById(R.id.sales_ranking_info_layout);
        if (salesRankingLayout == null) return;

        TextView categoryView = (TextView) salesRankingLayout.findViewById(R.id.sales_ranking_category);
        SdpTextUtil.setTextAttributes(categoryView, topSellingInfo.getCategoryTitle());
        TextView labelView = (TextView) salesRankingLayout.findViewById(R.id.sales_ranking_label);
        SdpTextUtil.setTextAttributes(labelView, topSellingInfo.getRankingLabel());
        TextView numberView = (TextView) salesRankingLayout.findViewById(R.id.sales_ranking_number);
        SdpTextUtil.setTextAttributes(numberView, topSellingInfo.getRankInfo());
        // A non-empty link adds a right arrow to the rank number and makes the row clickable.
        // Without a link, both are cleared.
        if (StringUtil.isNotEmpty(topSellingInfo.getLink())) {
            numberView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sdp_ic_arrow_right_black_10dp, 0);
        } else {
            numberView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        // The row is hidden when all three texts turn out empty after SdpTextUtil has applied
        // them.
        if (StringUtil.isEmptyText(categoryView.getText()) && StringUtil.isEmptyText(labelView.getText()) && StringUtil.isEmptyText(numberView.getText())) {
            salesRankingLayout.setVisibility(GONE);
        } else {
            salesRankingLayout.setVisibility(VISIBLE);
            if (StringUtil.isNotEmpty(topSellingInfo.getLink())) {
                salesRankingLayout.setOnClickListener(v -> onSalesRankingClick(v));
            } else {
                salesRankingLayout.setOnClickListener(null);
            }

        }
    }

    private void onSalesRankingClick(View view) {
        getPresenter().onTopSellingClick();
    }

    @Override
    public void clearData() {
        if (badgeView != null) {
            // Hides the badges but keeps the badge view, so later setters reuse it without calling
            // ensureBadgeView again.
            badgeView.hideAllBadges();
        }
    }

    @Override
    public void hideSubtitle() {
        if (badgeView != null) {
            // Removes only the coupick tooltip, found by its tag.
            SdpUtil.removeTaggedToolTip(badgeView, "TAG_TOOLTIP_COUPICK");
        }
    }

    @Override
    public void bindInitParams(@NonNull InitParams initParams) {
        setNameText(initParams.productName);
        // Early data sets the rating only when both values are usable. For example, 4.5 with "120"
        // calls setRating, while 0 or an empty count leaves the rating area unchanged.
        if (initParams.ratingAverage > 0 && StringUtil.isNotEmpty(initParams.ratingCountText)) {
            setRating(initParams.ratingAverage, initParams.ratingCountText);
        }
    }

    @Override
    public void setTopBrandInfo(@Nullable SdpTopBrandInfoVO topBrandInfo, boolean imageExpose) {
        // A badge present in the data creates the badge view, makes the badge open its tooltip on
        // tap, and logs an impression each time this runs.
        if (topBrandInfo != null && topBrandInfo.getBadge() != null) {
            ensureBadgeView();
            if (badgeView != null) {
                badgeView.setTopBrandBadge(topBrandInfo, imageExpose);
                badgeView.setTopBrandBadgeClickListener(this::onTopBrandBadgeClick);
                presenter.logTopBadgeImpression();
            }
        } else {
            if (badgeView != null) {
                // Without top-brand data, the tap handler is removed from an existing badge view.
                badgeView.setTopBrandBadgeClickListener(null);
            }
        }
    }
}
