/*
 * Shows a dialog for picking rental-car pick-up and drop-off dates and times, and hands the result
 * back to a target fragment. The static factories pack a selection source and display flags into
 * arguments; onPreCreate unpacks them, and createPresenter gives the source to the presenter along
 * with an off-day loader built from the injected fields. onCreateView inflates the layout, adds a
 * header view and a footer with buttons, and wires the buttons to presenter actions; onViewCreated
 * then asks the presenter to populate the view. Updates come back through the
 * TravelCalendarRentalCarView methods, chiefly notifyDataChanged, which refreshes the calendar,
 * the header models and the buttons in turn. The pendingReset flag is set when the dialog opens on
 * the drop-off step, and it forces the header onto DROP_OFF until a delayed refresh clears it.
 */
package com.telvilia.mobile.domain.travel.widget.calendar;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.common.model.enums.RentalCarCalendarType;
import com.telvilia.mobile.domain.travel.common.model.enums.TravelDateSearchType;
import com.telvilia.mobile.domain.travel.common.widget.OnCommonClickListener;
import com.telvilia.mobile.domain.travel.databinding.FragmentTravelCalendarRentalCarDialogBinding;
import com.telvilia.mobile.domain.travel.model.dto.tdp.CalendarSelectSource;
import com.telvilia.mobile.domain.travel.model.enums.TravelProductType;
import com.telvilia.mobile.domain.travel.tdp.model.interactor.CalendarOffDayLoadInteractor;
import com.telvilia.mobile.domain.travel.widget.targetdate.TravelCalendarHeaderRentalCarView;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Acts as the presenter's view and also as the calendar layout's date-click listener, which
 * setCalendarLayout registers.
 */
