/*
 * Header above the rental-car list: it shows the rental period and opens the search form, the
 * notice dialog and the footer's filter. A changed search comes back from the form dialog through
 * onActivityResult with request code 100. It is then stored, redrawn and sent to the list fragment
 * as a data-updated event, while the list sends notice text back here. Either dialog opens only
 * when the host is the rental-car list activity and neither the search form nor the notice dialog
 * is already in the fragment manager.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.common.model.TravelBundleWrapper;
import com.telvilia.mobile.domain.travel.common.model.TravelBundleWrapper.Operation;
import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEvent;
import com.telvilia.mobile.domain.travel.common.util.DateTimeHolder;
import com.telvilia.mobile.domain.travel.common.util.TimePeriodType;
import com.telvilia.mobile.domain.travel.common.util.TravelTimeUtil;
import com.telvilia.mobile.domain.travel.legacy.base.fragment.TravelContentsFragment;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.activity.TravelRentalCarListActivity;
import com.telvilia.mobile.domain.travel.legacy.feature.data.RentalCarReservationData;
import com.telvilia.mobile.domain.travel.legacy.feature.detail.DaysUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class TravelRentalCarStatusHeaderFragment extends TravelContentsFragment {
    @BindView(R.id.text_rent_period)
    TextView rentPeriodText;
    @BindView(R.id.text_rent_period_detail)
    TextView rentPeriodDetailText;
    @BindView(R.id.text_notice_title)
    TextView noticeTitleText;
    @BindView(R.id.filter_layout)
    ViewGroup filterButton;

    /**
     * The current search, set by newInstance, restoreState or an accepted form result. While it is
     * null, refreshPeriodText leaves both period texts untouched.
     */
    private RentalCarReservationData reservationData;
    /**
     * The last notice received from the list; the notice dialog stays closed while it is empty.
     */
    private String noticeText;

    public static TravelRentalCarStatusHeaderFragment newInstance(RentalCarReservationData reservationData) {
        TravelRentalCarStatusHeaderFragment fragment = new TravelRentalCarStatusHeaderFragment();
        fragment.setReservationData(reservationData);
        return fragment;
    }


    public void setReservationData(RentalCarReservationData reservationData) {
        this.reservationData = reservationData;
    }


    @Override
    protected void saveState(Bundle outState) {
        // Only the reservation is saved. noticeText is not, so after recreation it stays empty
        // until the list sends it again.
        super.saveState(outState);
        TravelBundleWrapper.with(outState)
                .setSerializable(reservationData);
    }


    // Fragment Life Cycle

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        if (savedInstanceState == null) {
            return;
        }
        TravelBundleWrapper wrapper = TravelBundleWrapper.with(savedInstanceState);
        reservationData = wrapper.getSerializable(RentalCarReservationData.class, reservationData);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The period texts are redrawn on each resume as well as when the activity is created.
        refreshPeriodText();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_rental_car_status_header, container, false);
        ButterKnife.bind(this, view);

        // The notice title is an HTML string resource, shown as styled text.
        noticeTitleText.setText(Html.fromHtml(getString(R.string.rental_car_home_notice_title_html_text)));

        filterButton.setVisibility(View.VISIBLE);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshPeriodText();
    }

    /**
     * Builds both lines from the same date/time holder. The main line fills the format resource
     * with the day and hour periods, and the detail line comes from DaysUtil. Each line is hidden
     * when its text is empty.
     */
    private void refreshPeriodText() {
        if (reservationData == null) {
            return;
        }

        final DateTimeHolder dateTimeHolder = new DateTimeHolder(
                reservationData.getPickUpDate(),
                reservationData.getDropOffDate(),
                reservationData.getPickUpTime(),
                reservationData.getDropOffTime()
        );

        setTextOrHide(
                rentPeriodText,
                String.format(
                        getString(R.string.rental_car_status_header_reservation_date_format),
                        TravelTimeUtil.getPeriod(TimePeriodType.DAY, dateTimeHolder),
                        TravelTimeUtil.getPeriod(TimePeriodType.HOUR, dateTimeHolder)
                )
        );
        setTextOrHide(rentPeriodDetailText, DaysUtil.getPeriodDetailText(getResources(), null, dateTimeHolder, false));
    }

    /**
     * Shows non-empty text on a single line that ends in an ellipsis; empty text hides the view
     * entirely.
     */
    private void setTextOrHide(TextView textView, String text) {
        if (StringUtil.isEmpty(text)) {
            textView.setVisibility(View.GONE);
            return;
        }

        textView.setText(text);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setVisibility(View.VISIBLE);
    }

    // Activity/Fragment Result

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not OK are ignored. Request code 100 is the one set on the search form
        // dialog in onContentLayoutClicked.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == 100) {
            Serializable searchData = data.getSerializableExtra("search_form_result");
            // A result that is not a reservation is ignored, and so is a missing extra, since null
            // fails instanceof.
            if (searchData instanceof RentalCarReservationData) {
                reservationData = (RentalCarReservationData) searchData;
                refreshPeriodText();

                // On this event the list replaces its reservation from the bundle, clears its
                // filter and reloads.
                sendFragmentEvent(TravelBundleWrapper.from(getClass())
                        .to(TravelRentalCarListFragment.class)
                        .setOperation(Operation.DATA_UPDATED)
                        .setSerializable(searchData));
            }
        }
    }


    // click

    @SuppressWarnings("unused")
    @OnClick(R.id.filter_layout)
    public void onFilterLayoutClicked() {
        // The filter button only sends an item-selected event to the footer; the header opens
        // nothing itself.
        sendFragmentEvent(TravelBundleWrapper.from(getClass())
                .to(TravelRentalCarListFooterFragment.class)
                .setOperation(Operation.ITEM_SELECTED));
    }

    @SuppressWarnings("unused")
    @OnClick({ R.id.layout_content, R.id.image_search_icon })
    public void onContentLayoutClicked() {
        TravelRentalCarListActivity activity = getListActivity();
        // Does nothing without a host, when the host is not the list activity or is finishing, or
        // while either dialog is in the fragment manager.
        if (getActivity() == null || activity == null || activity.isFinishing() || !noDialogShown()) {
            return;
        }

        // Called before the activity's search-form extra is read for the dialog.
        activity.prepareSearchForm();

        TravelRentalCarSearchFormDialogFragment fragment = TravelRentalCarSearchFormDialogFragment.newInstance(
                RentalCarReservationData.copyOf(reservationData),
                activity.getSearchFormExtra()
        );
        // Makes this fragment the dialog's target with code 100, which onActivityResult checks.
        fragment.setTargetFragment(this, 100);
        // The dialog's tag is its class's simple name, which is the tag noDialogShown looks for.
        fragment.show(getActivity().getSupportFragmentManager(), TravelRentalCarSearchFormDialogFragment.class.getSimpleName());
    }

    private void showNoticeDialog() {
        if (getActivity() == null || StringUtil.isEmpty(noticeText) || getListActivity() == null || !noDialogShown()) {
            return;
        }

        String title = getString(R.string.rental_car_home_notice_dialog_title);
        TravelRentalCarNoticeDialogFragment.newInstance(title, noticeText)
                .show(getActivity().getSupportFragmentManager(), TravelRentalCarNoticeDialogFragment.class.getSimpleName());
    }

    @OnClick({ R.id.layout_bottom_notice, R.id.notice_icon, R.id.text_notice_title })
    void onClickNoticeArea(View view) {
        int id = view.getId();
        // layout_bottom_notice is bound to this handler too, but only the icon and the title open
        // the dialog.
        if (id == R.id.notice_icon || id == R.id.text_notice_title) {
            showNoticeDialog();
        }
    }


    // util

    private boolean isFragmentShown(Class<?> fragmentClass) {
        // A fragment counts as shown when one tagged with the class's simple name is in the
        // activity's fragment manager. With no activity, it counts as not shown.
        return getActivity() != null && getActivity().getSupportFragmentManager().findFragmentByTag(fragmentClass.getSimpleName()) != null;
    }

    private boolean isFragmentHidden(Class<?> fragmentClass) {
        return !isFragmentShown(fragmentClass);
    }

    private boolean areAllHidden(List<Class<?>> fragmentClassList) {
        // Returns true for an empty list and stops at the first fragment that is shown.
        for (Class<?> cls : fragmentClassList) {
            if (!isFragmentHidden(cls)) {
                return false;
            }
        }
        return true;
    }

    private boolean noDialogShown() {
        // These two classes are the dialogs this header shows, by the same simple-name tags.
        return areAllHidden(Arrays.asList(
                TravelRentalCarSearchFormDialogFragment.class,
                TravelRentalCarNoticeDialogFragment.class
                )
        );
    }

    private TravelRentalCarListActivity getListActivity() {
        if (getActivity() instanceof TravelRentalCarListActivity) {
            return (TravelRentalCarListActivity) getActivity();

        } else {
            return null;
        }
    }


    // TravelFragmentEvent

    @Override
    protected void onFragmentEvent(TravelFragmentEvent fragmentEvent) {
        super.onFragmentEvent(fragmentEvent);
        if (fragmentEvent.isFromOtherActivity(getActivity())) {
            return;
        }

        TravelBundleWrapper wrapper = TravelBundleWrapper.with(fragmentEvent.getBundle());
        if (!wrapper.isTo(getClass())) {
            return;
        }

        Operation operation = wrapper.getOperation();
        // Contents-refreshed and notice events are handled only when they come from the list
        // fragment. A bundle without notice text sets noticeText to an empty string.
        if (operation.isContentsRefreshed() && wrapper.isFrom(TravelRentalCarListFragment.class)) {
            refreshPeriodText();
        } else if (operation.isNoticeTextUpdated() && wrapper.isFrom(TravelRentalCarListFragment.class)) {
            noticeText = wrapper.getNoticeText("");
        }
    }
}
