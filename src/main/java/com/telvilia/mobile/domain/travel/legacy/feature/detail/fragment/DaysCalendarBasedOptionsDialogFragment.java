/*
 * Shows a dialog where the user picks a date (and, for some products, a time) range, loads the
 * purchase options for that range from the network, and lets the user toggle options into a
 * selection that is handed back to the host activity when the dialog closes. onCreateView builds
 * everything in a fixed order: bind views, read the arguments, set up the title bar, copy the
 * selection, build the list with its headers and footer, and restore any earlier selection. A
 * change in the date picker goes through DateTimeChangeRequestRunner, which builds the options URL
 * and starts the request; the response fills the options list that the adapter shows. The adapter
 * and the footer's selected-list view both work on the same selectedOptions list object, so every
 * change to it is followed by an adapter refresh and a price and button update.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.detail.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.common.model.dto.JsonPurchaseOptionListVO;
import com.telvilia.mobile.domain.travel.common.model.dto.PurchaseOptionListVO;
import com.telvilia.mobile.domain.travel.common.model.dto.PurchaseOptionVO;
import com.telvilia.mobile.domain.travel.common.model.dto.ddp.SelectedPurchaseOption;
import com.telvilia.mobile.domain.travel.common.util.DateTimeHolder;
import com.telvilia.mobile.domain.travel.common.util.DaysSelectedPurchaseOptionHelper;
import com.telvilia.mobile.domain.travel.common.util.TimePeriodType;
import com.telvilia.mobile.domain.travel.common.util.TravelTimeUtil;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.util.ParentViewType;
import com.telvilia.mobile.domain.travel.legacy.feature.detail.DaysOptionHelper;
import com.telvilia.mobile.domain.travel.legacy.feature.detail.DaysUtil;
import com.telvilia.mobile.domain.travel.legacy.feature.detail.OnSelectedOptionListUpdateListener;
import com.telvilia.mobile.domain.travel.legacy.feature.detail.adapter.DaysCalendarBasedOptionListAdapter;
import com.telvilia.mobile.domain.travel.legacy.feature.detail.data.DaysInfo;
import com.telvilia.mobile.domain.travel.legacy.feature.detail.widget.DaysDateTimePicker;
import com.telvilia.mobile.domain.travel.legacy.feature.detail.widget.DaysOptionDescriptionView;
import com.telvilia.mobile.domain.travel.legacy.feature.detail.widget.DaysSelectedListView;
import com.telvilia.mobile.domain.travel.legacy.feature.detail.widget.TravelTotalPriceView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.Predicate;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.ToastUtil;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import io.reactivex.functions.Function;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DaysCalendarBasedOptionsDialogFragment extends DialogFragment {

    /**
     * Bound by ButterKnife in bindViews, so these views are null until onCreateView has called it;
     * enabled only while at least one option is selected.
     */
    @BindView(R.id.selected_option_complete_button)
    Button selectCompletedButton;
    @BindView(R.id.travel_total_price)
    TravelTotalPriceView travelTotalPriceView;
    @BindView(R.id.list_contents)
    ListView contentListView;

    /**
     * Upper bound passed to DaysSelectedPurchaseOptionHelper.canAddOption and to each
     * selected-list view; read from the arguments, so it is 0 when the caller never set it.
     */
    private int maxPerPersonCount;
    private String title;
    private PurchaseOptionListVO dateOption;
    private DaysCalendarBasedOptionListAdapter adapter;
    private DaysInfo daysInfo;
    private DateTimeHolder dateTimeHolder;
    private DaysDateTimePicker datePicker;
    /**
     * Last URL built by DateTimeChangeRequestRunner; requestOptions and the adapter's retry button
     * both reuse it, so a retry repeats the latest date range.
     */
    private String optionsUrl;
    /**
     * Holds the date picker as the first list header; the list's scroll helpers count on it and
     * descriptionContainer being the only two headers.
     */
    private LinearLayout topContainer;
    private LinearLayout descriptionContainer;
    /**
     * Added as the list footer; it holds at most one DaysSelectedListView, which is replaced each
     * time the selection changes.
     */
    private LinearLayout footerContainer;
    private DaysSelectedListView selectedListView;

    /**
     * The same list object is handed to the adapter in setupListView and to every
     * DaysSelectedListView, so it is changed in place rather than replaced once the list is built.
     */
    private List<SelectedPurchaseOption> selectedOptions;
    /**
     * Filled only by applyOptions and cleared on a failed date reset; the adapter reads this list
     * directly.
     */
    private List<PurchaseOptionVO> options;

    /**
     * A jump from far down the list would make a long smooth scroll, so it first jumps to row 4
     * and scrolls only the last few rows; the delayed setSelection(0) then lands exactly on top
     * once the animation time given by the duration_200_ms resource has passed.
     */
    @OnClick (R.id.top_selected_view)
    void onClickTopSelectView() {
        final ListView listView = contentListView;
        if (listView.getFirstVisiblePosition() > 4) {
            listView.setSelection(4);
        }
        listView.smoothScrollToPosition(0);
        listView.postDelayed(new Runnable() {
            @Override
            public void run() {
                listView.setSelection(0);
            }
        }, getResources().getInteger(com.telvilia.mobile.commonui.R.integer.duration_200_ms));
    }

    /**
     * Must run before a new selectedListView is created, otherwise the old view would stay in the
     * footer next to the new one.
     */
    private void removeSelectedListView() {
        if (selectedListView != null) {
            footerContainer.removeView(selectedListView);
        }
    }

    /**
     * The adapter refresh lets the option rows redraw their selected state from selectedOptions,
     * which the caller has just changed.
     */
    private void addSelectedListView() {
        if (selectedListView != null) {
            footerContainer.addView(selectedListView);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * readArguments must come first, since the title bar, the lists and the picker all read the
     * fields it sets.
     */
    private void initViews(View rootView) {
        readArguments();
        setupTitleBar(rootView);
        initLists(selectedOptions);
        setupListView(daysInfo);
        restoreSelectedList();
    }

    /**
     * With two headers the target is position 1, the description header, so after new options load
     * the date picker scrolls just out of view and the description sits at the top.
     */
    private void scrollToTop() {
        scrollToPosition(contentListView.getHeaderViewsCount() - 1);
    }

    private void setupTitleBar(View rootView) {
        BaseTitleBar baseTitleBar = ModuleManager.get(CommonUiModule.TITLE_BAR_BUILDER)
                .create(getContext(), TitleBarStyle.WHITE_GNB_BACK_TITLE, rootView);
        NewGnbUtils.applyDialogStyle(getActivity(), getDialog());

        if (baseTitleBar != null) {
            baseTitleBar.setTitleText(title, null);

            if (baseTitleBar.getButtonBack() != null) {
                baseTitleBar.getButtonBack().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }
        }
    }

    /**
     * A missing bundle leaves every field at its default; initLists still creates empty lists
     * afterwards, but daysInfo and dateOption stay null.
     */
    private void readArguments() {
        Bundle bundle = getArguments();

        if (bundle == null) {
            return;
        }

        setTitle(bundle.getString("TITLE"));
        setMaxPerPersonCount(bundle.getInt("MAX_PER_PERSON_COUNT"));
        // Unchecked cast of what newInstance stored; setSelectedOptionList copies the list, so the
        // caller's list is never changed here.
        setSelectedOptionList((List<SelectedPurchaseOption>) bundle.getSerializable("SELECTED_OPTION_LIST"));
        setDateOptionList((PurchaseOptionListVO) bundle.getSerializable("DATE_OPTION"));
        setDaysInfo((DaysInfo) bundle.getSerializable("DAYS_INFO"));
        // setDateTimeHolder ignores null, so without this argument the empty holder made in
        // onCreateView stays in use.
        setDateTimeHolder((DateTimeHolder) bundle.getSerializable("EXTRA_DATE_TIME_HOLDER"));
    }

    /**
     * Must run before the picker and description view are added in setupListView, since those
     * calls add to these containers.
     */
    private void createContainers() {
        topContainer = new LinearLayout(this.getContext());
        topContainer.setOrientation(LinearLayout.VERTICAL);

        descriptionContainer = new LinearLayout(getContext());
        descriptionContainer.setOrientation(LinearLayout.VERTICAL);

        footerContainer = new LinearLayout(getContext());
        footerContainer.setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Date and time changes write into the shared dateTimeHolder and then go through one
     * DateTimeChangeRequestRunner, which rebinds descriptionView and starts the options request.
     */
    private DaysDateTimePicker createDatePicker(DaysInfo daysInfo, final DaysOptionDescriptionView descriptionView) {
        final DaysDateTimePicker picker = new DaysDateTimePicker(this.getContext());
        final DateTimeChangeRequestRunner changeRunner = new DateTimeChangeRequestRunner(dateOption, descriptionView);

        picker.setPadding(WidgetUtil.dpToPx(16), WidgetUtil.dpToPx(20), WidgetUtil.dpToPx(16), WidgetUtil.dpToPx(20));
        picker.setBackgroundResource(com.telvilia.mobile.commonui.R.color.color_99c7f6);
        picker.setParentViewType(ParentViewType.DETAIL_FORM);
        picker.setDaysInfo(daysInfo);
        picker.setTimeVisible(DaysUtil.isTimeSelectable(daysInfo));
        picker.setShowTimePicker(DaysUtil.isTimeSelectable(daysInfo));
        picker.setPeriodDateTextChangeListener(new DaysDateTimePicker.OnPeriodDateTextChangeListener() {
            @Override
            public void onPeriodDateTextChanged(String startDate, String endDate) {
                dateTimeHolder.setStartDate(startDate).setEndDate(endDate);
                changeRunner.onDateTimeChanged(dateTimeHolder);
            }
        });
        picker.setPeriodTimeTextChangeListener(new DaysDateTimePicker.OnPeriodTimeTextChangeListener() {
            @Override
            public void onPeriodTimeTextChanged(String startTime, String endTime, boolean noneTimeOption) {
                dateTimeHolder.setStartTime(startTime);
                dateTimeHolder.setEndTime(endTime);
                if (!noneTimeOption) {
                    changeRunner.onDateTimeChanged(dateTimeHolder);
                }
            }
        });

        // A holder that already has both a start and an end date is replayed into the picker after
        // 300 ms, and a request for those dates is started, so a reopened dialog shows the options
        // again; onActivityCreated covers the opposite case where both dates are empty, and when
        // only one date is set neither path runs.
        if (dateTimeHolder != null && !StringUtil.isAnyEmpty(dateTimeHolder.getStartDate(), dateTimeHolder.getEndDate())) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dateTimeHolder.setStartDate(dateTimeHolder.getStartDate()).setEndDate(dateTimeHolder.getEndDate());
                    picker.setDateTimeHolder(dateTimeHolder);
                    changeRunner.onDateTimeChanged(dateTimeHolder);
                }
            }, 300);
        }

        return picker;
    }

    private DaysOptionDescriptionView createDescriptionView(DaysInfo daysInfo) {
        final DaysOptionDescriptionView descriptionView = new DaysOptionDescriptionView(getContext());

        descriptionView.bind(getContext(), dateTimeHolder, daysInfo);

        return descriptionView;
    }

    /**
     * Copies the list once more, so later selections never change the caller's list; a null or
     * empty input gives a new empty list.
     */
    private void initLists(List<SelectedPurchaseOption> selectedOptionList) {
        if (CollectionUtil.isEmpty(selectedOptionList)) {
            selectedOptions = new ArrayList<>();
        } else {
            selectedOptions = new ArrayList<>(selectedOptionList);
        }

        options = new ArrayList<>();
    }

    /**
     * Sets up the item click listener and the adapter, then puts the picker and description
     * headers and the selection footer on the list. The headers must be added before setAdapter,
     * because positions in onItemClick and in the scroll helpers are offset by the header count.
     */
    private void setupListView(DaysInfo daysInfo) {
        createContainers();
        contentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            private String getSelectedCheckInDate() {
                return findSelectedValue(new Predicate<SelectedPurchaseOption>() {

                    @Override
                    public boolean apply(SelectedPurchaseOption selectedPurchaseOption) {
                        return StringUtil.isNotEmpty(selectedPurchaseOption.getCheckInDate());
                    }
                }, new Function<SelectedPurchaseOption, String>() {

                    @Override
                    public String apply(SelectedPurchaseOption selectedPurchaseOption) {
                        return selectedPurchaseOption.getCheckInDate();
                    }
                });
            }

            // Finds the first selected entry that matches predicate and maps it; returns null when
            // nothing matches, and also when the mapping throws, which is logged.
            private String findSelectedValue(Predicate<SelectedPurchaseOption> predicate,
                            Function<SelectedPurchaseOption, String> function) {
                SelectedPurchaseOption selectedPurchaseOption = CollectionUtil.find(selectedOptions, predicate);
                String result = null;
                if (selectedPurchaseOption != null) {
                    try {
                        result = function.apply(selectedPurchaseOption);
                    } catch (Exception e) {
                        new InternalLogImpl().log(getClass(), e);
                        result = null;
                    }
                }

                return result;
            }

            private String getSelectedCheckOutDate() {
                return findSelectedValue(new Predicate<SelectedPurchaseOption>() {

                    @Override
                    public boolean apply(SelectedPurchaseOption selectedPurchaseOption) {
                        return StringUtil.isNotEmpty(selectedPurchaseOption.getCheckOutDate());
                    }
                }, new Function<SelectedPurchaseOption, String>() {

                    @Override
                    public String apply(SelectedPurchaseOption selectedPurchaseOption) {
                        return selectedPurchaseOption.getCheckOutDate();
                    }
                });
            }

            // true when the picked dates differ from those of the options already selected
            private boolean isDifferentPeriod(DateTimeHolder dateTimeHolder) {
                // Check-in and check-out come from the first selected entry that has each one, so
                // with an empty selection both are null.
                String checkInDate = getSelectedCheckInDate();
                String checkOutDate = getSelectedCheckOutDate();
                // The period counts as the same only when the start date matches the stored
                // check-in and the day count between the picker's dates equals the day count
                // between the stored check-in and check-out; for example, a 3-day range starting
                // on the stored check-in of a 2-day selection counts as different.
                return !((StringUtil.isEqual(dateTimeHolder.getStartDate(), checkInDate))
                        && (TravelTimeUtil.getPeriodBetween(TimePeriodType.DAY, dateTimeHolder)
                        == TravelTimeUtil.getPeriodBetweenStrings(TimePeriodType.DAY, checkInDate, checkOutDate)));
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Raw positions include the two headers, so the first option row at position 2
                // becomes index 0; header and footer taps give indexes outside options and are
                // dropped by isValidIndex.
                position = position - contentListView.getHeaderViewsCount();

                if (datePicker != null) {
                    if (CollectionUtil.isValidIndex(options, position)) {
                        PurchaseOptionVO option = options.get(position);
                        // A differing period is passed as isSingle, so picking an option for new
                        // dates drops every option selected for the old dates.
                        selectOption(dateTimeHolder, option, isDifferentPeriod(dateTimeHolder));
                    }
                }
            }
        });

        // The adapter is given the shared options and selectedOptions lists and reads them on each
        // refresh; its update listener keeps the price and the complete button in step with
        // changes made from the rows.
        adapter = new DaysCalendarBasedOptionListAdapter(getContext(), options, selectedOptions);
        adapter.setUpdateListener(new OnSelectedOptionListUpdateListener() {
            @Override
            public void onUpdate() {
                updatePriceAndButton();
            }
        });

        adapter.setRetryListener(new DaysCalendarBasedOptionListAdapter.OnRequestRetryListener() {

            @Override
            public void onRetry() {
                // Retry repeats the request for the stored optionsUrl and does nothing if no URL
                // has been built yet.
                requestOptions();
            }
        });

        DaysOptionDescriptionView descriptionView = createDescriptionView(daysInfo);
        datePicker = createDatePicker(daysInfo, descriptionView);
        topContainer.addView(datePicker);
        descriptionContainer.addView(descriptionView);

        contentListView.addHeaderView(topContainer);
        contentListView.addHeaderView(descriptionContainer);
        contentListView.addFooterView(footerContainer);
        contentListView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Aims past every header, option row and selected entry; for example, 2 headers, 5 option rows
     * and 1 selected entry give position 8, which brings the footer with the new selection into
     * view.
     */
    private void scrollToBottom() {
        scrollToPosition(contentListView.getHeaderViewsCount() + adapter.getCount()
                + CollectionUtil.size(selectedOptions));
    }

    /**
     * Toggles the option: an option that is already selected is removed, otherwise a new entry is
     * built for the current dates and added only if canAddOption accepts it. When isSingle is true
     * the old selection is cleared before the add, and the footer view is rebuilt from the updated
     * list.
     */
    private void selectOption(DateTimeHolder dateTimeHolder, PurchaseOptionVO option, boolean isSingle) {
        if (dateTimeHolder == null || option == null) {
            return;
        }

        // Matching goes by vendor item ids, so tapping the same option again always deselects it,
        // whatever dates it was selected with.
        if (isSelected(option)) {
            deselectOption(option);
            return;
        }

        SelectedPurchaseOption selectedPurchaseOption = DaysOptionHelper.createSelectedPurchaseOption(getContext(), dateOption,
                option, Collections.singletonList(option), dateTimeHolder);


        if (DaysSelectedPurchaseOptionHelper.canAddOption(getContext(), selectedOptions, selectedPurchaseOption,
                maxPerPersonCount, true)) {
            // Remove the old footer view before changing the list; it is rebuilt from the list
            // once the change is done.
            removeSelectedListView();

            if (isSingle) {
                selectedOptions.clear();
            }

            selectedOptions.add(selectedPurchaseOption);

            // true asks the new view to scroll to its last entry, the one just added.
            selectedListView = createSelectedListView(selectedOptions, true);

            addSelectedListView();
            scrollToBottom();
        }
    }

    /**
     * Only called after isSelected has found a match, so the index is never -1; remove(int) drops
     * the whole matching entry, including any other options it holds.
     */
    private void deselectOption(PurchaseOptionVO option) {
        removeSelectedListView();

        selectedOptions.remove(indexOfSelected(option));

        selectedListView = createSelectedListView(selectedOptions, false);

        addSelectedListView();
    }

    private boolean isSelected(PurchaseOptionVO option) {
        return indexOfSelected(option) != -1;
    }

    /**
     * Returns the index of the first selected entry whose option list holds an option with the
     * same vendor item ids, or -1 when there is none; indexOf gives the position of that entry in
     * selectedOptions.
     */
    private int indexOfSelected(PurchaseOptionVO option) {
        if (CollectionUtil.isEmpty(selectedOptions)) {
            return -1;
        }

        for (SelectedPurchaseOption selectedPurchaseOption : selectedOptions) {
            for (PurchaseOptionVO selectedOption : selectedPurchaseOption.getSelectOptionList()) {
                if (CollectionUtil.isEqual(selectedOption.getVendorItemIds(), option.getVendorItemIds())) {
                    return selectedOptions.indexOf(selectedPurchaseOption);
                }
            }
        }

        return -1;
    }

    /**
     * Rebuilds the footer for a selection passed in through the arguments, without scrolling to
     * its end.
     */
    private void restoreSelectedList() {
        if (CollectionUtil.isNotEmpty(selectedOptions)) {
            selectedListView = createSelectedListView(selectedOptions, false);
            addSelectedListView();
        }
    }

    /**
     * Every view made here is given the shared selection list, and its update listener refreshes
     * the adapter and the price whenever the user edits the selection from the footer.
     */
    private DaysSelectedListView createSelectedListView(List<SelectedPurchaseOption> selectedOptionList,
                                                        boolean isScrollBottom) {
        final DaysSelectedListView selectedListView = new DaysSelectedListView(getContext());

        selectedListView.setSelectedPurchaseOptionList(selectedOptionList);
        selectedListView.setMaxPerPersonCount(maxPerPersonCount);
        selectedListView.refresh(isScrollBottom);
        selectedListView.setOnSelectedOptionListUpdateListener(new OnSelectedOptionListUpdateListener() {
            @Override
            public void onUpdate() {
                adapter.notifyDataSetChanged();
                updatePriceAndButton();
            }
        });

        return selectedListView;
    }

    /**
     * Network callbacks can arrive after the fragment has been detached; the getContext check
     * skips updating views in that case.
     */
    private void updatePriceAndButton() {
        if (getContext() == null) {
            return;
        }

        travelTotalPriceView.updatePrice(
                CollectionUtil.isNotEmpty(selectedOptions),
                DaysSelectedPurchaseOptionHelper.getTotalPrice(selectedOptions),
                DaysSelectedPurchaseOptionHelper.getTotalCount(selectedOptions));
        selectCompletedButton.setEnabled(CollectionUtil.isNotEmpty(selectedOptions));
    }

    /**
     * Sets the adapter's LOADING state before the request so the list shows progress until the
     * callback replaces it.
     */
    private void requestOptions() {
        if (StringUtil.isNotEmpty(optionsUrl)) {
            setLoading();
            loadOptions(optionsUrl);
        }
    }

    /**
     * Any result other than the code RET0000, and any network error, shows a failure toast when
     * still attached and moves the adapter to RESPONSE_FAILED, which offers retry; an
     * OutOfMemoryError while applying the data also ends in RESPONSE_FAILED, but without a toast.
     */
    private void loadOptions(String optionsUrl) {
        ModuleManager.get(CommonModule.NETWORK).newRequest(optionsUrl, JsonPurchaseOptionListVO.class).build()
                .execute(new HttpResponseCallback<JsonPurchaseOptionListVO>() {

                    private void handleFailure() {
                        if (getContext() != null) {
                            Toast.makeText(getContext(), com.telvilia.mobile.commonui.R.string.msg_data_fail,
                                    Toast.LENGTH_SHORT).show();
                        }
                        setResponseFailed();
                    }

                    @Override
                    public void onError(HttpNetworkError error) {
                        handleFailure();
                    }

                    @Override
                    public void onResponse(JsonPurchaseOptionListVO response) {
                        if ("RET0000".equals(response.getrCode())) {
                            try {
                                applyOptions(response.getRdata());
                                scrollToTop();
                            } catch (OutOfMemoryError error) {
                                L.error(getContext(), error.getMessage());
                                setResponseFailed();
                            }
                        } else {
                            handleFailure();
                        }
                    }
                });
    }

    /**
     * Collects the dialog's inputs and shows it through the given FragmentManager; DaysInfo is not
     * set here, because newInstance builds it from dateOption.
     */
    public static class Builder {

        private FragmentManager fragmentManager;
        private String title;
        private int maxPerPersonCount;
        private List<SelectedPurchaseOption> selectedOptionList;
        private PurchaseOptionListVO dateOption;
        private DateTimeHolder dateTimeHolder;

        public Builder(final FragmentManager fm) {
            this.fragmentManager = fm;
        }

        public Builder setDateOption(PurchaseOptionListVO dateOption) {
            this.dateOption = dateOption;
            return this;
        }

        public Builder setDateTimeHolder(DateTimeHolder dateTimeHolder) {
            this.dateTimeHolder = dateTimeHolder;
            return this;
        }

        public Builder setMaxPerPersonCount(int maxPerPersonCount) {
            this.maxPerPersonCount = maxPerPersonCount;
            return this;
        }

        public Builder setSelectedOptionList(List<SelectedPurchaseOption> selectedOptionList) {
            this.selectedOptionList = selectedOptionList;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Returns null when building or showing throws, for example when the selection list cannot
         * be cast to Serializable; with a null manager the fragment is built and returned but
         * never shown.
         */
        public DaysCalendarBasedOptionsDialogFragment show() {
            DaysCalendarBasedOptionsDialogFragment fragment;

            try {
                fragment = newInstance(title, maxPerPersonCount, selectedOptionList, dateOption, dateTimeHolder);

                if (fragmentManager != null) {
                    fragment.show(fragmentManager, "dialog");
                }

            } catch (Exception e) {
                fragment = null;
                new InternalLogImpl().log(getClass(), e);
            }

            return fragment;
        }
    }

    /**
     * Handles each date or time change: rebinds the description view, then either starts a request
     * for the new range or, if the range is incomplete, clears loaded options and resets the
     * list's empty state.
     */
    private class DateTimeChangeRequestRunner {
        private PurchaseOptionListVO optionList;
        private DaysOptionDescriptionView descriptionView;

        DateTimeChangeRequestRunner(PurchaseOptionListVO dateOptionList, DaysOptionDescriptionView view) {
            optionList = dateOptionList;
            descriptionView = view;
        }

        /**
         * Times are required only when daysInfo allows time selection; otherwise a start and an
         * end date are enough.
         */
        private boolean isDateTimeComplete(DateTimeHolder dateTimeHolder) {
            if (DaysUtil.isTimeSelectable(daysInfo)) {
                return StringUtil.areNotEmpty(dateTimeHolder.getStartDate(), dateTimeHolder.getEndDate(),
                        dateTimeHolder.getStartTime(), dateTimeHolder.getEndTime());
            }

            return StringUtil.areNotEmpty(dateTimeHolder.getStartDate(), dateTimeHolder.getEndDate());
        }

        private boolean hasOptions() {
            return CollectionUtil.isNotEmpty(options);
        }

        /**
         * The outer fragment's optionsUrl field is set only when a non-empty URL was built, and a
         * request follows at once. An incomplete range with loaded options shows a reset toast and
         * clears them, so the user cannot pick options that no longer match the dates. Both that
         * case and a complete range whose URL comes back empty end in the INIT empty state.
         */
        public void onDateTimeChanged(DateTimeHolder dateTimeHolder) {
            if (descriptionView != null) {
                descriptionView.bind(getContext(), dateTimeHolder, daysInfo);
            }

            if (isDateTimeComplete(dateTimeHolder)) {
                String optionsUrl = DaysOptionHelper.getOptionListUrl(optionList, dateTimeHolder);
                if (StringUtil.isNotEmpty(optionsUrl)) {
                    DaysCalendarBasedOptionsDialogFragment.this.optionsUrl = optionsUrl;
                    requestOptions();
                    return;
                }
            } else {
                if (hasOptions()) {
                    ToastUtil.show(getContext(), R.string.travel_days_noti_options_is_reset, false);
                    options.clear();
                }
            }

            setEmptyReasonInit();
        }
    }

    private void setEmptyReasonInit() {
        adapter.setEmptyReason(DaysCalendarBasedOptionListAdapter.EmptyReason.INIT);
        adapter.notifyDataSetChanged();
    }

    private void setResponseFailed() {
        adapter.setEmptyReason(DaysCalendarBasedOptionListAdapter.EmptyReason.RESPONSE_FAILED);
        adapter.notifyDataSetChanged();
    }

    /**
     * Keys written here must match those read in readArguments; the selection list is cast to
     * Serializable, so a list type that does not implement it throws ClassCastException at this
     * point.
     */
    public static DaysCalendarBasedOptionsDialogFragment newInstance(String title, int maxPerPersonCount,
                                                                     List<SelectedPurchaseOption> selectedOptionList,
                                                                     PurchaseOptionListVO dateOption,
                                                                     DateTimeHolder dateTimeHolder) {
        DaysCalendarBasedOptionsDialogFragment daysCalendarBasedOptionsDialogFragment = new DaysCalendarBasedOptionsDialogFragment();
        Bundle args = new Bundle();
        args.putString("TITLE", title);
        args.putInt("MAX_PER_PERSON_COUNT", maxPerPersonCount);
        args.putSerializable("SELECTED_OPTION_LIST", (Serializable) selectedOptionList);
        args.putSerializable("DATE_OPTION", dateOption);
        args.putSerializable("DAYS_INFO", new DaysInfo(dateOption));
        args.putSerializable("EXTRA_DATE_TIME_HOLDER", dateTimeHolder);
        daysCalendarBasedOptionsDialogFragment.setArguments(args);
        return daysCalendarBasedOptionsDialogFragment;
    }

    /**
     * The empty reason is set to NO_RESULT before the list is filled, so a response with a null or
     * empty option list makes the adapter show its no-result state.
     */
    private void applyOptions(PurchaseOptionListVO response) {
        adapter.setEmptyReason(DaysCalendarBasedOptionListAdapter.EmptyReason.NO_RESULT);
        options.clear();
        if (CollectionUtil.isNotEmpty(response.getOptions())) {
            options.addAll(response.getOptions());
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Negative targets and a detached fragment are ignored; after the smooth scroll,
     * setSelectionFromTop pins the target row to the top edge once the duration_200_ms delay has
     * passed, in case the animation stopped short.
     */
    private void scrollToPosition(final int position) {
        if (position < 0) {
            return;
        }

        if (!isAdded()) {
            return;
        }

        final ListView listView = contentListView;
        listView.smoothScrollToPosition(position);
        listView.postDelayed(new Runnable() {
            @Override
            public void run() {
                listView.setSelectionFromTop(position, 0);
            }
        }, getResources().getInteger(com.telvilia.mobile.commonui.R.integer.duration_200_ms));
    }

    private void setLoading() {
        adapter.setEmptyReason(DaysCalendarBasedOptionListAdapter.EmptyReason.LOADING);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CalendarBasedOptionsViewDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        final View rootView = inflater.inflate(R.layout.activity_days_calendar_based_option_view,
                container, false);
        // A new holder is made before initViews, so readArguments can replace it with the caller's
        // holder; when no holder is passed, this empty one is the one the picker writes into.
        dateTimeHolder = new DateTimeHolder();
        bindViews(rootView);
        initViews(rootView);

        return rootView;
    }

    /**
     * A cancel on an Android dialog is followed by a dismiss, so a back press or outside tap
     * reports the selection through both this method and onDismiss.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        notifySelectedOptions();
        super.onCancel(dialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        notifySelectedOptions();
        super.onDismiss(dialog);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // When neither date is set, the calendar is opened 300 ms later so the user starts by
        // choosing dates; datePicker is already built here because onCreateView runs before this
        // callback.
        if (dateTimeHolder == null || StringUtil.isAllEmpty(dateTimeHolder.getStartDate(), dateTimeHolder.getEndDate())) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    datePicker.showCalendar();
                }
            }, 300);
        }
    }

    /**
     * Closing the dialog is enough: onDismiss reports the selection to the activity. Any exception
     * thrown by dismiss is logged instead of crashing.
     */
    @OnClick(R.id.selected_option_complete_button)
    public void onSelectCompletedButtonClicked() {
        try {
            dismiss();
        } catch (Exception e) {
            new InternalLogImpl().log(getClass(), e);
        }
    }

    private void bindViews(View rootView) {
        ButterKnife.bind(this, rootView);
    }

    /**
     * Always stores a copy, or a new empty list for null or empty input. Calling this after the
     * views exist would leave the adapter and footer holding the old list.
     */
    public void setSelectedOptionList(List<SelectedPurchaseOption> selectedOptionList) {
        if (CollectionUtil.isNotEmpty(selectedOptionList)) {
            selectedOptions = new ArrayList<>(selectedOptionList);
        } else {
            selectedOptions = new ArrayList<>();
        }
    }

    public void setMaxPerPersonCount(int maxPerPersonCount) {
        this.maxPerPersonCount = maxPerPersonCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDateOptionList(PurchaseOptionListVO dateOption) {
        this.dateOption = dateOption;
    }

    /**
     * Replaces the adapter reference only; the ListView keeps the adapter that setupListView gave
     * it.
     */
    public void setAdapter(DaysCalendarBasedOptionListAdapter adapter) {
        this.adapter = adapter;
    }

    public void setDaysInfo(DaysInfo daysInfo) {
        this.daysInfo = daysInfo;
    }

    /**
     * Null is ignored, so the holder created in onCreateView is kept.
     */
    public void setDateTimeHolder(DateTimeHolder dateTimeHolder) {
        if (dateTimeHolder != null) {
            this.dateTimeHolder = dateTimeHolder;
        }
    }

    /**
     * Reports the current selection only when the host activity implements
     * OnDetailOptionSelectListener; the activity gets the fragment's own list object, not a copy.
     */
    public void notifySelectedOptions() {
        FragmentActivity activity = getActivity();

        if (activity instanceof OnDetailOptionSelectListener) {
            ((OnDetailOptionSelectListener) activity).onOptionsSelected(selectedOptions);
        }
    }
}
