/*
 * Shows the day-based travel purchase options a user has picked, kept in one list that is shared
 * with the list adapter and summed into the total price view. The selection changes in three ways:
 * onOptionSelected replaces it wholesale, onOptionViewClosed clears it, and selectDaysOption can
 * fetch options for a date and append the one whose vendor item ids match the holder's. After an
 * auto-added option, a CoupangDetailActivity host closes the option layout and switches to the
 * description tab after 200 ms, and then a tooltip is shown. bindOptionData must run before
 * getCheckOutBuilder, which reads the stored option list.
 */
package com.telvilia.mobile.domain.travel.ddp;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.dto.product.CoupangDetailVO;
import com.telvilia.mobile.common.dto.widget.ToolTipVO;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.tooltip.ToolTipRelativeLayout;
import com.telvilia.mobile.domain.checkout.common.url.CheckOutUrlParamsBuilder;
import com.telvilia.mobile.domain.travel.common.model.dto.JsonPurchaseOptionListVO;
import com.telvilia.mobile.domain.travel.common.model.dto.PurchaseOptionListVO;
import com.telvilia.mobile.domain.travel.common.model.dto.PurchaseOptionVO;
import com.telvilia.mobile.domain.travel.common.model.dto.ddp.SelectedPurchaseOption;
import com.telvilia.mobile.domain.travel.common.url.TravelDaysCheckOutUrlParamsBuilder;
import com.telvilia.mobile.domain.travel.common.util.DateTimeHolder;
import com.telvilia.mobile.domain.travel.common.util.DaysOptionHolder;
import com.telvilia.mobile.domain.travel.common.util.DaysSelectedPurchaseOptionHelper;
import com.telvilia.mobile.domain.travel.databinding.ActivityCoupangDetailCalendarDaysBasedOptionViewBinding;
import com.telvilia.mobile.domain.travel.ddp.activity.CoupangDetailActivity;
import com.telvilia.mobile.domain.travel.legacy.feature.detail.DaysOptionHelper;
import com.telvilia.mobile.domain.travel.legacy.feature.detail.DaysUtil;
import com.telvilia.mobile.domain.travel.legacy.feature.detail.OnSelectedOptionListUpdateListener;
import com.telvilia.mobile.domain.travel.legacy.feature.detail.fragment.OnDetailOptionSelectListener;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.RequestFactory;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import dagger.hilt.android.EntryPointAccessors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Option view for days-type products. It implements OnDetailOptionSelectListener so that a
 * selection made elsewhere can replace the current one.
 */
public class DetailDaysCalendarBasedOptionView extends DetailOptionView implements OnDetailOptionSelectListener {
    private ActivityCoupangDetailCalendarDaysBasedOptionViewBinding binding;

    /**
     * The adapter gets this same list instance in initView, so it is only changed in place (clear,
     * addAll, add); assigning a new list would leave the adapter showing the old one.
     */
    private List<SelectedPurchaseOption> selectedOptions;
    /**
     * Set by selectDaysOption when the holder is not flagged for direct add.
     */
    private DaysOptionHolder pendingOptionHolder;
    private SelectedPurchaseOptionListAdapter adapter;

    private PurchaseOptionListVO purchaseOptionList;
    /**
     * Copied from detailVo in bindOptionData and used both by the adapter and by the canAddOption
     * check in addOption.
     */
    private int maxPerPerson;
    /**
     * Holds only days types, because setPurchaseType ignores others; while it is null,
     * getSelectItemListStr returns null.
     */
    private PurchaseType purchaseType;


    /**
     * initView runs here, so binding, selectedOptions and adapter are non-null before any other
     * method can be called.
     */
    public DetailDaysCalendarBasedOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Does nothing for this view.
     */
    @Override
    public void setEasyOptionPosition(int position) {
    }

    /**
     * Hides the total price view on every open-state change, then hands the new state to the base
     * class and turns the option layout off.
     */
    @Override
    public void onOptionListOpenChanged(boolean open) {
        binding.travelTotalPriceView.hide();
        setOptionListOpen(false, open);
        setOptionLayoutVisible(false);
    }

    /**
     * Hides any tooltip that is showing, such as the auto-insert tip from requestOptions.
     */
    @Override
    public void onOptionViewReset() {
        ToolTipRelativeLayout toolTipLayout = binding.tooltipLayout;

        if (toolTipLayout != null) {
            toolTipLayout.hideToolTip();
        }
    }

