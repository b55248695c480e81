/*
 * Builds a header (title, count and size-chart button) and a flow of option chips for one product
 * attribute inside a caller-supplied ViewGroup, and keeps the chip selection in step with outside
 * events. bindAttribute creates the chips and an index from value id to chip. selectOption,
 * updateVendorItems and the chip callbacks all look chips up through that index, so they only act
 * on chips after bindAttribute has run. A chip tap comes back through onAttributeSelected, which
 * marks the chip and then forwards the detail to the registered listener.
 */
package com.telvilia.mobile.domain.sdp.interstellar.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.commonui.widget.layout.FlowLayout;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.common.model.dto.RequestContextVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeDetailVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpSizeChartVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.domain.sdp.common.model.enums.OptionDisplayType;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.Predicate;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.rds.parts.TextButton;

import java.util.HashMap;
import java.util.Map;

/**
 * The class is not a View; it adds two inflated views to the layout given to the constructor and
 * drives them from then on.
 */
@SuppressLint("ViewConstructor")
public class OptionItemListView implements OnOptionSelectedListener {
    @Nullable
    private TextView titleView;
    @Nullable
    private TextView countView;
    @Nullable
    private TextButton sizeReviewButton;
    @Nullable
    private FlowLayout optionListLayout;
    @Nullable
    private SdpAttributeVO attribute;
    @Nullable
    private SdpAttributeDetailVO selectedDetail;
    @Nullable
    private OnOptionSelectedListener optionSelectedListener;
    @Nullable
    private OnSizeChartClickListener sizeChartClickListener;
    @Nullable
    private OnAttributeRecommendationClickListener attributeRecommendationClickListener;
    @Nullable
    private View headerView;
    /**
     * Maps each detail's value id to its chip and is filled in bindAttribute; when a value id
     * repeats, only the last chip with it stays reachable.
     */
    @NonNull
    private final Map<String, OptionView> optionViewMap = new HashMap<>();
    @NonNull
    private final Context context;

    /**
     * The header and list are added to layout here, so a second instance built on the same layout
     * adds a second header and list.
     */
    public OptionItemListView(@NonNull final Context context, @NonNull final ViewGroup layout) {
        this.context = context;
        initViews(context, layout);
    }

    @NonNull
    private OptionView createOptionView(@NonNull final ViewGroup parent) {
        // Falls back to text chips when no attribute is bound yet, and for any type other than
        // IMAGE.
        OptionDisplayType type = getDisplayType();

        switch (type) {
            case IMAGE:
                return new ImageOptionView(context, parent);
            case TEXT:
            default:
                return new TextOptionView(context, parent);
        }
    }

    @NonNull
    private String formatCount(final int count) {
        // For a count of 3 this yields "(3)".
        return String.format("(%s)", count);
    }

    @NonNull
    private OptionDisplayType getDisplayType() {
        return attribute != null ? attribute.getDisplayType() : OptionDisplayType.TEXT;
    }

    private void initViews(@NonNull final Context context, @NonNull final ViewGroup parent) {
        // attachToRoot is false, so the header is returned rather than attached, its children are
        // looked up, and then it is added to parent explicitly.
        headerView = LayoutInflater.from(context).inflate(R.layout.item_fashion_option_title, parent,
                false);
        titleView = headerView.findViewById(R.id.option_title);
        countView = headerView.findViewById(R.id.option_count);
        sizeReviewButton = headerView.findViewById(R.id.size_review_action);
        parent.addView(headerView);

        optionListLayout = (FlowLayout) LayoutInflater.from(context).inflate(R.layout.item_fashion_option_list,
                parent, false);
        parent.addView(optionListLayout);
    }