@AndroidEntryPoint
public class TravelCalendarRentalCarDialogFragment extends BaseDialogFragment<TravelCalendarRentalCarView, TravelCalendarRentalCarDialogPresenter>
        implements TravelCalendarRentalCarView, OnCommonClickListener<CalendarSelectModel> {

    /**
     * Read from arguments in onPreCreate and passed to the presenter in createPresenter, so it has
     * to be set before the presenter is built.
     */
    private CalendarSelectSource source;

    /**
     * Both injected fields are used only in createPresenter, where they build the off-day loader,
     * so injection must finish before the presenter is created.
     */
    @Inject
    CoupangNetwork coupangNetwork;
    @Inject
    DeviceUser deviceUser;

    private FragmentTravelCalendarRentalCarDialogBinding binding;
    /**
     * Set in onPreCreate when the incoming source is on DROP_OFF. While it is true,
     * notifyDataChanged passes reset=true, and the header is forced onto DROP_OFF whatever type
     * the presenter sends; it is cleared 50 ms after the view is created.
     */
    private boolean pendingReset = false;
    /**
     * Chooses the dialog style in onCreate and turns on the bottom-anchored, fixed-height window
     * in updateDialogHeight.
     */
    private boolean dimmedDialog;

    /**
     * Looked up by id in onCreateView after the footer is attached; updateButton shows exactly one
     * of the two for PICK_UP or DROP_OFF.
     */
    Button nextButton;
    Button confirmButton;

    /**
     * Assigned in createHeaderView; updateHeader and updateCalendarModels use it without a null
     * check, so they rely on onCreateView having run.
     */
    private TravelCalendarHeaderRentalCarView header;

    /**
     * A null source falls back to newDefaultInstance, which drops the product type and both flags;
     * onPreCreate reads back only "SOURCE" and "DIMMED_DIALOG".
     */
    public static TravelCalendarRentalCarDialogFragment newInstance(CalendarSelectSource source, TravelProductType travelProductType, boolean dimmedDialog, boolean isShowAll) {
        if (source == null) {
            return newDefaultInstance();
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("SOURCE", source);
        bundle.putSerializable("PRODUCT_TYPE", travelProductType);
        bundle.putBoolean("DIMMED_DIALOG", dimmedDialog);
        bundle.putBoolean("SHOW_ALL_DATE_BUTTON", isShowAll);
        TravelCalendarRentalCarDialogFragment dialog = new TravelCalendarRentalCarDialogFragment();
        dialog.setArguments(bundle);

        return dialog;
    }

    @NonNull
    private View createFooterView(LayoutInflater inflater) {
        // Inflated with no parent, so the footer's root layout attributes are not applied here;
        // addFooter attaches it under layout_footer.
        View topButton = inflater.inflate(R.layout.travel_calendar_footer_type_two_button, null, false);
        return topButton;
    }

    @NonNull
    private View createHeaderView() {
        TravelCalendarHeaderRentalCarView view = new TravelCalendarHeaderRentalCarView(getContext());
        // The header is kept in a field so that later presenter callbacks can update it.
        TravelCalendarRentalCarDialogFragment.this.header = view;

        // Time picks and taps on the pick-up or drop-off date area go straight to the presenter,
        // which decides what to refresh.
        view.setTimeSelectedListener(new OnCommonClickListener<CalendarSelectModel>() {
            @Override
            public void onClick(CalendarSelectModel calendarSelectModel) {
                presenter.onTimeSelected(calendarSelectModel);
            }
        });
        view.setDateLayoutClickListener(new OnCommonClickListener<RentalCarCalendarType>() {
            @Override
            public void onClick(RentalCarCalendarType rentalCarCalendarType) {
                presenter.setRentalCarCalendarType(rentalCarCalendarType);
            }
        });
        return view;
    }

    /**
     * Called from notifyDataChanged with the pick-up source as newSource and the drop-off source
     * as oldSource. If either model cannot be built, the header keeps its previous state and its
     * type is not changed.
     */
    private void updateCalendarModels(RentalCarCalendarType type, CalendarSelectSource newSource, CalendarSelectSource oldSource, boolean reset) {

        CalendarSelectModel pickup = buildPickUpModel(newSource);
        CalendarSelectModel dropoff = buildDropOffModel(newSource, oldSource);

        if (pickup == null || dropoff == null) {
            return;
        }

        header.updatePickUp(pickup, dropoff);
        header.updateDropOff(pickup, dropoff);

        // When reset is true (the dialog opened on drop-off), the header stays on DROP_OFF even if
        // the presenter reports PICK_UP.
        if (reset) {
            header.setRentalCarCalendarType(RentalCarCalendarType.DROP_OFF);
        } else {
            header.setRentalCarCalendarType(type);
        }
    }

    @Override
    public void updateHeader(RentalCarCalendarType type) {
        header.setRentalCarCalendarType(type);
    }

    @Override
    public void updateLowestPriceDate(List lowestPriceDates) {
        binding.calendarLayout.setLowestPriceDate(lowestPriceDates);
    }

    @Override
    public void updateOffDayList(Map offDashboardDay) {
        binding.calendarLayout.setOffDayList(offDashboardDay);
    }

    /**
     * Does nothing unless the root contains layout_footer; in that case the footer is silently
     * left out.
     */
    private void addFooter(View rootLayout, View footerView) {
        if (rootLayout == null || footerView == null) {
            return;
        }
        if (rootLayout.findViewById(R.id.layout_footer) != null) {
            ((ViewGroup) rootLayout.findViewById(R.id.layout_footer)).addView(footerView);
        }
    }

    /**
     * Does nothing unless the root contains layout_header; in that case the header view is
     * silently left out.
     */
    private void addHeader(View rootLayout, View headerView) {
        if (rootLayout == null || headerView == null) {
            return;
        }
        if (rootLayout.findViewById(R.id.layout_header) != null) {
            ((ViewGroup) rootLayout.findViewById(R.id.layout_header)).addView(headerView);
        }
    }

    /**
     * Android 15+: 루트 컨테이너에 WindowInsets 리스너 적용.
     */
    private void applyWindowInsetsListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            ViewCompat.setOnApplyWindowInsetsListener(binding.container,
                    TravelCalendarRentalCarDialogFragment::applyInsetsPadding);
        }
    }

    /**
     * Builds the model from the drop-off source and returns null when create fails or either date
     * is missing. The day limit is the smaller of that source's selectable days and the count
     * computed from both sources; for example, 30 and 7 give 7.
     */
    private CalendarSelectModel buildDropOffModel(CalendarSelectSource newSource, CalendarSelectSource oldSource) {
        CalendarSelectModel dropoff = CalendarSelectModel.create(oldSource.getStart(), oldSource.getEnd());
        if (dropoff == null) {
            return null;
        }

        if (dropoff.getStartDate() == null || dropoff.getEndDate() == null) {
            return null;
        }

        dropoff.setRentalCarType(RentalCarCalendarType.DROP_OFF);
        dropoff.setSourceKey(oldSource.getEndTime().valueString());
        dropoff.setProductId(oldSource.getEndTime().valueString());
        dropoff.setItems(oldSource.getTimeOption());
        dropoff.setMaxDays(Math.min(oldSource.getSelectableDays(), TravelRentalCarCalendarUtil.calculateSelectableDays(newSource, oldSource)));
        dropoff.setOptions(oldSource.getSoldOutDates());
        return dropoff;
    }

    /**
     * Builds the pick-up model from one source and returns null when create fails or a date is
     * missing; unlike drop-off, its day limit is taken straight from the source.
     */
    private CalendarSelectModel buildPickUpModel(CalendarSelectSource source) {

        CalendarSelectModel pickup = CalendarSelectModel.create(source.getStart(), source.getEnd());
        if (pickup == null) {
            return null;
        }

        if (pickup.getStartDate() == null || pickup.getEndDate() == null) {
            return null;
        }

        pickup.setRentalCarType(RentalCarCalendarType.PICK_UP);
        pickup.setSourceKey(source.getStartTime().valueString());
        pickup.setProductId(source.getStartTime().valueString());
        pickup.setItems(source.getTimeOption());
        pickup.setMaxDays(source.getSelectableDays());
        pickup.setOptions(source.getSoldOutDates());
        return pickup;
    }

    /**
     * Sets only the source and DIMMED_DIALOG=false, so this dialog always uses the non-dimmed
     * style and never resizes its window.
     */
    public static TravelCalendarRentalCarDialogFragment newDefaultInstance() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("SOURCE", CalendarSelectSource.create());
        bundle.putBoolean("DIMMED_DIALOG", false);
        TravelCalendarRentalCarDialogFragment dialog = new TravelCalendarRentalCarDialogFragment();
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Date taps from the calendar layout arrive here because setCalendarLayout registers this
     * fragment as its listener.
     */
    @Override
    public void onClick(CalendarSelectModel calendarSelectModel) {
        presenter.onDateSelected(calendarSelectModel);
    }

    @Override
    protected void onPreCreate() {
        super.onPreCreate();
        Bundle args = getArguments();
        if (args != null) {
            source = (CalendarSelectSource) args.getSerializable("SOURCE");
            dimmedDialog = args.getBoolean("DIMMED_DIALOG");

            // A dialog asked to open on drop-off is started on PICK_UP instead, and pendingReset
            // is recorded so that the drop-off step can be restored after the view is built.
            if (source.getRentalCarCalendarType() == RentalCarCalendarType.DROP_OFF) {
                pendingReset = true;
                source.setRentalCarCalendarType(RentalCarCalendarType.PICK_UP);
            }
        }
    }

    /**
     * Routes every dismissal through dismissAllowingStateLoss, so closing after the state has been
     * saved does not throw.
     */
    @Override
    public void dismiss() {
        super.dismissAllowingStateLoss();
    }

    @Override
    public void dismissView() {
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses dimmedDialog, so it relies on the arguments having been read before this runs.
        setStyle(DialogFragment.STYLE_NO_TITLE, dimmedDialog ? R.style.TravelSlideUpSelectDialog : R.style.TravelOptionDialogViewDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentTravelCalendarRentalCarDialogBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        // The header and footer are added before the button lookups, so the ids found below may
        // live inside the footer view.
        addHeader(view, createHeaderView());
        addFooter(view, createFooterView(inflater));
        applyGnbLayout();

        nextButton = view.findViewById(R.id.next_button);
        confirmButton = view.findViewById(R.id.confirm_button);
        ClickHookDispatcher.setOnClickListener(nextButton, this::onNextClicked);
        ClickHookDispatcher.setOnClickListener(confirmButton, this::onConfirmClicked);
        // The cancel button is optional; without it there is no cancel path to the presenter.
        View cancelButton = view.findViewById(R.id.cancel_button);
        if (cancelButton != null) {
            ClickHookDispatcher.setOnClickListener(cancelButton, this::onCancelClicked);
        }
        applyWindowInsetsListener();
        return view;
    }

    private void applyGnbLayout() {
        FragmentActivity activity = getActivity();
        Dialog dialog = getDialog();
        NewGnbUtils.setDialogWhiteStatusBar(activity, dialog);
    }

    /**
     * Pads the container by the combined system bars, display cutout and keyboard insets, so that,
     * for example, an open keyboard's height becomes the bottom padding. The insets are returned
     * unchanged and not consumed.
     */
    private static WindowInsetsCompat applyInsetsPadding(View v, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(
                WindowInsetsCompat.Type.systemBars()
                        | WindowInsetsCompat.Type.displayCutout()
                        | WindowInsetsCompat.Type.ime());
        v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Populates the view first. If pendingReset is set, the presenter is asked after 50 ms on
        // this thread's looper to refresh the pick-up step; until then, header updates stay forced
        // to DROP_OFF.
        presenter.updateView();

        if (pendingReset) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.refreshIfPickUp();
                    pendingReset = false;
                }
            }, 50L);
        }

    }

    /**
     * The next button moves the presenter to the drop-off step, and confirm finishes the
     * selection.
     */
    private void onNextClicked(View view) {
        presenter.switchToDropOff();
    }

    private void onConfirmClicked(View view) {
        presenter.onConfirm();
    }

    private void onCancelClicked(View view) {
        presenter.onCancel();
    }

    /**
     * Combines the source from onPreCreate with an off-day loader built from the injected network
     * and user fields.
     */
    @Override
    public TravelCalendarRentalCarDialogPresenter createPresenter() {
        return new TravelCalendarRentalCarDialogPresenter(source, CalendarOffDayLoadInteractor.create(coupangNetwork, deviceUser));
    }

    @Override
    public void setCalendarLayout(CalendarSelectSource source) {
    }

    /**
     * Shows and selects one source depending on the step; any other type leaves the calendar
     * unchanged.
     */
    @Override
    public void updateCalendarLayout(RentalCarCalendarType type, CalendarSelectSource pickUpSource, CalendarSelectSource dropOffSource) {
        if (type == RentalCarCalendarType.PICK_UP) {
            binding.calendarLayout.setData(pickUpSource);
            binding.calendarLayout.updateSelection(pickUpSource);
        } else if (type == RentalCarCalendarType.DROP_OFF) {
            binding.calendarLayout.setData(dropOffSource);
            binding.calendarLayout.updateSelection(dropOffSource);
        }
    }

    @Override
    public void updateSelectDate(boolean isSelected) {

    }

    /**
     * With no target fragment, nothing is delivered. Otherwise the source goes back under
     * "calendar_select_intent_data" with request code 400 and RESULT_OK.
     */
    @Override
    public void setOnActivityResult(CalendarSelectSource source) {
        if (getTargetFragment() == null) {
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("calendar_select_intent_data", source);
        getTargetFragment().onActivityResult(400, Activity.RESULT_OK, intent);
    }

    @Override
    public void updateDialogHeight() {
        // Only dimmed dialogs are resized, to full width with a fixed height from resources, on a
        // transparent background at the bottom of the screen.
        if (dimmedDialog && getDialog() != null && getDialog().getWindow() != null) {
            int height = (int) getResources().getDimension(R.dimen.travel_detail_calendar_dimmed_background_height);
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getDialog().getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public void updateButton(RentalCarCalendarType type) {
        // Pick-up shows next and hides confirm, and drop-off does the reverse; other types keep
        // the current visibility.
        if (type == RentalCarCalendarType.PICK_UP) {
            nextButton.setVisibility(View.VISIBLE);
            confirmButton.setVisibility(View.GONE);
        } else if (type == RentalCarCalendarType.DROP_OFF) {
            nextButton.setVisibility(View.GONE);
            confirmButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateDateSearch(TravelDateSearchType type) {

    }

    @Override
    public void notifyDataChanged() {

    }

    /**
     * Refreshes in order: the calendar for the step, then the header models (forced to DROP_OFF
     * while pendingReset is set), then the buttons.
     */
    @Override
    public void notifyDataChanged(RentalCarCalendarType type, CalendarSelectSource dataSource, CalendarSelectSource dataSource2) {
        updateCalendarLayout(type, dataSource, dataSource2);
        updateCalendarModels(type, dataSource, dataSource2, pendingReset);
        updateButton(type);
    }

    @Override
    public void notifyDataAllSelected() {

    }

    @Override
    public void setCalendarLayout(RentalCarCalendarType type, CalendarSelectSource pickUpSource, CalendarSelectSource dropOffSource) {
        // Invalid types are ignored. Any other valid type besides PICK_UP gets the drop-off
        // source, and both branches register this fragment for date clicks.
        if (RentalCarCalendarType.isValid(type)) {
            if (type == RentalCarCalendarType.PICK_UP) {
                binding.calendarLayout.setData(pickUpSource);
                binding.calendarLayout.setClickListener(this);
            } else {
                binding.calendarLayout.setData(dropOffSource);
                binding.calendarLayout.setClickListener(this);
            }
        }
    }
}