    /**
     * The adapter reads selectedOptions directly, so it has to be notified after the clear or it
     * keeps drawing stale rows.
     */
    @Override
    public void onOptionViewClosed() {
        resetListView();

        selectedOptions.clear();

        adapter.notifyDataSetChanged();
    }

    /**
     * Replaces the whole selection rather than adding to it.
     */
    @Override
    public void onOptionSelected(List newSelectedOptions) {
        replaceSelectedOptions(newSelectedOptions);
    }


    /**
     * Accepts a JsonPurchaseOptionListVO wrapper or a plain PurchaseOptionListVO. For any other
     * type, or a wrapper whose rdata is null, it returns early and keeps the earlier state. When a
     * list is found, detailVo must be non-null, because getMaxperperson is called on it.
     */
    @Override
    public void bindOptionData(Object options, CoupangDetailVO detailVo, OnOptionListVisibilityChangeListener listener) {
        PurchaseOptionListVO listVO = null;
        if (options instanceof JsonPurchaseOptionListVO) {
            listVO = ((JsonPurchaseOptionListVO) options).getRdata();
        } else if (options instanceof PurchaseOptionListVO) {
            listVO = (PurchaseOptionListVO) options;
        }

        if (listVO == null) {
            return;
        }

        this.detailVo = detailVo;
        this.visibilityChangeListener = listener;
        this.purchaseOptionList = listVO;
        maxPerPerson = detailVo.getMaxperperson();
        adapter.setMaxPerPerson(maxPerPerson);
    }

    @Override
    public void openOptionList(boolean shouldOpen) {
        // Refreshes the totals first, so the opened list shows the current selection.
        updateSelectionSummary();
        super.openOptionList(shouldOpen);
    }

    /**
     * The summary's shown flag is whether anything is selected; quantity and price are summed by
     * the helper over selectedOptions.
     */
    private void updateSelectionSummary() {
        binding.travelTotalPriceView.update(CollectionUtil.isNotEmpty(selectedOptions),
                DaysSelectedPurchaseOptionHelper.getTotalQuantity(selectedOptions),
                DaysSelectedPurchaseOptionHelper.getTotalPrice(selectedOptions));
    }

    @Override
    public int getTotalSelectCount() {
        // Delegates to the helper, so an empty selection gives whatever count the helper reports
        // for it.
        return DaysSelectedPurchaseOptionHelper.getTotalCount(selectedOptions);
    }

    @Override
    public CheckOutUrlParamsBuilder getCheckOutBuilder() {
        // The builder comes from the Hilt entry point; a null builder is returned as is.
        TravelDaysCheckOutUrlParamsBuilder builder = EntryPointAccessors.fromApplication(getContext(),
                CommonModuleEntryPoint.class).getUrlParamsBuilderProvider().newUrlParamsBuilder(
                TravelDaysCheckOutUrlParamsBuilder.class);

        if (builder != null) {
            // purchaseOptionList is set only by bindOptionData, so this line needs that call to
            // have run first.
            String targetUrlPostfix = DaysUtil.getTargetUrlPostfix(purchaseOptionList.getTravelDaysOptionInfo());

            // The postfix is set only when it is non-empty; otherwise the builder keeps its own
            // default.
            if (StringUtil.isNotEmpty(targetUrlPostfix)) {
                builder.setTargetUrlPostfix(targetUrlPostfix);
            }
        }

        return builder;
    }

    public void setPurchaseType(PurchaseType purchaseType) {
        // Non-days types are ignored and the previous type is kept.
        if (!PurchaseType.isDaysType(purchaseType)) {
            return;
        }

        this.purchaseType = purchaseType;

        // Forwards the type so the adapter renders rows to match.
        if (adapter != null) {
            adapter.setPurchaseType(purchaseType);
        }
    }

    /**
     * A null or empty input leaves the selection empty; the list is reset before the data changes.
     */
    private void replaceSelectedOptions(@Nullable List newSelectedOptions) {
        resetListView();

        selectedOptions.clear();

        if (CollectionUtil.isNotEmpty(newSelectedOptions)) {
            selectedOptions.addAll(newSelectedOptions);
        }

        adapter.notifyDataSetChanged();
    }

    @Nullable
    @Override
    public String getSelectItemListStr() {
        // Returns null for an empty selection and for any purchase type other than
        // DAYS_CALENDAR_FIRST_BASED.
        if (CollectionUtil.isEmpty(selectedOptions)) {
            return null;
        }

        if (purchaseType == PurchaseType.DAYS_CALENDAR_FIRST_BASED) {
            return getCalendarFirstSelectItemListStr();
        }

        return null;
    }

