/*
 * Shows the product's name, two labeled attributes and a rating row, and forwards share and review
 * taps to a `BaseInfoPresenter`. `initView` inflates and binds the layout, sets padding and builds
 * a review navigator from the review module. The `BaseInfoInterface` setters update the texts. The
 * rating row is a `ReviewView` created lazily and placed below the second attribute on first use.
 * `initialize` fills the name and rating from `InitParams`.
 */
package com.telvilia.mobile.domain.sdp.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.telvilia.mobile.common.dto.product.ProductDetailEntityType;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductIdInfoVO;
import com.telvilia.mobile.domain.review.common.module.ReviewModelFactory;
import com.telvilia.mobile.domain.review.common.module.ReviewModule;
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.R2;
import com.telvilia.mobile.domain.sdp.common.model.dto.InitParams;
import com.telvilia.mobile.domain.sdp.model.BaseInfoInteractorImpl;
import com.telvilia.mobile.domain.sdp.presenter.BaseInfoPresenter;
import com.telvilia.mobile.domain.sdp.widget.ReviewView;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpRelativeLayout;
import com.telvilia.mobile.foundation.util.StringUtil;

public class BaseInfoView extends MvpRelativeLayout implements BaseInfoInterface, PreloadView {
    @BindView(R2.id.name_text)
    TextView nameText;
    @BindView(R2.id.base_attribute)
    TextView baseAttribute;
    @BindView(R2.id.second_attribute)
    TextView secondAttribute;
    /**
     * Not bound from the layout. It is created on demand by `ensureReviewView`, so it stays null
     * until a rating is set.
     */
    ReviewView reviewView;

    private ReviewNavigator reviewNavigator;

    /**
     * `initView` calls `get` on this once to build `reviewNavigator`.
     */
    private final ModuleLazy<ReviewModelFactory> reviewModelFactory = new ModuleLazy<>(ReviewModule.REVIEW_MODEL_FACTORY);

    public BaseInfoView(Context context) {
        super(context);
        initView();
    }

    public BaseInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        ButterKnife.bind(this, inflate(getContext(), R.layout.inc_sdp_base_info_view, this));
        int spacing16 = WidgetUtil.dpToPx(16);
        int spacing10 = WidgetUtil.dpToPx(10);
        setPadding(spacing16, spacing16, spacing16, spacing10);
        setClickable(true);
        // If this stays null, `openReview` does nothing.
        reviewNavigator = reviewModelFactory.get().createContextNavigator(getContext());
    }

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    public BaseInfoPresenter newPresenter() {
        // The presenter and interactor are both keyed by the context's hash code, so views sharing
        // a context share that key.
        return new BaseInfoPresenter(getContext().hashCode(), new BaseInfoInteractorImpl(getContext().hashCode()));
    }

    @OnClick({R2.id.share, R2.id.review_layout})
    @Optional
    void onClick(View view) {
        int viewId = view.getId();
        // The casts rely on the presenter being the `BaseInfoPresenter` returned by
        // `createPresenter`.
        if(viewId == R.id.share) {
            ((BaseInfoPresenter) presenter).onShareClicked();
        } else if(viewId == R.id.review_layout) {
            ((BaseInfoPresenter) presenter).onReviewClicked();
        }
    }

    @Override
    public void setNameText(String text) {
        nameText.setText(text);
        // Null or empty text hides the name rather than leaving a blank line.
        nameText.setVisibility(StringUtil.isNotEmpty(text) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setBaseAttribute(String label, String text) {
        setAttributeText(baseAttribute, label, text);
    }

    @Override
    public void setSecondAttribute(String label, String text) {
        setAttributeText(secondAttribute, label, text);
    }

    private void setAttributeText(TextView textView, String label, String text) {
        // Example: label `Color` and text `Red` give `Color: Red` with `Red` in bold. A label
        // alone gives `Color` with no separator. Text alone gives a bold `Red`. Both empty hides
        // the view.
        if (StringUtil.isEmpty(label) && StringUtil.isEmpty(text)) {
            textView.setVisibility(GONE);
            return;
        }

        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (StringUtil.isNotEmpty(label)) {
            sb.append(label);
        }
        if(StringUtil.isNotEmpty(text)) {
            if (StringUtil.isNotEmpty(label)) {
                sb.append(": ");
            }
            SpannableStringBuilder span = new SpannableStringBuilder(text);
            span.setSpan(new StyleSpan(Typeface.BOLD), 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.append(span);
        }

        int color = WidgetUtil.getColor(getResources(), com.telvilia.mobile.commonui.R.color.black_111111);
        // One color span covers the whole string, label and value alike, on top of the bold span
        // on the value.
        sb.setSpan(new ForegroundColorSpan(color), 0, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(sb);
        // Visibility is set explicitly because an earlier call may have hidden the view.
        textView.setVisibility(VISIBLE);
    }

    /**
     * Takes the count as ready-made text, whereas `setRating` passes a numeric review count.
     */
    public void setRatingWithCount(double ratingAverage, String ratingCount) {
        ensureReviewView();
        if(reviewView != null) {
            reviewView.setRatingText(ratingAverage, ratingCount);
        }
    }

    @Override
    public void setRating(double ratingAverage, int reviewCount) {
        ensureReviewView();
        if(reviewView != null) {
            reviewView.setRating(ratingAverage, reviewCount);
        }
    }

    /**
     * Adds the `ReviewView` once: 18 dp high, 8 dp below the second attribute and left of the
     * share button. Later calls reuse it.
     */
    private void ensureReviewView() {
        if(reviewView == null) {
            reviewView = new ReviewView(getContext());
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, WidgetUtil.dpToPx(18));
            params.topMargin = WidgetUtil.dpToPx(8);
            params.addRule(RelativeLayout.BELOW, R.id.second_attribute);
            params.addRule(RelativeLayout.LEFT_OF, R.id.share);
            addView(reviewView, params);
            ButterKnife.bind(this);
        }
    }

    @Override
    public void openReview(ReviewProductIdInfoVO productInfo) {
        if(reviewNavigator != null) {
            // The cast requires an `Activity` context. Any other context type throws
            // `ClassCastException`.
            reviewNavigator.navigateToReview((Activity) getContext(), productInfo);
        }
    }

    @Override
    public void initialize(final InitParams initParams) {
        setNameText(initParams.productName);
        // The rating is shown here only when the average is positive and the count text is
        // non-empty. A zero average or a missing count skips it.
        if(initParams.ratingAverage > 0 && StringUtil.isNotEmpty(initParams.ratingCountText)) {
            setRatingWithCount(initParams.ratingAverage, initParams.ratingCountText);
        }
    }

    @Override
    public boolean isSupportedType(ProductDetailEntityType type) {
        // Returns true for every type except the two brand base info types.
        return type != ProductDetailEntityType.BRAND_BASE_INFO && type != ProductDetailEntityType.BRAND_FASHION_BASE_INFO;
    }

    @Override
    public View getContentView() {
        return this;
    }
}
