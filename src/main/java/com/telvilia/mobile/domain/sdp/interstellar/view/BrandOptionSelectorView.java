/*
 * Shows a product's option selection area: up to two attribute selectors, bundle option
 * checkboxes, additional bundle option checkboxes and a size review, stacked vertically. A
 * BrandOptionSelectorPresenter pushes data in through the OptionSelectorInterface methods, and
 * taps on selectors, checkbox changes and help or info icons are passed straight back to it. The
 * view starts invisible with both selectors disabled, so the presenter must call setVisible and
 * enableAttributes before the user can interact. Hiding selectors and setting bundle options
 * adjust the fixed divider line, margins and padding so the remaining content stays aligned.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.common.model.dto.AdditionalBundleOptionItemVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.AdditionalBundleOptionVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleOptionDetailVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleOptionVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SizeReviewVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.TargetViewType;
import com.telvilia.mobile.domain.sdp.common.model.enums.BundleOptionViewType;
import com.telvilia.mobile.domain.sdp.interstellar.presenter.BrandOptionSelectorPresenter;
import com.telvilia.mobile.domain.sdp.view.AtomOptionSelectorView;
import com.telvilia.mobile.domain.sdp.widget.OnScrollChangedListener;
import com.telvilia.mobile.foundation.mvp.MvpLinearLayout;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

import java.util.List;

public class BrandOptionSelectorView extends MvpLinearLayout<OptionSelectorInterface, BrandOptionSelectorPresenter>
        implements OptionSelectorInterface, BundleOptionCheckBoxView.BundleOptionCheckboxListener,
        AdditionalBundleOptionCheckBoxView.OnBundleOptionClickListener, OnScrollChangedListener {
    @BindView(R.id.first_attribute)
    AtomOptionSelectorView firstAttributeView;
    @BindView(R.id.fixed_attribute_line)
    View fixedAttributeLine;
    @BindView(R.id.second_attribute)
    AtomOptionSelectorView secondAttributeView;
    @BindView(R.id.layout_bundle_option_group)
    LinearLayout bundleOptionGroupContainer;
    @BindView(R.id.layout_bundle_option)
    LinearLayout bundleOptionContainer;
    @BindView(R.id.layout_additional_bundle_option)
    LinearLayout additionalBundleOptionContainer;
    @BindView(R.id.size_review)
    SizeReviewView sizeReviewView;

    public BrandOptionSelectorView(@NonNull final Context context) {
        super(context);
        initView();
    }

    /**
     * Both selectors share this handler; getFirst tells the presenter which list to open, and only
     * the first selector is flagged in initView.
     */
    @OnClick({R.id.first_attribute, R.id.second_attribute})
    void onClick(@NonNull final AtomOptionSelectorView v) {
        getPresenter().openOptionList(v.getFirst());
    }

    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        // Inflating with this as root attaches the layout's children to this view, so ButterKnife
        // can bind the fields against it; every later method relies on those fields being set.
        ButterKnife.bind(this, LinearLayout.inflate(getContext(), R.layout.inc_rw_double_option_selector_view, this));
        setDividerDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.divider_sdp_option_selector, null));
        // Dividers are drawn only between children, not before the first or after the last.
        setShowDividers(SHOW_DIVIDER_MIDDLE);
        setClickable(true);
        // Selectors stay disabled until enableAttributes, so taps before the presenter has loaded
        // data do nothing.
        firstAttributeView.setEnabled(false);
        secondAttributeView.setEnabled(false);
        firstAttributeView.setFirst(true);
        // 16 dp on the sides and top, none at the bottom.
        int padding = Dp.toPxByView(this, 16);
        setPadding(padding, padding, padding, 0);
        // INVISIBLE rather than GONE, so the view keeps its space in the layout while hidden.
        setVisible(false);
    }

    @Override
    public void setFirstAttribute(@NonNull final String name, @Nullable final String iconUrl) {
        firstAttributeView.setAttributeName(name);
        firstAttributeView.setImage(iconUrl);
    }

    @Override
    public void setSecondAttribute(@NonNull final String name, @Nullable final String iconUrl) {
        secondAttributeView.setAttributeName(name);
        secondAttributeView.setImage(iconUrl);
    }

    @Override
    public void setBundleOption(@NonNull final BundleOptionVO option) {
        addBundleOptions(option);
        addAdditionalBundleOptions(option);
        // Setting bundle options always hides the divider line, even if hiding both selectors had
        // shown it.
        fixedAttributeLine.setVisibility(GONE);
        // With neither selector shown, the 16 dp top padding would leave an empty gap above the
        // bundle options, so it is removed while the side padding is kept.
        if (firstAttributeView.getVisibility() == GONE && secondAttributeView.getVisibility() == GONE) {
            int padding = Dp.toPxByView(this, 16);
            setPadding(padding, 0, padding, 0);
        }
    }

    @Override
    public void setFirstAttributeTitle(@NonNull final String name) {
        firstAttributeView.setTitle(name);
    }

    @Override
    public void hideFirstAttribute() {
        firstAttributeView.setVisibility(GONE);
        // The line appears only once both selectors are gone, so whichever hide call comes second
        // shows it.
        if (secondAttributeView.getVisibility() == GONE) {
            fixedAttributeLine.setVisibility(VISIBLE);
        }
    }

    @Override
    public void setSecondAttributeTitle(@NonNull final String name) {
        secondAttributeView.setTitle(name);
    }

    @Override
    public void hideSecondAttribute() {
        secondAttributeView.setVisibility(GONE);
        if (firstAttributeView.getVisibility() == GONE) {
            fixedAttributeLine.setVisibility(VISIBLE);
        } else {
            // With only the first selector left, its bottom margin is zeroed to remove the gap
            // toward the hidden second one; layouts without margin params are left unchanged.
            ViewGroup.LayoutParams layoutParams = firstAttributeView.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
                params.bottomMargin = 0;
                firstAttributeView.setLayoutParams(params);
            }
        }
    }

    @Override
    public void setFirstAttributeMessages(@Nullable List<TextAttributeVO> attributes) {
        firstAttributeView.setMessage(attributes);
        // Once text messages are shown, the selector's icon is hidden.
        firstAttributeView.setImageVisible(false);
    }

    @Override
    public void setSecondAttributeMessages(@Nullable List<TextAttributeVO> attributes) {
        secondAttributeView.setMessage(attributes);
        secondAttributeView.setImageVisible(false);
    }

    @Override
    public void setSizeReview(@Nullable final SizeReviewVO sizeReview, final boolean flag) {
        // The third argument is always false from this view.
        sizeReviewView.setSizeReviewData(sizeReview, flag, false);
    }

    @Override
    public void refreshAdditionalBundleOptions() {
        for (int i = 0, size = additionalBundleOptionContainer.getChildCount(); i < size; i++) {
            View child = additionalBundleOptionContainer.getChildAt(i);
            // Only additional bundle option rows are refreshed; any other child is skipped.
            if (child instanceof AdditionalBundleOptionCheckBoxView) {
                ((AdditionalBundleOptionCheckBoxView) child).refresh();
            }
        }
    }

    @Override
    public void enableAttributes() {
        // Hidden selectors are left disabled, so they cannot take clicks even if shown later.
        if (firstAttributeView.getVisibility() == VISIBLE) {
            firstAttributeView.setEnabled(true);
        }
        if (secondAttributeView.getVisibility() == VISIBLE) {
            secondAttributeView.setEnabled(true);
        }
    }

    @Override
    public void setSizeReviewVisible(final boolean shouldShow) {
        sizeReviewView.setVisibility(shouldShow ? VISIBLE : GONE);
    }

    @Override
    public void setVisibilityBundleOption(final boolean show) {
        bundleOptionGroupContainer.setVisibility(show ? VISIBLE : GONE);
    }

    @Override
    public void setVisible(final boolean visible) {
        setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    private void addBundleOptions(@NonNull final BundleOptionVO option) {
        // Emptied first so repeated calls rebuild the list instead of appending duplicates; with
        // no details or a non-checkbox type the container stays empty.
        bundleOptionContainer.removeAllViews();
        final List<BundleOptionDetailVO> details = option.getOptionDetails();
        if (CollectionUtil.isNotEmpty(details) && BundleOptionViewType.CHECKBOX.name().equals(option.getViewType())) {
            int i = 0;
            for (final BundleOptionDetailVO detail : details) {
                final BundleOptionCheckBoxView blockView = new BundleOptionCheckBoxView(getContext());
                blockView.setData(detail);
                blockView.setMarginTop(10);
                // The tag holds the row's index, which equals its child index because the
                // container was just emptied; onOptionChecked relies on that to find the row with
                // getChildAt.
                blockView.setTag(i++);
                blockView.setListener(this);
                bundleOptionContainer.addView(blockView);
            }
        }
    }

    private void addAdditionalBundleOptions(@NonNull final BundleOptionVO option) {
        additionalBundleOptionContainer.removeAllViews();
        final List<AdditionalBundleOptionVO> options = option.getOptions();
        if (CollectionUtil.isNotEmpty(options)) {
            for (final AdditionalBundleOptionVO bundleOptionVO : options) {
                // Only options targeted at this view are shown here; options for any other target
                // type are skipped.
                if (bundleOptionVO.getTargetViewType() == TargetViewType.OPTION_SELECTOR_VIEW) {
                    final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    // Each row gets a 10 dp top margin and full width.
                    params.topMargin = Dp.toPx(getContext(), 10);
                    final AdditionalBundleOptionCheckBoxView checkBoxView = new AdditionalBundleOptionCheckBoxView(getContext());
                    checkBoxView.setData(bundleOptionVO);
                    checkBoxView.setListener(BrandOptionSelectorView.this);
                    additionalBundleOptionContainer.addView(checkBoxView, params);
                }
            }
        }
    }

    @NonNull
    @Override
    public BrandOptionSelectorPresenter createPresenter() {
        // The presenter is built with the hosting Context's hash code.
        return new BrandOptionSelectorPresenter(getContext().hashCode());
    }

    @Override
    public void onScrollChanged2(@NonNull NestedScrollView v, int left, int top, int oldX, int oldY, final int verticalScrollBarEnabled) {
        // Scrolling only repositions the size review's tooltip so it follows its anchor.
        sizeReviewView.updateTooltipPosition();
    }

    @Override
    public void onOptionChecked(int position) {
        // An out-of-range position makes getChildAt return null, which fails the instanceof check
        // and returns without notifying the presenter.
        final View child = bundleOptionContainer.getChildAt(position);
        if (!(child instanceof BundleOptionCheckBoxView)) {
            return;
        }
        final BundleOptionCheckBoxView checkBoxView = (BundleOptionCheckBoxView) child;
        // The checkbox's current state, read after the change, is sent with the row index, so the
        // presenter receives the new selection.
        boolean checked = checkBoxView.getCheckBoxSelected();
        getPresenter().selectBundleOptionDetail(position, checked);
    }

    @Override
    public void onItemSelected(@NonNull AdditionalBundleOptionVO option, @NonNull AdditionalBundleOptionItemVO item, boolean checked) {
        getPresenter().onBundleOptionItemClicked(option, item, checked);
    }

    @Override
    public void onHelpClicked(@NonNull AdditionalBundleOptionVO option, @Nullable String url) {
        getPresenter().onBadgeSchemeClicked(option, url);
    }

    @Override
    public void onInfoClicked(int optionPosition) {
        getPresenter().onBundleOptionInfoIconClicked(optionPosition);
    }
}