    /**
     * Joins the non-empty query strings with commas. For example, "a", "", "b" builds "a,b," and
     * trimming gives "a,b". If every string is empty the result is "", not null.
     */
    private String getCalendarFirstSelectItemListStr() {
        StringBuilder sb = new StringBuilder();

        for (SelectedPurchaseOption selectedOption : selectedOptions) {
            String stringForCode = selectedOption.getTravelDaysCalendarFirstQueryString();

            if (StringUtil.isEmpty(stringForCode)) {
                continue;
            }

            sb.append(stringForCode);
            sb.append(",");
        }

        // Drop the trailing separator
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }

        return sb.toString();
    }

    /**
     * Returns null when the context's activity is not a FragmentActivity.
     */
    private FragmentManager getSupportFragmentManager() {
        Activity activity = ActivityUtil.getActivity(getContext());

        if (activity instanceof FragmentActivity) {
            return ((FragmentActivity) activity).getSupportFragmentManager();
        }
        return null;
    }

    private void resetListView() {
        // Delegates to WidgetUtil.resetView, applied to this whole view.
        WidgetUtil.resetView(this);
    }

    private void initView(Context context) {
        // Inflated with this view as parent and attached at once, so the layout is in place before
        // the adapter is set.
        binding = ActivityCoupangDetailCalendarDaysBasedOptionViewBinding.inflate(LayoutInflater.from(context), this, true);

        selectedOptions = new ArrayList<>();

        // The adapter gets the shared selectedOptions list. Its update callback resets the view,
        // refreshes the totals, resizes the list (passing 180 dp converted to pixels) and then
        // notifies the visibility listener.
        adapter = new SelectedPurchaseOptionListAdapter(context, selectedOptions, new OnSelectedOptionListUpdateListener() {
            @Override
            public void onUpdate() {
                resetListView();

                updateSelectionSummary();

                binding.optionList.setListViewHeightBasedOnChildren(WidgetUtil.dpToPx(180));

                notifyOptionListChanged();
            }
        });

        binding.optionList.setAdapter(adapter);

    }

    /**
     * Fetches the option list from url and, on success, appends the option that matches
     * optionHolder. The context is captured once, so the callbacks use the same one.
     */
    private void requestOptions(final PurchaseOptionListVO optionList, String url, final DaysOptionHolder optionHolder) {
        final Context context = getContext();

        HttpRequestVO request = EntryPointAccessors.fromApplication(getContext(),
                CommonModuleEntryPoint.class).getNetworkUtilProvider().getHttpRequestVO(
                url, JsonPurchaseOptionListVO.class, false, false, null);

        HttpResponseCallback<JsonPurchaseOptionListVO> callback = new HttpResponseCallback<JsonPurchaseOptionListVO>() {
            @Override
            public void onResponse(JsonPurchaseOptionListVO responseVO) {
                // Only a non-null response with code "RET0000" counts as success; anything else
                // shows the failure toast.
                if (responseVO != null && "RET0000".equals(responseVO.getrCode())) {
                    handleResponse(responseVO);
                } else {
                    showError();
                }

                // Set after both outcomes of onResponse; onError leaves the holder unconsumed.
                optionHolder.setConsumed(true);
            }

            @Override
            public void onError(HttpNetworkError error) {
                showError();
            }

            // Appends without clearing (the flag is false), then refreshes the totals and notifies
            // the listener. An OutOfMemoryError inside is logged instead of being thrown.
            private void handleResponse(JsonPurchaseOptionListVO responseVO) {
                try {
                    addOption(optionHolder.getDateTimeHolder(), findMatchingOption(responseVO.getRdata().getOptions()), false);

                    updateSelectionSummary();

                    notifyOptionListChanged();

                    // The close, tab switch and tooltip run only when the host is a
                    // CoupangDetailActivity, and they are delayed by 200 ms.
                    if (ActivityUtil.getActivity(context) instanceof CoupangDetailActivity) {
                        postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                // The activity is looked up again when the runnable runs, so the
                                // type check covers the host as it is at that moment.
                                Activity activity = ActivityUtil.getActivity(context);

                                if (activity instanceof CoupangDetailActivity) {
                                    ((CoupangDetailActivity) activity).closeOptionLayout();
                                    ((CoupangDetailActivity) activity).selectTab(DetailTabType.DESC, true);
                                }

                                showTip();

                            }

                            // Tells the user that the option was added automatically
                            private void showTip() {
                                // With no tooltip layout, the tip is skipped.
                                if (binding.tooltipLayout == null) {
                                    return;
                                }

                                ToolTipVO tipVO = new ToolTipVO()
                                        .withText(getContext().getString(
                                                com.telvilia.mobile.domain.travel.R.string.days_option_auto_inserted))
                                        .withArrowImageResource(com.telvilia.mobile.commonui.R.drawable.triangle_toast_popup_small)
                                        .withTextColor(WidgetUtil.parseColor("#111111"))
                                        .withBackground(com.telvilia.mobile.commonui.R.drawable.common_bg_msg_box_subscription_frequency)
                                        .withLayoutParamsWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                                        .withLayoutParamsHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                                        .withPaddingTop(WidgetUtil.dpToPx(5))
                                        .withPaddingBottom(WidgetUtil.dpToPx(5))
                                        .withMarginLeft(17)
                                        .withMarginRight(17)
                                        .withDefaultPositionLeft(0);

                                // The tip is anchored to the option list.
                                binding.tooltipLayout.showToolTip(tipVO, binding.optionList);
                            }
                        }, 200);
                    }

                } catch (OutOfMemoryError e) {
                    L.error(context, e.getMessage());
                }
            }

            // Finds the option whose vendor item ids equal the holder's option ids, ignoring order
            @Nullable
            private PurchaseOptionVO findMatchingOption(List<PurchaseOptionVO> options) {
                // The sorted lists are compared by their toString output. For example, holder ids
                // [B, A] sort to "[A, B]", and an option with vendor ids [A, B] gives "[A, B]", so
                // it matches. The first match wins; an empty or null list, or no match, gives
                // null.
                if (CollectionUtil.isEmpty(options)) {
                    return null;
                }

                List<String> optionIds = optionHolder.getOptionIds();
                // This sorts the list returned by getOptionIds in place, not a copy.
                Collections.sort(optionIds);

                String targetListStr = optionIds.toString();

                for (PurchaseOptionVO option : options) {
                    // Copied before sorting so that the option's own id order is left untouched.
                    List<String> vendorItemIds = new ArrayList<>(option.getVendorItemIds());
                    Collections.sort(vendorItemIds);

                    if (targetListStr.equals(vendorItemIds.toString())) {
                        return option;
                    }
                }

                return null;
            }

            private void addOption(@Nullable DateTimeHolder selectedDateTimeHolder, PurchaseOptionVO currentOption,
                                   boolean removeSelectedItemListOfTheSameDate) {
                // With no date holder or no matching option, nothing is added.
                if (selectedDateTimeHolder == null || currentOption == null) {
                    return;
                }

                SelectedPurchaseOption newOption = DaysOptionHelper.createSelectedOption(context, optionList, currentOption,
                        Collections.singletonList(currentOption), selectedDateTimeHolder);

                // The new option is added only if the helper allows it under maxPerPerson; when
                // the flag is set, the existing selection is cleared before the add.
                if (DaysSelectedPurchaseOptionHelper.canAddOption(context, selectedOptions, newOption, maxPerPerson, true)) {
                    if (removeSelectedItemListOfTheSameDate) {
                        selectedOptions.clear();
                    }

                    selectedOptions.add(newOption);
                }
            }

            private void showError() {
                // Uses the common failure message for both bad responses and network errors.
                Toast.makeText(context, R.string.msg_data_fail, Toast.LENGTH_SHORT).show();
            }
        };
        // Sends the request through a RequestFactory built with defaults; the result arrives
        // through the callback above.
        new RequestFactory.Builder().withDefaults().create(request, callback).execute();
    }

    private void notifyOptionListChanged() {
        // Does nothing until bindOptionData has supplied a listener.
        if (visibilityChangeListener != null) {
            visibilityChangeListener.onChangeSelectOptionItemListener();
        }
    }

    /**
     * Holders flagged for direct add start a fetch for their date's option list; any other holder
     * is only stored in pendingOptionHolder, and no request is sent.
     */
    public void selectDaysOption(PurchaseOptionListVO optionList, DaysOptionHolder holder) {
        if (holder.isDirectAddToSelectedList()) {
            requestOptions(optionList, DaysOptionHelper.getOptionListUrl(optionList, holder.getDateTimeHolder()), holder);
        } else {
            pendingOptionHolder = holder;
        }
    }
}
