/*
 * Shows a calendar dialog for picking travel dates for a product whose option may already be
 * chosen, and sends the confirmed range back to the target fragment. Arguments are read in
 * onPreCreate and passed to the presenter. Each calendar tap goes to the presenter's
 * resetSelection, which either submits at once or calls notifyDataAllSelected. That call clicks
 * the hidden confirm button, which opens a confirmation popup, and the popup's confirm button
 * calls submitSelection. The result reaches the target fragment through setOnActivityResult.
 */
package com.telvilia.mobile.domain.travel.widget.calendar;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.design.dialog.DialogButtonInfo;
import com.telvilia.mobile.design.dialog.DialogButtonStyle;
import com.telvilia.mobile.design.dialog.Popup;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.common.model.enums.TravelDateSearchType;
import com.telvilia.mobile.domain.travel.common.widget.OnCommonClickListener;
import com.telvilia.mobile.domain.travel.model.dto.tdp.CalendarSelectSource;
import com.telvilia.mobile.domain.travel.model.enums.TravelProductType;
import com.telvilia.mobile.domain.travel.tdp.model.interactor.CalendarOffDayLoadInteractor;
import com.telvilia.mobile.domain.travel.util.logger.Area;
import com.telvilia.mobile.domain.travel.util.logger.Feature;
import com.telvilia.mobile.domain.travel.util.logger.Target;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.SchemaModelTarget;
import com.telvilia.mobile.foundation.util.StringUtil;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Date-picking dialog in which changing the dates of an already selected option must be confirmed
 * by the user first.
 */
@AndroidEntryPoint
public class TravelCalendarOptionHandlerDialogFragment extends Hilt_TravelCalendarOptionHandlerDialogFragment implements TravelCalendarOptionHandlerView, OnCommonClickListener<CalendarSelectModel> {
    @Inject
    TitleBarBuilder titleBarBuilder;

    /**
     * Sent with the popup's click logs; null when the fragment was built by createDefault.
     */
    private String productId;
    /**
     * An empty value suppresses the title bar in onRootViewCreated.
     */
    private String productName;
    /**
     * Passed to the presenter; only when it is true can a date change trigger the confirmation
     * popup.
     */
    private boolean hasSelectedOption;
    /**
     * Looked up without a null check, so the base layout must contain confirm_button.
     */
    Button confirmButton;
    ViewGroup bottomButtonLayout;
    private TravelLogDataInfo logDataInfo;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(1, R.style.TravelOptionDialogViewDialog);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the layout, including the footer from createFooter, and the
        // buttons are then looked up in the view it returns.
        View view = super.onCreateView(layoutInflater, container, savedInstanceState);
        confirmButton = view.findViewById(R.id.confirm_button);
        bottomButtonLayout  = view.findViewById(R.id.layout_bottom_button);
        ClickHookDispatcher.setOnClickListener(confirmButton, this::onConfirmClick);

