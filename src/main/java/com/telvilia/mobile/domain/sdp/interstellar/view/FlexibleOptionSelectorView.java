/*
 * Builds the option selector block of a product page: tappable attribute rows at the top, above
 * the tooltip and the checkbox and additional bundle options inflated from a layout. The presenter
 * drives it through FlexibleOptionSelectorViewInterface. It first calls ensureOptionViews so that
 * rows exist, then fills and shows them by index. Row taps and checkbox events flow back to the
 * presenter with the same indexes. optionViews is the shared index space, and its order matches
 * the order of the rows at the top of the layout.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.common.model.dto.AdditionalBundleOptionItemVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.AdditionalBundleOptionVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleOptionDetailVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleOptionVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.TargetViewType;
import com.telvilia.mobile.domain.sdp.common.model.enums.BundleOptionViewType;
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil;
import com.telvilia.mobile.domain.sdp.interstellar.presenter.FlexibleOptionSelectorPresenter;
import com.telvilia.mobile.domain.sdp.view.AtomOptionSelectorView;
import com.telvilia.mobile.foundation.mvp.MvpLinearLayout;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ListUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

import java.util.ArrayList;
import java.util.List;

public class FlexibleOptionSelectorView extends MvpLinearLayout<FlexibleOptionSelectorViewInterface, FlexibleOptionSelectorPresenter> implements FlexibleOptionSelectorViewInterface,
        BundleOptionCheckBoxView.BundleOptionCheckboxListener, AdditionalBundleOptionCheckBoxView.OnBundleOptionClickListener {
    @BindView(R.id.fixed_attribute_line)
    View fixedAttributeLine;
    @BindView(R.id.text_option_tooltip)
    TextView tooltipView;
    @BindView(R.id.layout_bundle_option_group)
    LinearLayout bundleOptionGroupContainer;
    @BindView(R.id.layout_bundle_option)
    LinearLayout bundleOptionContainer;
    @BindView(R.id.layout_additional_bundle_option)
    LinearLayout additionalBundleOptionContainer;

    /**
     * Field initialisers run after super(context) returns and before initView, so this value is
     * ready when initView applies it as padding.
     */
    int defaultPadding = Dp.toPxOf(this, 16);

    /**
     * Rows added by ensureOptionViews, in the same order as they appear at the top of this layout;
     * a list index is the option index used by every by-index method and by click handling. The
     * list only grows.
     */
    @NonNull
    private final List<AtomOptionSelectorView> optionViews = new ArrayList<>();

    public FlexibleOptionSelectorView(@NonNull Context context) {
        super(context);
        initView();
    }
    private void initView() {
        setOrientation(VERTICAL);
        View view = inflate(getContext(), R.layout.sdp_view_flexible_option_selector_view, this);
        ButterKnife.bind(this, view);

        // With SHOW_DIVIDER_MIDDLE the divider is drawn only between children, never before the
        // first or after the last.
        setDividerDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.divider_sdp_option_selector, null));
        setShowDividers(SHOW_DIVIDER_MIDDLE);
        // A clickable layout consumes taps on its empty areas instead of passing them to views
        // behind it.
        setClickable(true);
        // Bottom padding is zero; setBundleOptionData later switches the top padding between zero
        // and defaultPadding.
        setPadding(defaultPadding, defaultPadding, defaultPadding, 0);

        // The block starts hidden until the presenter calls setContainerVisible(true).
        setContainerVisible(false);
    }

    @Override
    @NonNull
    public FlexibleOptionSelectorPresenter createPresenter() {
        return new FlexibleOptionSelectorPresenter(getContext().hashCode());
    }

    @Override
    public void setContainerVisible(boolean visible) {
        // INVISIBLE rather than GONE, so the block keeps its layout space while hidden.
        setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    @Override
    public void ensureOptionViews(int size) {
        // Counting starts from the current size, so a size at or below optionViews.size() adds
        // nothing, and extra rows are never removed.
        for (int i = optionViews.size(); i < size; i++) {
            // Inflated with attachToRoot false so the layout params come from this parent while
            // addView below decides the position.
            AtomOptionSelectorView view = (AtomOptionSelectorView) LayoutInflater.from(getContext()).inflate(R.layout.sdp_view_item_atom_option_selector, this, false);
            view.setOnClickListener(v -> {
                onOptionViewClicked(v);
            });
            // The layout and the list both insert at position 0, so their orders match. Example:
            // ensureOptionViews(2) on an empty list adds A (children A, ...; list [A]), then B
            // (children B, A, ...; list [B, A]), so list index 0 is the top child.
            addView(view, 0);
            optionViews.add(0, view);
        }
    }

    private void onOptionViewClicked(View view) {
        // The row's position in optionViews is its option index; a view that is not in the list
        // would give -1, which is passed on unchanged.
        int index = optionViews.indexOf(view);
        getPresenter().openFlexibleOptionList(index);
    }

    @Override
    public void setOptionAttribute(@NonNull String attributeName, @Nullable String imageUrl, int index) {
        // With a null default, any index that getOrDefault cannot serve leaves the rows untouched.
        // setOptionTitle and showOptionView follow the same pattern, so calls made before
        // ensureOptionViews do nothing.
        AtomOptionSelectorView atomOptionSelectorView = ListUtil.getOrDefault(optionViews, index, (AtomOptionSelectorView) null);
        if (atomOptionSelectorView != null) {
            atomOptionSelectorView.setAttributeName(attributeName);
            atomOptionSelectorView.setImage(imageUrl);
        }
    }

    @Override
    public void setOptionTitle(@NonNull String title, int index) {
        AtomOptionSelectorView atomOptionSelectorView = ListUtil.getOrDefault(optionViews, index, (AtomOptionSelectorView) null);
        if (atomOptionSelectorView != null) {
            atomOptionSelectorView.setTitle(title);
        }
    }

    @Override
    public void showOptionView(int index) {
        AtomOptionSelectorView atomOptionSelectorView = ListUtil.getOrDefault(optionViews, index, (AtomOptionSelectorView) null);
        if (atomOptionSelectorView != null) {
            atomOptionSelectorView.setVisibility(VISIBLE);
        }
    }

    @Override
    public void hideOptionViews() {
        // GONE removes the rows from layout entirely; showOptionView brings them back one index at
        // a time.
        for (View child : optionViews) {
            if (child != null) {
                child.setVisibility(GONE);
            }
        }
    }

    @Override
    public void resetTooltip() {
        tooltipView.setVisibility(GONE);
        // With the tooltip gone, the bundle group gets a 6-unit top margin; showTooltip and making
        // the bundle group visible both set it back to 0.
        setBundleGroupTopMargin(6);
    }

    @Override
    public void showTooltip(List<TextAttributeVO> tooltip) {
        // Text and styling are applied from the attribute list through SdpTextUtil.
        SdpTextUtil.setTextAttributes(tooltipView, tooltip);
        setBundleGroupTopMargin(0);
    }

    @Override
    public void setBundleOptionData(@NonNull BundleOptionVO bundleOption) {
        // Both option containers are rebuilt from scratch before the fixed attribute line is
        // hidden.
        bindBundleOptions(bundleOption);
        bindAdditionalOptions(bundleOption);
        fixedAttributeLine.setVisibility(GONE);
        // hasTooltip ends up true only when no row in optionViews is VISIBLE, whatever state the
        // tooltip is in.
        boolean hasTooltip = true;
        for (View optionView : optionViews) {
            if (optionView != null && optionView.getVisibility() == VISIBLE) {
                hasTooltip = false;
                break;
            }
        }
        // With no visible row the top padding drops to 0; otherwise it goes back to
        // defaultPadding. Example: after hideOptionViews, with no row shown again, the padding
        // becomes (defaultPadding, 0, defaultPadding, 0).
        if (hasTooltip) {
            setPadding(defaultPadding, 0, defaultPadding, 0);
        } else {
            setPadding(defaultPadding, defaultPadding, defaultPadding, 0);
        }
    }

    private void bindBundleOptions(@NonNull final BundleOptionVO bundleOption) {
        // The container is cleared first so repeated calls do not stack views; the child index
        // then equals the detail index, which onOptionChecked relies on.
        bundleOptionContainer.removeAllViews();
        List<BundleOptionDetailVO> optionDetails = bundleOption.getOptionDetails();
        // Checkbox rows are built only when details exist and the view type string equals the
        // CHECKBOX enum name; any other type leaves the container empty.
        if (CollectionUtil.isNotEmpty(optionDetails) && BundleOptionViewType.CHECKBOX.name().equals(bundleOption.getViewType())) {
            int index = 0;
            for (BundleOptionDetailVO option : optionDetails) {
                BundleOptionCheckBoxView bundleView = new BundleOptionCheckBoxView(getContext());
                bundleView.setData(option);
                bundleView.setMarginTop(10);
                // The tag is the detail's 0-based position in optionDetails.
                bundleView.setTag(index++);
                bundleView.setListener(this);
                bundleOptionContainer.addView(bundleView);
            }
        }
    }

    private void bindAdditionalOptions(@NonNull final BundleOptionVO bundleOption) {
        // This container is also cleared first, and resetAdditionalOptionCheckboxes walks whatever
        // children it holds.
        additionalBundleOptionContainer.removeAllViews();
        List<AdditionalBundleOptionVO> options = bundleOption.getOptions();
        if (CollectionUtil.isNotEmpty(options)) {
            for (int i = 0; i < options.size(); i++) {
                final AdditionalBundleOptionVO option = options.get(i);
                // Only options targeted at OPTION_SELECTOR_VIEW get a row, so child positions here
                // need not match positions in options.
                if (option.getTargetViewType() == TargetViewType.OPTION_SELECTOR_VIEW) {
                    LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    layoutParams.topMargin = Dp.toPx(getContext(), 10);
                    AdditionalBundleOptionCheckBoxView additionalBundleOptionCheckBoxView = new AdditionalBundleOptionCheckBoxView(getContext());
                    additionalBundleOptionCheckBoxView.setData(option);
                    additionalBundleOptionCheckBoxView.setListener(this);
                    additionalBundleOptionContainer.addView(additionalBundleOptionCheckBoxView, layoutParams);
                }
            }
        }
    }

    @Override
    public void setVisibilityBundleOption(boolean visible) {
        // GONE removes the group from layout. Showing it also resets its top margin to 0,
        // overriding the 6 set by resetTooltip.
        bundleOptionGroupContainer.setVisibility(visible ? VISIBLE : GONE);
        if (visible) {
            setBundleGroupTopMargin(0);
        }
    }

    private void setBundleGroupTopMargin(int topMarginDp) {
        // The cast needs the group's parent to supply margin-capable layout params.
        // setLayoutParams then applies the changed margin on the next layout.
        MarginLayoutParams marginLayoutParams = (MarginLayoutParams) bundleOptionGroupContainer.getLayoutParams();
        marginLayoutParams.topMargin = Dp.toPx(getContext(), topMarginDp);
        bundleOptionGroupContainer.setLayoutParams(marginLayoutParams);
    }

    @Override
    public void onOptionChecked(int index) {
        // The child at index belongs to the detail at the same position because bindBundleOptions
        // adds exactly one view per detail in order. The instanceof check sends nothing to the
        // presenter for an index with no checkbox view.
        View child = bundleOptionContainer.getChildAt(index);
        if (child instanceof BundleOptionCheckBoxView) {
            boolean isChecked = ((BundleOptionCheckBoxView) child).getCheckBoxSelected();
            getPresenter().onBundleOptionDetailClick(index, isChecked);
        }
    }

    @Override
    public void onInfoClicked(int index) {
        getPresenter().onBundleInfoIconClick(index);
    }

    @Override
    public void resetAdditionalOptionCheckboxes() {
        // Each additional option row is asked to refresh itself; any other child is skipped.
        int childCount = additionalBundleOptionContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = additionalBundleOptionContainer.getChildAt(i);
            if (childView instanceof AdditionalBundleOptionCheckBoxView) {
                ((AdditionalBundleOptionCheckBoxView) childView).refresh();
            }
        }
    }

    @Override
    public void onHelpClicked(@NonNull AdditionalBundleOptionVO option, @Nullable String helpScheme) {
        // Help and item selections carry the option object rather than an index, since rows in
        // this container are filtered and their positions do not map to the options list.
        getPresenter().onBundleOptionSchemeClick(option, helpScheme);
    }

    @Override
    public void onItemSelected(@NonNull AdditionalBundleOptionVO option, @NonNull AdditionalBundleOptionItemVO selectedItem, boolean isAdditionalOption) {
        getPresenter().onBundleOptionClick(option, selectedItem, isAdditionalOption);
    }
}