    /**
     * Only reachable from the listener set in bindSizeChart, which is installed only when the
     * title list is non-empty, so get(0) has an element. A help URL takes priority; otherwise a
     * request context with a URL goes to the recommendation listener. With neither, nothing is
     * logged or called.
     */
    private void onSizeChartTitleClick(SdpSizeChartVO sizeChart, View v) {
        final TextAttributeVO helperUrl = sizeChart.getTitle().get(0);
        if (helperUrl != null && StringUtil.isNotEmpty(helperUrl.getHelpUrl())) {
            ComponentLogFacade.logClick(sizeChart.getLogging());
            onSizeChartClick(helperUrl.getHelpUrl());
        } else if (sizeChart.getRequestContext() != null && sizeChart.getRequestContext().getUrl() != null) {
            ComponentLogFacade.logClick(sizeChart.getLogging());
            onRecommendationClick(sizeChart.getRequestContext());
        }
    }

    /**
     * Binding always logs the chart, but exposure is logged only when the button is actually shown
     * with a title.
     */
    private void bindSizeChart(@Nullable SdpSizeChartVO sizeChart) {
        if (sizeReviewButton == null) {
            return;
        }

        if (sizeChart == null) {
            sizeReviewButton.setVisibility(View.GONE);
            return;
        }
        ComponentLogFacade.logBind(sizeChart.getLogging());
        if (CollectionUtil.isNotEmpty(sizeChart.getTitle())) {
            sizeReviewButton.setText(SpannedUtil.fromTextAttributes(sizeChart.getTitle()));
            sizeReviewButton.setVisibility(View.VISIBLE);
            ComponentLogFacade.logExposure(sizeChart.getLogging());
            sizeReviewButton.setOnClickListener(v -> onSizeChartTitleClick(sizeChart, v));
        } else {
            sizeReviewButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttributeSelected(@NonNull SdpAttributeDetailVO detail) {
        selectOption(detail);
        if (optionSelectedListener != null) {
            optionSelectedListener.onAttributeSelected(detail);
        }
    }

    @Override
    public void onOptionValueSelected(@Nullable String valueId) {
        if (optionSelectedListener != null) {
            optionSelectedListener.onOptionValueSelected(valueId);
        }
    }

    public void hideOptions() {
        if (headerView != null) {
            headerView.setVisibility(View.GONE);
        }

        if (optionListLayout != null) {
            optionListLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Exits without changing anything when the header views are missing. With an empty attribute
     * list it stores the attribute and clears the index, but leaves the title, count and chips as
     * they were.
     */
    public void bindAttribute(@NonNull SdpAttributeVO attribute, @Nullable SdpSizeChartVO sizeChart) {
        if (titleView == null || optionListLayout == null || countView == null) {
            return;
        }
        this.attribute = attribute;
        // Clearing the index only drops the lookups; chips already in optionListLayout stay there,
        // and new ones are appended after them.
        optionViewMap.clear();

        if (CollectionUtil.isEmpty(this.attribute.getAttributes())) {
            return;
        }

        titleView.setText(this.attribute.getName());
        // The size-chart button is bound only for size attributes; for other attributes it keeps
        // whatever visibility it already has.
        if (attribute.isSizeAttribute()) {
            bindSizeChart(sizeChart);
        }

        // The count uses the raw list size, so null entries skipped below are still counted.
        countView.setText(formatCount(this.attribute.getAttributes().size()));

        for (SdpAttributeDetailVO detail : this.attribute.getAttributes()) {
            if (detail == null) {
                continue;
            }
            OptionView optionView = createOptionView(optionListLayout);
            optionView.bindDetail(detail);
            optionView.setOnOptionSelectedListener(this);
            optionListLayout.addView(optionView.getView());
            // The chip is registered before the selected check so that selectOption below can find
            // it.
            optionViewMap.put(detail.getValueId(), optionView);

            // If several details are flagged selected, each call deselects the previous one, which
            // leaves the last flagged chip selected.
            if (detail.isSelected()) {
                selectOption(detail);
            }
        }

        // Chips are still built when the attribute is hidden, so later updateVendorItems and
        // selectOption calls can find them.
        if (this.attribute.isNeedHide()) {
            hideOptions();
        }
    }

    public boolean isHidden() {
        // Also true before the first bindAttribute.
        return attribute == null || attribute.isNeedHide();
    }

    public void onRecommendationClick(@Nullable RequestContextVO context) {
        if (attributeRecommendationClickListener != null) {
            attributeRecommendationClickListener.onRecommendationClicked(context);
        }
    }

    public void onSizeChartClick(@Nullable String helpUrl) {
        if (sizeChartClickListener != null) {
            sizeChartClickListener.onSizeChartClick(helpUrl);
        }
    }

    public void setAttributeRecommendationClickListener(@Nullable OnAttributeRecommendationClickListener attributeRecommendationClickListener) {
        this.attributeRecommendationClickListener = attributeRecommendationClickListener;
    }

    public void setOptionSelectedListener(@Nullable OnOptionSelectedListener optionSelectedListener) {
        this.optionSelectedListener = optionSelectedListener;
    }

    public void setSizeChartClickListener(@Nullable OnSizeChartClickListener sizeChartClickListener) {
        this.sizeChartClickListener = sizeChartClickListener;
    }

    /**
     * With a known value id, this deselects the previous selection's chip, selects the new chip
     * and stores the detail held by that chip. With an unknown or empty id, no view changes and
     * the argument is stored as is, or a new empty detail when it is null, so selectedDetail is
     * never null after this call.
     */
    public void selectOption(@Nullable SdpAttributeDetailVO detail) {
        String valueId = detail != null ? detail.getValueId() : null;

        if (!TextUtils.isEmpty(valueId)) {
            final OptionView view = optionViewMap.get(valueId);
            if (view != null) {
                if (selectedDetail != null) {
                    final OptionView selectedView = optionViewMap.get(selectedDetail.getValueId());
                    if (selectedView != null) {
                        selectedView.getView().setSelected(false);
                    }
                }

                view.getView().setSelected(true);
                selectedDetail = optionViewMap.get(valueId).getDetail();
                return;
            }
        }

        selectedDetail = detail == null ? new SdpAttributeDetailVO() : detail;
    }

    public void updateVendorItems(@Nullable Map<String, SdpVendorItemVO> vendorItems,
                                  @Nullable Predicate<SdpAttributeDetailVO> preselectedPredicate,
                                  @Nullable Predicate<SdpAttributeDetailVO> predicate) {
        if (vendorItems == null) {
            return;
        }

        // Starts from the number of entries, including entries with no chip, and subtracts one for
        // each hidden chip: 5 entries with 2 hidden shows "(3)".
        int availableCount = vendorItems.size();
        for (Map.Entry<String, SdpVendorItemVO> entry : vendorItems.entrySet()) {
            OptionView optionView = optionViewMap.get(entry.getKey());
            if (optionView == null) {
                continue;
            }
            SdpVendorItemVO vendorItemVO = entry.getValue();
            optionView.bindVendorItem(vendorItemVO);
            // A null entry, a sold-out or invalid item, or a detail rejected by predicate dims the
            // chip. Hiding is decided separately, so a dimmed chip can stay visible.
            boolean shouldDisable = vendorItemVO == null
                    || vendorItemVO.isSoldOut()
                    || vendorItemVO.isInvalidOption()
                    || (predicate != null && !predicate.apply(optionView.getDetail()));

            optionView.setAvailable(!shouldDisable);
            // Without preselectedPredicate, chip visibility is left untouched and the count equals
            // the number of entries.
            if (preselectedPredicate != null) {
                boolean shouldHide = preselectedPredicate.apply(optionView.getDetail());
                optionView.getView().setVisibility(shouldHide ? View.GONE : View.VISIBLE);
                if (shouldHide) {
                    availableCount--;
                }
            }
        }

        if (countView != null) {
            countView.setText(formatCount(availableCount));
        }
    }

    public void updateSizeChart(@Nullable SdpSizeChartVO sizeChartVO) {
        // Ignored until a size attribute is bound, which matches the rule in bindAttribute.
        if (attribute != null && attribute.isSizeAttribute()) {
            bindSizeChart(sizeChartVO);
        }
    }
}
