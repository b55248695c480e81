/*
 * Base for the travel calendar dialogs. It reads the selection source, product type and flags from
 * the arguments, builds a presenter from that source and an off-day interactor, and inflates a
 * shared layout into which subclasses add their own header and footer. The presenter drives the
 * view through the `TravelCalendarBaseView` methods: `updateView` runs once the view exists;
 * calendar data, off days and lowest-price dates go into the calendar layout; a finished selection
 * is sent to the target fragment as an activity result. Taps in the calendar come back through
 * `onClick` and go to the presenter's `resetSelection`.
 */
package com.telvilia.mobile.domain.travel.widget.calendar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.common.widget.OnCommonClickListener;
import com.telvilia.mobile.domain.travel.databinding.FragmentTravelCalendarBaseDialogBinding;
import com.telvilia.mobile.domain.travel.model.dto.tdp.CalendarSelectSource;
import com.telvilia.mobile.domain.travel.model.enums.TravelProductType;
import com.telvilia.mobile.domain.travel.tdp.model.interactor.CalendarOffDayLoadInteractor;
import com.telvilia.mobile.domain.travel.tdp.view.MvpDialogFragment;
import com.telvilia.mobile.foundation.util.view.Dp;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public abstract class TravelCalendarBaseDialogFragment extends MvpDialogFragment<TravelCalendarBaseView, TravelCalendarBaseDialogPresenter>
    implements TravelCalendarBaseView, OnCommonClickListener<CalendarSelectModel> {

    @Inject
    CoupangNetwork network;
    @Inject
    DeviceUser deviceUser;

    /**
     * Set only from the SOURCE argument; without arguments it stays null and nothing is copied
     * into it.
     */
    protected CalendarSelectSource selectSource;
    protected boolean dimmedDialog;
    protected TravelProductType productType;

    @SuppressWarnings("NullableProblems")
    protected FragmentTravelCalendarBaseDialogBinding binding;

    protected boolean showAllDateButton;

    @Override
    protected void onPreCreate() {
        super.onPreCreate();
        final Bundle bundle = getArguments();
        if (bundle != null) {
            selectSource = (CalendarSelectSource) bundle.getSerializable("SOURCE");
            dimmedDialog = bundle.getBoolean("DIMMED_DIALOG");
            productType = (TravelProductType) bundle.getSerializable("PRODUCT_TYPE");
            final String productId = bundle.getString("PRODUCT_ID");
            if (selectSource != null) {
                // Product type is copied only when the argument holds one, so a type already in
                // the source is kept. The product id is always copied, even when it is null.
                if (productType != null) {
                    selectSource.setProductType(productType);
                }
                selectSource.setProductId(productId);
            }
            showAllDateButton = bundle.getBoolean("SHOW_ALL_DATE_BUTTON");
        }
    }

    @Override
    public void dismiss() {
        // Routes every dismiss through the state-loss variant, so closing after the host saved its
        // state does not throw.
        super.dismissAllowingStateLoss();
    }

    @Override
    public void onClick(final CalendarSelectModel model) {
        presenter.resetSelection(model);
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads `dimmedDialog`, which `onPreCreate` sets from the arguments; dimmed dialogs slide
        // up, others use the platform no-title theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, dimmedDialog
            ? R.style.TravelSlideUpSelectDialog
            : android.R.style.Theme_NoTitleBar);
    }

    @Override
    @SuppressWarnings("NullableProblems")
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = FragmentTravelCalendarBaseDialogBinding.inflate(inflater, container, false);
        final View rootView = binding.getRoot();
        // Header and footer are added before `onRootViewCreated`, so subclasses see the complete
        // view there.
        addHeader(rootView, createHeader(inflater));
        addFooter(rootView, createFooter(inflater));
        onRootViewCreated(rootView);

        // Accommodation products hide the top delimiter and repad the date-time view to 16, 17, 16
        // and 2 dp (left, top, right, bottom). Any other or missing product type shows the
        // delimiter.
        if (productType != null && productType.isAccommodation()) {
            binding.layoutTopDelimiter.setVisibility(View.GONE);
            final View dateTimeView = rootView.findViewById(R.id.target_date_time_view);
            if (dateTimeView != null) {
                dateTimeView.setPadding(
                    Dp.convertToPixels(rootView.getContext(), 16),
                    Dp.convertToPixels(rootView.getContext(), 17),
                    Dp.convertToPixels(rootView.getContext(), 16),
                    Dp.convertToPixels(rootView.getContext(), 2)
                );
            }
        } else {
            binding.layoutTopDelimiter.setVisibility(View.VISIBLE);
        }
        return rootView;
    }

    protected void onRootViewCreated(final View rootView) {

    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Asks the presenter to fill the view only after `onCreateView` has set `binding`, which
        // the view methods below dereference.
        presenter.updateView();
    }

    @Override
    public void setCalendarLayout(final CalendarSelectSource source) {
        binding.travelCalendarLayout.setData(source);
        binding.travelCalendarLayout.setClickListener(this);
    }

    @Override
    public void setOnActivityResult(final CalendarSelectSource source) {
        // With no target fragment the result is dropped. Otherwise the source goes back under
        // request code 400 and the key calendar_select_intent_data, which the receiver has to
        // match.
        if (getTargetFragment() == null) {
            return;
        }
        final Intent intent = new Intent();
        intent.putExtra("calendar_select_intent_data", source);
        getTargetFragment().onActivityResult(400, Activity.RESULT_OK,
            intent);
    }

    @Override
    public void updateLowestPriceDate(final List lowestPriceDateList) {
        binding.travelCalendarLayout.setLowestPriceDate(lowestPriceDateList);
    }

    @Override
    public void updateOffDayList(final Map offDays) {
        binding.travelCalendarLayout.setOffDays(offDays);
    }

    @Override
    public void notifyDataAllSelected() {

    }

    @Override
    public TravelCalendarBaseDialogPresenter createPresenter() {
        // Uses the injected network and user, and `selectSource` as read by `onPreCreate`, so
        // those must be in place before the presenter is created.
        final CalendarOffDayLoadInteractor offDayLoadInteractor =
            CalendarOffDayLoadInteractor.create(network, deviceUser);
        return new TravelCalendarBaseDialogPresenter(selectSource, offDayLoadInteractor);
    }

    protected TravelCalendarLayout getCalendarLayout() {
        return binding.travelCalendarLayout;
    }

    @Override
    public void dismissView() {
        dismiss();
    }

    private void addHeader(final View parent, final View child) {
        // Skips silently when there is no header view or no `layout_header` container; the
        // container is assumed to be a `ViewGroup`.
        if (parent != null && child != null) {
            final View layoutHeader = parent.findViewById(R.id.layout_header);
            if (layoutHeader != null) {
                ((ViewGroup) layoutHeader).addView(child);
            }
        }
    }

    private void addFooter(final View parent, final View child) {
        // Same rule for the footer: a null child or a missing `layout_footer` leaves the footer
        // area empty.
        if (parent != null && child != null) {
            final View layoutFooter = parent.findViewById(R.id.layout_footer);
            if (layoutFooter != null) {
                ((ViewGroup) layoutFooter).addView(child);
            }
        }
    }

    /**
     * Subclasses supply the header; returning null adds none.
     */
    abstract View createHeader(final LayoutInflater inflater);

    abstract View createFooter(final LayoutInflater inflater);
}
