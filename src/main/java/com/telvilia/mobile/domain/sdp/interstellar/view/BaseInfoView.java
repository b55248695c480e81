/*
 * Renders the product's base-info header inside a RelativeLayout. The name, two key/value
 * attribute lines and a share button come from an inflated layout, while the rating row, badge,
 * pick label and authors list are created or inflated only when first set. Each lazy ensure method
 * adds its child and rewrites RelativeLayout BELOW rules so the stack reads pick, badge, name,
 * with the rating row below the authors slot. Clicks, author taps, scrolls and pick taps are
 * passed to a BaseInfoPresenter.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ToolTipVO;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductIdInfoVO;
import com.telvilia.mobile.domain.review.common.module.ReviewModelFactory;
import com.telvilia.mobile.domain.review.common.module.ReviewModule;
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.R2;
import com.telvilia.mobile.domain.sdp.common.model.dto.InitParams;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAuthorVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpPickInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpPreOrderInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpPurchaseInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.enums.SdpEntityType;
import com.telvilia.mobile.domain.sdp.interstellar.presenter.BaseInfoPresenter;
import com.telvilia.mobile.domain.sdp.interstellar.widget.AuthorsView;
import com.telvilia.mobile.domain.sdp.interstellar.widget.OnAuthorClickListener;
import com.telvilia.mobile.domain.sdp.util.SdpUtil;
import com.telvilia.mobile.domain.sdp.view.BaseInfoBadgeView;
import com.telvilia.mobile.domain.sdp.view.BaseInfoPickView;
import com.telvilia.mobile.domain.sdp.widget.OnScrollChangedListener;
import com.telvilia.mobile.domain.sdp.widget.ReviewView;
import com.telvilia.mobile.domain.search.common.module.SearchModule;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpRelativeLayout;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

public class BaseInfoView extends MvpRelativeLayout implements
    BaseInfoInterface, PreloadView, OnAuthorClickListener, OnScrollChangedListener {
    @BindView(R2.id.base_attribute)
    TextView baseAttribute;
    @BindView(R2.id.second_attribute)
    TextView secondAttribute;
    @BindView(R2.id.name_text)
    TextView nameText;

    /**
     * Found in initView; after setAuthors inflates it, this stays the handle whose visibility
     * toggles the authors block.
     */
    ViewStub authorsStub;
    /**
     * Null until their ensure method, or setAuthors for authorsView, first runs; callers check or
     * create them before use.
     */
    BaseInfoPickView pickView;
    ReviewView reviewView;
    BaseInfoBadgeView badgeView;
    AuthorsView authorsView;

    /**
     * Resolved through the module lookup; initView reads it once to build reviewNavigator.
     */
    private final ModuleLazy<ReviewModelFactory> reviewModelLazy = new ModuleLazy<>(ReviewModule.REVIEW_MODEL_FACTORY);
    private ReviewNavigator reviewNavigator;

    public BaseInfoView(Context context) {
        super(context);
        initView();
    }

    public BaseInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    public BaseInfoPresenter newPresenter() {
        // Keys the presenter by the context's hash code and passes it the search module's model
        // factory.
        return new BaseInfoPresenter(getContext().hashCode(), ModuleManager.a(SearchModule.SEARCH_MODEL_FACTORY).a());
    }

    private void initView() {
        // Inflates the header layout into this view and binds the annotated fields and click
        // handlers; the fields used below exist only after this call.
        ButterKnife.bind(this, inflate(getContext(), R.layout.inc_sdp_base_info_view, this));

        int padding = WidgetUtil.a(16);
        // Bottom padding starts at 0; setExtraBottomPadding later switches it between 0 and the
        // side value.
        setPadding(padding, padding, padding, 0);

        // A clickable view consumes touches, so taps on empty header space do not fall through to
        // views behind it.
        setClickable(true);
        reviewNavigator = reviewModelLazy.a().createContextNavigator(getContext());

        authorsStub = (ViewStub) findViewById(R.id.authors_info);
    }

    @OnClick({R2.id.share, R2.id.review_layout, R2.id.brand_shop_badge})
    @Optional
    void onClick(View view) {
        final int id = view.getId();
        if (id == R.id.share) {
            ((BaseInfoPresenter) g).onShareClick();
        } else if (id == R.id.review_layout) {
            ((BaseInfoPresenter) g).onReviewClick();
        } else if (id == R.id.brand_shop_badge) {
            ((BaseInfoPresenter) g).onBrandClick();
        }
    }

    @Override
    public void setNameText(String nameText) {
        this.nameText.setText(nameText);
        // Hidden with GONE, taking no layout space, whenever the name fails the StringUtil.d
        // check.
        this.nameText.setVisibility(StringUtil.d(nameText) ? VISIBLE : GONE);
    }

    @Override
    public void setBaseAttribute(String key, String value) {
        setAttributeText(baseAttribute, key, value);
    }

    @Override
    public void setSecondAttribute(String key, String value) {
        setAttributeText(secondAttribute, key, value);
    }

    /**
     * Builds "key: value" with the value in bold and the whole line colored black_111111; the view
     * is hidden only when both key and value pass StringUtil.c. Example: key "Size" and value "L",
     * both passing StringUtil.d, give "Size: L"; if only the value passes, the line is just the
     * bold value.
     */
    private void setAttributeText(TextView textView, String key, String value) {
        if (StringUtil.c(key) && StringUtil.c(value)) {
            textView.setVisibility(View.GONE);
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder();

            if (StringUtil.d(key)) {
                builder.append(key);
            }

            if (StringUtil.d(value)) {
                if (StringUtil.d(key)) {
                    // The separator is added only when a key precedes it, so a value alone gets no
                    // leading colon.
                    builder.append(": ");
                }

                SpannableStringBuilder boldValue = new SpannableStringBuilder(value);
                boldValue.setSpan(new StyleSpan(Typeface.BOLD),
                    0, boldValue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(boldValue);
            }

            // The color span covers the full built text, key and value alike, so it is applied
            // after both are appended.
            builder.setSpan(new ForegroundColorSpan(
                    WidgetUtil
                            .a(getResources(), com.telvilia.mobile.commonui.R.color.black_111111)),
                0, builder.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(builder);
            textView.setVisibility(VISIBLE);
        }
    }

    /**
     * Used by bindInitParams with ready-made count text; setRating takes the raw count instead.
     */
    public void setRatingWithCountText(double rating, String ratingCountText) {
        ensureReviewView();
        if (reviewView != null) {
            reviewView.a(rating, ratingCountText);
        }
    }

    @Override
    public void setRating(double rating, int ratingCount) {
        ensureReviewView();
        if (reviewView != null) {
            reviewView.a(rating, ratingCount);
        }
    }

    /**
     * Created on the first rating call and then reused; it sits below authors_info against the
     * parent's left edge, and setReviewTopMargin later adjusts its top margin.
     */
    private void ensureReviewView() {
        if (reviewView == null) {
            reviewView = new ReviewView(getContext());

            final RelativeLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                WidgetUtil.a(18));
            params.topMargin = WidgetUtil.a(8);
            params.addRule(RelativeLayout.BELOW, R.id.authors_info);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            addView(reviewView, params);
            // Rebinds after adding the child so that review_layout, if it now exists in the
            // hierarchy, gets its click listener.
            ButterKnife.bind(this);
        }
    }

    @Override
    public void setAuthors(List<SdpAuthorVO> authorVOs, String vendorItemId) {
        if (authorsView == null) {
            // The stub inflates only once; afterwards the same AuthorsView is reused and only its
            // data changes.
            authorsView = (AuthorsView) authorsStub.inflate();
            authorsView.setListener(this);
        }
        authorsView.a(authorVOs, vendorItemId);
        setAuthorsVisible(true);
    }

    @Override
    public void setAuthorsVisible(boolean visible) {
        // Does nothing before the first setAuthors, so an earlier hide or show request has no
        // effect.
        if (authorsStub == null || authorsView == null) {
            return;
        }

        // After inflation a ViewStub forwards setVisibility to the inflated view. Hiding also
        // removes the author children, so showing them again needs a new setAuthors call.
        authorsStub.setVisibility(visible ? View.VISIBLE : GONE);
        if (!visible) {
            authorsView.removeAllViews();
        }
    }

    @Override
    public void setReviewTopMargin(boolean isAuthorsVisible, boolean isBadgeVisible) {
        if (reviewView != null && reviewView.getLayoutParams() instanceof LayoutParams) {
            final LayoutParams layoutParams = (LayoutParams) reviewView.getLayoutParams();
            layoutParams.topMargin = WidgetUtil
                .a(isAuthorsVisible || isBadgeVisible ? 8 : 4);
            reviewView.setLayoutParams(layoutParams);
        }

        if (secondAttribute.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            (((RelativeLayout.LayoutParams) secondAttribute.getLayoutParams())).topMargin = WidgetUtil.a(isAuthorsVisible ? 4 : 8);
        }
    }

    @Override
    public void onTextSubmitted(String text) {
        ((BaseInfoPresenter) getPresenter()).onAuthorClick(text);
    }

    @Override
    public void openReview(ReviewProductIdInfoVO productIdInfo) {
        if (reviewNavigator != null) {
            // Casts the context to Activity, so this view must be built with an Activity context
            // or the cast throws ClassCastException.
            reviewNavigator.a((Activity) getContext(), productIdInfo);
        }
    }

    @Override
    public void setBrandBadge(List<TextAttributeVO> texts) {
        ensureBadgeView();
        if (badgeView != null) {
            badgeView.setBrandText(texts);
        }
    }

    @Override
    public void setBrandBadgeVisible(boolean visible) {
        ensureBadgeView();
        if (badgeView != null) {
            badgeView.setBrandTextVisible(visible);
        }
    }

    /**
     * Creates the badge once with a generated id and places the name text below it; the badge
     * itself gets a BELOW rule only if ensurePickView runs after it.
     */
    private void ensureBadgeView() {
        if (badgeView == null) {
            badgeView = new BaseInfoBadgeView(getContext());
            badgeView.setId(WidgetUtil.IdGen.a());

            final RelativeLayout.LayoutParams badgeLayoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
            addView(badgeView, badgeLayoutParams);

            ((RelativeLayout.LayoutParams) nameText.getLayoutParams()).addRule(RelativeLayout.BELOW, badgeView.getId());
            ButterKnife.bind(this);
        }
    }

    @Override
    public void setPickInfo(final SdpPickInfoVO info) {
        ensurePickView();
        if (pickView != null) {
            // info must be non-null; its badge is passed on as is and the label is set regardless.
            pickView.setBadge(info.getBadge());
            pickView.setLabelText(info.getLabel());
            // Only a badge whose text passes StringUtil.d makes the pick view clickable; otherwise
            // any earlier listener is removed so an old badge cannot still trigger a tooltip.
            if (info.getBadge() != null && StringUtil.d(info.getBadge().getText())) {
                pickView.setOnClickListener(v -> onPickClicked(info, v));
            } else {
                pickView.setOnClickListener(null);
            }
        }
    }

    private void onPickClicked(SdpPickInfoVO info, View clicked) {
        ((BaseInfoPresenter) g).showTooltip(info.getBadge().getText(), true);
    }

    @Override
    public void updatePickInfoTooltip(ToolTipVO toolTipVO, boolean isClicked) {
        if (pickView != null) {
            // Keeps SdpUtil.a's boolean result, which is logged only when isClicked is true; calls
            // before the pick view exists do nothing.
            final boolean tooltipShown = SdpUtil.a(toolTipVO, pickView);
            if (isClicked) {
                ((BaseInfoPresenter) g).logPickTooltipClick(tooltipShown);
            }
        }
    }

    @Override
    public void hidePickInfo() {
        if (pickView != null) {
            SdpUtil.a(pickView);
        }
    }

    @Override
    public void setPreOrder(SdpPreOrderInfoVO preOrderInfo) {
        ensureBadgeView();
        if (badgeView != null) {
            badgeView.setPreOrder(preOrderInfo);
        }
    }

    @Override
    public void setPurchaseInfoBadge(SdpPurchaseInfoVO purchaseInfo) {
        ensureBadgeView();
        if (badgeView != null) {
            badgeView.setPurchaseInfo(purchaseInfo);
        }
    }

    @Override
    public void setPickInfoVisible(boolean visible) {
        // Even a hide request creates and attaches the pick view before setting it GONE.
        ensurePickView();
        if (pickView != null) {
            pickView.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    private void ensurePickView() {
        if (pickView == null) {
            pickView = new BaseInfoPickView(getContext());
            pickView.setId(WidgetUtil.IdGen.a());

            final RelativeLayout.LayoutParams pickViewLayoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
            // Pinned to the parent's top so the pick view heads the stack.
            pickViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            addView(pickView, pickViewLayoutParams);

            // The topmost existing view (badge, else name) moves below the pick view
            if (badgeView != null) {
                final RelativeLayout.LayoutParams badgeLayoutParams = (LayoutParams) badgeView.getLayoutParams();
                badgeLayoutParams.addRule(RelativeLayout.BELOW, pickView.getId());
            } else {
                final RelativeLayout.LayoutParams nameViewLayoutParams = (LayoutParams) nameText.getLayoutParams();
                nameViewLayoutParams.addRule(RelativeLayout.BELOW, pickView.getId());
            }

            // Rebinds after the hierarchy change, as the other ensure methods do.
            ButterKnife.bind(this);
        }
    }

    @Override
    public void onScrollChanged(final int x, final int y, int oldx, int oldy, final int maxY) {
        ((BaseInfoPresenter) g).onScrollChanged(x, y, oldx, oldy, maxY);
    }

    @Override
    public View asView() {
        return this;
    }

    @Override
    public void bindInitParams(InitParams initParams) {
        this.setNameText(initParams.productName);

        // Rating is shown only for a positive average with count text passing StringUtil.d; an
        // average of 0.0 leaves the review view uncreated.
        if (initParams.ratingAverage > 0.0 && StringUtil.d(initParams.ratingCountText)) {
            setRatingWithCountText(initParams.ratingAverage, initParams.ratingCountText);
        }
    }

    @Override
    public boolean isBaseInfoHidden(List<SdpEntityType> sdpEntityTypeList) {
        // True when the list lacks BASE_INFO; the list must be non-null.
        return !sdpEntityTypeList.contains(SdpEntityType.BASE_INFO);
    }

    @Override
    public void setExtraBottomPadding(boolean isOverlapTabMenu) {
        final int basePadding = WidgetUtil.a(16);
        // With true the bottom padding equals the side padding; with false it returns to the 0 set
        // in initView.
        setPadding(basePadding, basePadding, basePadding, isOverlapTabMenu ? basePadding : 0);
    }
}