        final View cancelButton = view.findViewById(R.id.cancel_button);
        // The cancel button is optional, so a missing one just leaves no cancel handler.
        if(cancelButton != null)
            ClickHookDispatcher.setOnClickListener(cancelButton, this::onCancelClick);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The button bar is hidden, so the user cannot tap confirm; notifyDataAllSelected reaches
        // it through performClick, which still runs the listener on a hidden view.
        bottomButtonLayout.setVisibility(View.GONE);
        confirmButton.setText(R.string.travel_next_button);

    }

    /**
     * Confirm does not submit directly: it asks the user first, and submitting happens in the
     * popup's positive callback.
     */
    private void onConfirmClick(View view) {
        showConfirmDialog();
    }

    private void onCancelClick(View view) {
        ((TravelCalendarBaseDialogPresenter) presenter).close();
    }

    /**
     * Fallback that carries only an empty source and a non-dimmed flag, so productId, productName
     * and logDataInfo read as null and hasSelectedOption as false.
     */
    private static TravelCalendarOptionHandlerDialogFragment createDefault() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("SOURCE", CalendarSelectSource.create());
        bundle.putBoolean("DIMMED_DIALOG", false);
        TravelCalendarOptionHandlerDialogFragment travelCalendarOptionHandlerDialogFragment = new TravelCalendarOptionHandlerDialogFragment();
        travelCalendarOptionHandlerDialogFragment.setArguments(bundle);
        return travelCalendarOptionHandlerDialogFragment;
    }

    /**
     * When source is null, every other argument is dropped and the default instance is returned.
     */
    public static TravelCalendarOptionHandlerDialogFragment newInstance(CalendarSelectSource source, String productId, TravelProductType productType, TravelLogDataInfo logDataInfo, boolean dimmedDialog, String productName, boolean hasSelectedOption) {
        if (source != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("SOURCE", source);
            bundle.putSerializable("PRODUCT_ID", productId);
            bundle.putSerializable("PRODUCT_TYPE", productType);
            bundle.putSerializable("LOG_DATA_INFO", logDataInfo);
            bundle.putBoolean("DIMMED_DIALOG", dimmedDialog);
            bundle.putString("PRODUCT_NAME", productName);
            bundle.putBoolean("HAS_SELECTED_OPTION", hasSelectedOption);
            TravelCalendarOptionHandlerDialogFragment travelCalendarOptionHandlerDialogFragment = new TravelCalendarOptionHandlerDialogFragment();
            travelCalendarOptionHandlerDialogFragment.setArguments(bundle);
            return travelCalendarOptionHandlerDialogFragment;
        }
        return createDefault();
    }

    /**
     * Popup callbacks can run after this dialog is gone, so they check this before touching the
     * presenter or resources.
     */
    private boolean isAttachedToActivity() {
        return this.getActivity() != null && isAdded();
    }


    @Override
    public void updateLowestPriceDate(List lowestPriceList) {
        binding.calendarView.setLowestPriceDate(lowestPriceList);
    }

    @Override
    View createHeader(LayoutInflater layoutInflater) {
        // No header view is supplied to the base layout.
        return null;
    }

    @Override
    public TravelCalendarOptionHandlerDialogPresenter createPresenter() {
        // hasSelectedOption comes from the arguments read in onPreCreate; if the presenter were
        // created before that ran, it would receive false.
        return new TravelCalendarOptionHandlerDialogPresenter(selectSource, hasSelectedOption, CalendarOffDayLoadInteractor.create(network, deviceUser));
    }

    @Override
    protected void onPreCreate() {
        super.onPreCreate();
        // Missing keys give null strings, a null log object and false.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.productId = arguments.getString("PRODUCT_ID");
            this.productName = arguments.getString("PRODUCT_NAME");
            this.hasSelectedOption = arguments.getBoolean("HAS_SELECTED_OPTION");
            this.logDataInfo = (TravelLogDataInfo) arguments.getSerializable("LOG_DATA_INFO");
        }
    }


    @Override
    public void dismiss() {
        // Dismissing while allowing state loss avoids the exception DialogFragment throws when
        // dismiss runs after the state has been saved; the back button and dismissView both come
        // through here.
        super.dismissAllowingStateLoss();
    }

    @Override
    protected void onRootViewCreated(View view) {
        // Without a product name the dialog keeps its plain root view, with no title bar and no
        // status bar styling.
        if (StringUtil.isEmpty(productName)) {
            return;
        }
        BaseTitleBar baseTitleBar = titleBarBuilder.build(getContext(), TitleBarStyle.WHITE_GNB_BACK_TITLE, view);
        NewGnbUtils.setDialogWhiteStatusBar(getActivity(), getDialog());
        if (baseTitleBar != null) {
            baseTitleBar.setTitleTexts(productName, null);
            if (baseTitleBar.getButtonBack() != null) {
                ClickHookDispatcher.setOnClickListener(baseTitleBar.getButtonBack(), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The back arrow closes the dialog without submitting anything.
                        TravelCalendarOptionHandlerDialogFragment.this.dismiss();
                    }
                });
            }
        }
    }

    /**
     * Receives calendar taps, because setCalendarLayout registers this fragment as the calendar's
     * click listener.
     */
    @Override
    public void onClick(CalendarSelectModel calendarSelectModel) {
        ((TravelCalendarBaseDialogPresenter) presenter).resetSelection(calendarSelectModel);
    }

    @Override
    public void updateDialogHeight() {
        // Only dimmed dialogs are resized: the window becomes full width with a fixed height from
        // a dimension resource, a transparent background and bottom gravity.
        if (dimmedDialog && getDialog() != null && getDialog().getWindow() != null) {
            int height = (int) getResources()
                    .getDimension(R.dimen.travel_detail_calendar_dimmed_background_height);

            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, height);
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getDialog().getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    /**
     * No-op for this dialog.
     */
    @Override
    public void updateDateSearch(TravelDateSearchType dateSearch) {

    }

    /**
     * No-op for this dialog.
     */
    @Override
    public void updateSelectDate(boolean isSelectDate) {

    }

    private void updateConfirmButton() {
        CalendarSelectModel data = getCalendarLayout().getData();
        // With no data, the button keeps its current enabled state; otherwise it is enabled only
        // once the start and end of the range are both chosen.
        if (data != null) {
            confirmButton.setEnabled(data.isSelectionComplete());
        }
    }

    @Override
    View createFooter(LayoutInflater layoutInflater) {
        // Inflated without a parent, so the base class decides where the two-button footer goes.
        return layoutInflater.inflate(R.layout.travel_calendar_footer_type_two_button, null, false);
    }

    @Override
    public void notifyDataChanged() {
        updateConfirmButton();
    }

    @Override
    public void notifyDataAllSelected() {
        // Called by the presenter when an option exists and the dates changed; it opens the
        // confirmation popup through the confirm listener.
        confirmButton.performClick();
    }

    @Override
    public void setOnActivityResult(CalendarSelectSource calendarSelectSource) {
        // Without a target fragment the result is dropped; otherwise the source goes under
        // "calendar_select_intent_data" with request code 400 and result code -1.
        if (getTargetFragment() != null) {
            Intent intent = new Intent();
            intent.putExtra("calendar_select_intent_data", calendarSelectSource);
            getTargetFragment().onActivityResult(400, -1, intent);
        }
    }

    /**
     * Static helpers used by the anonymous popup listeners to reach this fragment's state.
     */
    static boolean isFragmentAttached(TravelCalendarOptionHandlerDialogFragment travelCalendarOptionHandlerDialogFragment) {
        return travelCalendarOptionHandlerDialogFragment.isAttachedToActivity();
    }

    static TravelLogDataInfo getLogDataInfo(TravelCalendarOptionHandlerDialogFragment travelCalendarOptionHandlerDialogFragment) {
        return travelCalendarOptionHandlerDialogFragment.logDataInfo;
    }

    static String getProductId(TravelCalendarOptionHandlerDialogFragment travelCalendarOptionHandlerDialogFragment) {
        return travelCalendarOptionHandlerDialogFragment.productId;
    }

    @Override
    public void setCalendarLayout(CalendarSelectSource calendarSelectSource) {
        getCalendarLayout().setData(calendarSelectSource);
        // Registers this fragment so that taps come back through onClick and on to the presenter.
        getCalendarLayout().setClickListener(this);
    }

    @Override
    public void dismissView() {
        dismiss();
    }

    /**
     * Both popup buttons close the popup first and then do nothing more when the fragment is
     * detached; cancel only logs and leaves the calendar selection as it is.
     */
    private void showConfirmDialog() {
        TouchHookDispatcher.showDialog(Popup.with(getContext()).title(getString(R.string.travel_date_change_confirm_title))
                .message(getString(R.string.travel_date_change_confirm_message))
                .negativeButton(DialogButtonInfo.create(getString(com.telvilia.mobile.commonui.R.string.str_cancel), DialogButtonStyle.BASIC,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                // The CANCEL click is logged with the product id and log data.
                                if (isFragmentAttached(TravelCalendarOptionHandlerDialogFragment.this)) {
                                    ((TravelCalendarBaseDialogPresenter) presenter)
                                            .sendLog(((TravelCalendarBaseDialogPresenter) presenter)
                                                            .buildLogData(TravelCalendarOptionHandlerDialogFragment.this.getString(Target.OSP_CALENDAR.getEventId()),
                                                                    Area.SELECT_DATE,
                                                                    Feature.CANCEL)
                                                            .productId(getProductId(TravelCalendarOptionHandlerDialogFragment.this))
                                                            .logDataInfo(TravelCalendarOptionHandlerDialogFragment.getLogDataInfo(TravelCalendarOptionHandlerDialogFragment.this)),
                                                    SchemaModelTarget.TDP_CLICK_ELEMENT);
                                }
                            }
                        }))
                .positiveButton(DialogButtonInfo.create(getString(com.telvilia.mobile.commonui.R.string.str_confirm), DialogButtonStyle.PRIMARY,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                // The CHANGE_CONFIRM click is logged first, and then the
                                // calendar's current data is submitted with this dialog's product
                                // type.
                                if (isFragmentAttached(TravelCalendarOptionHandlerDialogFragment.this)) {
                                    ((TravelCalendarBaseDialogPresenter) presenter)
                                            .sendLog(((TravelCalendarBaseDialogPresenter) presenter)
                                                            .buildLogData(TravelCalendarOptionHandlerDialogFragment.this.getString(Target.OSP_CALENDAR.getEventId()),
                                                                    Area.SELECT_DATE,
                                                                    Feature.CHANGE_CONFIRM)
                                                            .productId(getProductId(TravelCalendarOptionHandlerDialogFragment.this))
                                                            .logDataInfo(TravelCalendarOptionHandlerDialogFragment.getLogDataInfo(TravelCalendarOptionHandlerDialogFragment.this)),
                                                    SchemaModelTarget.TDP_CLICK_ELEMENT);
                                    ((TravelCalendarBaseDialogPresenter) presenter).submitSelection(getCalendarLayout().getData(), TravelCalendarOptionHandlerDialogFragment.this.productType);
                                }
                            }
                        }))
                .build());
    }

    @Override
    public void updateOffDayList(Map offDayMap) {
        // The raw map from the off-day load is handed straight to the calendar.
        getCalendarLayout().setOffDayList(offDayMap);
    }
}
