/*
 * Shows the detail screen for an overseas hotel: a ListView whose header holds a date picker, a
 * price box and an inquiry view, whose footer holds more hotel info, and whose rows are
 * description texts built from the loaded hotel detail. The HotelReservationData comes from the
 * host activity's "RESERVATION_DATA" extra and is handed to the presenter, which reports back
 * through the TravelOverseasDetailView callbacks for load, sales price and extra-description
 * results. A date change from the picker or from the search form dialog updates the shared
 * reservationData, posts new titles to the activity and asks the presenter for a new price check.
 * datePicker, priceInfoView and inquiryView are only assigned in bindView, so every callback that
 * touches them depends on bindView having run first.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.booking.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.logger.FacebookLogger;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEvent;
import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEventListener;
import com.telvilia.mobile.commonui.widget.EmptyView;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEventManager;
import com.telvilia.mobile.domain.travel.dto.legacy.feature.booking.data.HotelReservationData;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.fragment.TravelOverseasHotelDetailSearchFormDialogFragment;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.util.ParentViewType;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.util.TravelOverseasHotelUtil;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.HotelDetailSaleInfoVO;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.entity.TravelBookingPair;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.entity.TravelOverseasHotelDescription;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.entity.TravelOverseasHotelDetail;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.entity.TravelOverseasHotelDetailDescription;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.entity.TravelOverseasHotelMoreDescription;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.widget.TravelBookingDatePicker;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.widget.TravelDetailFooterView;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.widget.TravelDetailHeaderView;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.widget.TravelDetailInquiryView;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.widget.TravelDetailPriceInfoView;
import com.telvilia.mobile.domain.travel.legacy.guell.booking.interactor.TravelOverseasHotelDetailLoadInteractor;
import com.telvilia.mobile.domain.travel.legacy.guell.booking.interactor.TravelOverseasHotelDetailLogInteractor;
import com.telvilia.mobile.domain.travel.legacy.guell.booking.interactor.TravelOverseasHotelDetailMoreDescriptionInteractor;
import com.telvilia.mobile.domain.travel.legacy.guell.booking.interactor.TravelOverseasHotelDetailSalesPriceInteractor;
import com.telvilia.mobile.domain.travel.legacy.guell.booking.presenter.TravelOverseasHotelDetailFragmentPresenter;
import com.telvilia.mobile.domain.travel.legacy.guell.booking.source.TravelOverseasHotelDetailIntentData;
import com.telvilia.mobile.duplo.ModuleManager;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public class TravelOverseasHotelDetailFragment
        extends Hilt_TravelOverseasHotelDetailFragment<TravelOverseasDetailView, TravelOverseasHotelDetailFragmentPresenter>
        implements TravelOverseasDetailView, MultiFragmentEventListener {
    /**
     * Filled by Hilt field injection. facebookLogger is passed to the presenter, and
     * networkUtilProvider to the load, sales-price and more-description interactors built in
     * createPresenter.
     */
    @Inject
    FacebookLogger facebookLogger;
    @Inject
    NetworkUtilProvider networkUtilProvider;
    /**
     * Returned from getEventManager to the base class.
     */
    @Inject
    TravelFragmentEventManager fragmentEventManager;

    /**
     * Package-visible view references, assigned in onCreateView from the inflated layout.
     */
    ListView listView;
    /**
     * Room selection is disabled when the reservation is bound and while a price is loading. It is
     * enabled only by the result of bindSaleInfo in updateSalesPrice.
     */
    ViewGroup selectRoomLayout;

    private TravelDetailHeaderView headerView;
    private TravelDetailFooterView footerView;
    private TravelBookingDatePicker datePicker;
    private TravelDetailPriceInfoView priceInfoView;
    private TravelDetailInquiryView inquiryView;

    /**
     * Shared reservation state. It is first read from the intent by isValidArguments or
     * createIntentData, replaced by a search form result, changed in place by periodTextChanged,
     * and read by updateTitles, the header bind and the search form.
     */
    private HotelReservationData reservationData;
    /**
     * Stops a second search dialog from opening: set to true when the dialog is shown and reset
     * when its result arrives. Its value is also posted to the activity as the dropdown state.
     */
    private boolean searchFormShown = false;
    /**
     * Stays null until the first successful load, after which showDetail reuses the same instance.
     */
    private BookingDetailAdapter adapter;

    public static final String FRAGMENT_NAME = "travelBookingDetail";

    /**
     * Always returns intent data, but only attaches the reservation, and overwrites the field with
     * it, when the extra really is a HotelReservationData. This needs getActivity() to be non-null
     * because it runs from createPresenter.
     */
    private TravelOverseasHotelDetailIntentData createIntentData() {
        TravelOverseasHotelDetailIntentData builder = new TravelOverseasHotelDetailIntentData.Builder().create();
        Serializable reservationData = getActivity().getIntent().getSerializableExtra("RESERVATION_DATA");
        if (reservationData instanceof HotelReservationData) {
            this.reservationData = (HotelReservationData) reservationData;
            builder.setData(this.reservationData);
        }

        return builder;
    }

    /**
     * The presenter receives both flags; requestDetailReload passes true for each.
     */
    private void fetchDetail(boolean isPriceCheck, boolean isFromUser) {
        presenter.fetchSalesPrice(isPriceCheck, isFromUser);
    }

    /**
     * Sets the initial check-in and check-out, then forwards every later text change of the picker
     * to the presenter.
     */
    private void setupDatePicker(HotelReservationData reservationData) {
        datePicker.setPeriod(reservationData.getCheckIn(), reservationData.getCheckOut());
        datePicker.setPeriodTextChangeListener(new TravelBookingDatePicker.OnPeriodTextChangeListener() {
            @Override
            public void onUpdate(String checkIn, String checkOut) {
                presenter.onPeriodChanged(checkIn, checkOut);
            }
        });
    }

    /**
     * Looks up children of headerView, so this must run after initView has created it. A tap on
     * the price box goes to presenter.onFailureAction.
     */
    private void initHeaderViews() {
        datePicker = (TravelBookingDatePicker) headerView.findViewById(R.id.date_picker);
        datePicker.setParentViewType(ParentViewType.DETAIL);

        priceInfoView = (TravelDetailPriceInfoView) headerView.findViewById(R.id.price_info);
        inquiryView = (TravelDetailInquiryView) headerView.findViewById(R.id.inquiry_info);
        ClickHookDispatcher.setOnClickListener(priceInfoView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onFailureAction();
            }
        });
    }

    /**
     * Room selection starts disabled, and a sales-price result must enable it later.
     */
    private void bindReservation() {
        setupDatePicker(reservationData);
        selectRoomLayout.setEnabled(false);
    }

    /**
     * Attached to selectRoomLayout in onCreateView through ClickHookDispatcher.
     */
    private void onSelectRoomClick(View v) {
        presenter.onEmptyAction();
    }

    public static TravelOverseasHotelDetailFragment newInstance() {
        return new TravelOverseasHotelDetailFragment();
    }

    /**
     * Clears searchFormShown first so the dialog can open again whatever the result. Only an OK
     * result carrying a HotelReservationData replaces the reservation and reloads; a cancel or any
     * other payload just reposts the titles, which also sends the now-false dropdown state.
     */
    private void handleSearchFormResult(int resultCode, Intent data) {
        searchFormShown = false;
        if (resultCode == Activity.RESULT_OK) {
            Object result = data.getSerializableExtra("search_form_result");
            if (result instanceof HotelReservationData) {
                reservationData = (HotelReservationData) result;
                reloadAfterChange();
            } else {
                updateTitles();
            }
        } else {
            updateTitles();
        }
    }

    /**
     * The order is picker first, then titles, then a price fetch with isPriceCheck and isFromUser
     * both true.
     */
    private void reloadAfterChange() {
        updateDatePicker(reservationData);
        updateTitles();
        requestDetailReload();
    }

    private void updateDatePicker(HotelReservationData reservationData) {
        datePicker.updatePeriod(reservationData.getCheckIn(), reservationData.getCheckOut(), true);
    }

    private void requestDetailReload() {
        fetchDetail(true, true);
    }

    /**
     * The update is always posted, never run inline. The delay is 200 ms when forceDelete is true
     * and 0 ms otherwise, so onSalesPriceFail, which passes (null, true, false), binds a null sale
     * info on the next message. bindSaleInfo's return value decides whether room selection is
     * enabled.
     */
    private void updateSalesPrice(final HotelDetailSaleInfoVO saleInfo, final boolean isPriceCheck, final boolean forceDelete) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                boolean isEnable = priceInfoView.bindSaleInfo(saleInfo, isPriceCheck);
                selectRoomLayout.setEnabled(isEnable);
            }
        }, forceDelete ? 200L : 0L);
    }

    /**
     * On the first call this builds the adapter and binds the header and footer. Later calls do
     * not rebind them or rebuild the rows; they only notify the existing adapter.
     */
    private void showDetail(TravelOverseasHotelDetail hotelDetail) {
        if (adapter == null) {
            adapter = new BookingDetailAdapter(getActivity(), hotelDetail);
            headerView.bind(hotelDetail, reservationData);
            footerView.bind(hotelDetail);

            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Posts three events in order: the date range as the main title, the persons summary as the
     * subtitle, and the current dropdown state. reservationData must be non-null.
     */
    private void updateTitles() {
        postEventToActivity(MultiFragmentEvent.UPDATE_MAIN_TITLE, TravelOverseasHotelUtil.formatDateRange(reservationData.getCheckIn(), reservationData.getCheckOut(), false));
        postEventToActivity(MultiFragmentEvent.UPDATE_SUB_TITLE, TravelOverseasHotelUtil.formatRoomSummary(getActivity(), reservationData.getPersons()));
        postEventToActivity(MultiFragmentEvent.UPDATE_DROPDOWN_STATE, searchFormShown);
    }

    /**
     * Header and footer are added as non-selectable list items here, before showDetail sets the
     * adapter.
     */
    private void initView() {
        headerView = new TravelDetailHeaderView(getActivity());
        footerView = new TravelDetailFooterView(getActivity());

        listView.addHeaderView(headerView, "DetailListViewHeader", false);
        listView.addFooterView(footerView, "DetailListViewFooter", false);

        initHeaderViews();
    }

    /**
     * Builds fresh interactors on each call. The referrer store comes from
     * ModuleManager.requireModule and is cast to ReferrerStore.
     */
    @Override
    public TravelOverseasHotelDetailFragmentPresenter createPresenter() {
        return new TravelOverseasHotelDetailFragmentPresenter(
                createIntentData(),
                (ReferrerStore) ModuleManager.requireModule(CommonModule.REFERRER_STORE),
                new TravelOverseasHotelDetailLoadInteractor(getContext(), networkUtilProvider),
                new TravelOverseasHotelDetailSalesPriceInteractor(getContext(), networkUtilProvider),
                new TravelOverseasHotelDetailMoreDescriptionInteractor(getContext(), networkUtilProvider),
                new TravelOverseasHotelDetailLogInteractor(),
                facebookLogger
        );
    }

    /**
     * Also used as the name for the TTI logger.
     */
    protected String getFragmentName() {
        return FRAGMENT_NAME;
    }

    @Override
    public void bindView() {
        initView();
        bindReservation();
    }

    /**
     * Shows the loading state and blocks room selection until updateSalesPrice decides again.
     */
    @Override
    public void fetchSalesPriceStart() {
        priceInfoView.setLoading(true);
        selectRoomLayout.setEnabled(false);
    }

    @Override
    protected TravelFragmentEventManager getEventManager() {
        return fragmentEventManager;
    }

    @Override
    public String getTtiLoggerName() {
        return getFragmentName();
    }

    /**
     * Returns false for a missing intent. Otherwise it returns true once reservationData is
     * non-null; a HotelReservationData extra replaces the field, and a missing or different-typed
     * extra leaves any earlier value in place.
     */
    @Override
    public boolean isValidArguments() {
        Intent intent = getActivity().getIntent();
        if (intent == null) {
            return false;
        } else {
            Serializable reservationData = intent.getSerializableExtra("RESERVATION_DATA");
            if (reservationData instanceof HotelReservationData) {
                this.reservationData = (HotelReservationData) reservationData;
            }

            if (this.reservationData == null) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_travel_booking_detail;
    }

    /**
     * Code 100 matches the target request code set in showSearchFormDialog. An OK result for code
     * 600 replays a click on the inquiry view. Other codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // request code of the search form dialog
            case 100:
                handleSearchFormResult(resultCode, data);
                break;
            case 600:
                if (resultCode == Activity.RESULT_OK) {
                    inquiryView.performClick();
                }

                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * When the base class inflates no view, nothing is wired and null is returned. Otherwise the
     * list and the select-room button are looked up and the button is routed to onSelectRoomClick.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = super.onCreateView(inflater, container, savedInstanceState);
        if (fragmentView == null) return null;

        listView = (ListView) fragmentView.findViewById(R.id.booking_detail_list_view);
        TravelOverseasHotelDetailFragment _this = this;
        selectRoomLayout = (ViewGroup) fragmentView.findViewById(R.id.button_select_room_layout);
        ClickHookDispatcher.setOnClickListener(selectRoomLayout, view -> _this.onSelectRoomClick(view));

        return fragmentView;
    }

    /**
     * The error code and message are not used; the failure empty state is shown either way.
     */
    @Override
    public void onLoadFail(String errorCode, String errorMessage) {
        showLoadingState(true, EmptyView.LoadStatus.FAIL);
    }

    /**
     * Both the detail and its entity must be non-null to show content; anything else falls back to
     * the failure empty state.
     */
    @Override
    public void onLoadSuccess(TravelOverseasHotelDetail hotelDetail) {
        if (hotelDetail != null && hotelDetail.getEntity() != null) {
            showDetail(hotelDetail);
            showLoadingState(false, null);
        } else {
            showLoadingState(true, EmptyView.LoadStatus.FAIL);
        }
    }

    /**
     * Needs the adapter that showDetail created on an earlier successful load.
     */
    @Override
    public void onMoreRequestSuccess(TravelOverseasHotelMoreDescription data) {
        adapter.mergeMoreDescription(data);
    }

    /**
     * The header's pause and resume follow the fragment lifecycle.
     */
    @Override
    public void onPause() {
        super.onPause();
        headerView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        headerView.resume();
        presenter.logOnResume();
    }

    @Override
    public void onSalesPriceFail() {
        updateSalesPrice(null, true, false);
    }

    @Override
    public void onSalesPriceSuccess(HotelDetailSaleInfoVO saleInfo, boolean isPriceCheck, boolean forceDelete) {
        updateSalesPrice(saleInfo, isPriceCheck, forceDelete);
    }

    /**
     * Stop is logged before the base class runs its own onStop.
     */
    @Override
    public void onStop() {
        presenter.logOnStop();
        super.onStop();
    }

    /**
     * The logger is set up before the presenter is told the view exists.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.initLogger();
        presenter.onViewCreated();
    }

    /**
     * Changes the shared reservation in place, then runs the same reload path as a search form
     * result.
     */
    @Override
    public void periodTextChanged(String startDate, String endDate) {
        reservationData.setCheckIn(startDate);
        reservationData.setCheckOut(endDate);

        reloadAfterChange();
    }

    /**
     * Only DROPDOWN is handled. The state is read after the presenter call, so if that call led to
     * showSearchFormDialog, the posted value is already true.
     */
    @Override
    public void receiveEvent(MultiFragmentEvent eventType, Object value) {
        if (eventType == MultiFragmentEvent.DROPDOWN) {
            presenter.showSearchFormDialog2();
            postEventToActivity(MultiFragmentEvent.UPDATE_DROPDOWN_STATE, searchFormShown);
        }
    }

    @Override
    public void showEmptyView() {
        showLoadingState(true, EmptyView.LoadStatus.FAIL);

    }

    /**
     * Returns false and does nothing while a dialog is already open. The host must be a
     * TravelOverseasHotelDetailActivity because its title-bar height is read, and request code 100
     * sends the result back to onActivityResult.
     */
    @Override
    public boolean showSearchFormDialog() {
        if (!searchFormShown) {
            TravelOverseasHotelDetailSearchFormDialogFragment searchFormDialogFragment = TravelOverseasHotelDetailSearchFormDialogFragment.newInstance(HotelReservationData.createWithData(reservationData), ((TravelOverseasHotelDetailActivity) getActivity()).getTitleBarHeight());

            searchFormDialogFragment.setTargetFragment(this, 100);
            searchFormDialogFragment.show(getActivity().getSupportFragmentManager(), TravelOverseasHotelDetailSearchFormDialogFragment.class.getSimpleName());
            this.searchFormShown = true;
            return true;
        }

        return false;
    }

    /**
     * Keeps the description entities and a row list derived from them. The row list is rebuilt
     * whenever merged extra descriptions change the entities.
     */
    private class BookingDetailAdapter extends BaseAdapter {

        private Context context;
        private List<TravelOverseasHotelDescription> descriptions;
        private List<DisplayItem> displayItems;

        private BookingDetailAdapter(Context context, TravelOverseasHotelDetail details) {
            this.context = context;
            this.descriptions = TravelOverseasHotelDescription.from(details);
            this.displayItems = buildDisplayItems(this.descriptions);
        }

        /**
         * Skips entries that have no usable text. The regex collapses only the first pair of
         * adjacent line-break tags; for example "A<br /><br>B<br><br>C" becomes "A<br>B<br><br>C".
         */
        private List<DisplayItem> buildDisplayItems(List<TravelOverseasHotelDescription> descriptions) {
            if (CollectionUtil.isEmpty(descriptions)) {
                return new ArrayList<DisplayItem>();
            }

            List<DisplayItem> newList = new ArrayList<DisplayItem>();
            String descriptionText = null;
            for (TravelOverseasHotelDescription item : descriptions) {
                descriptionText = extractDescriptionText(item);
                if (StringUtil.isEmpty(descriptionText)) {
                    continue;
                }

                // collapse the first double line break into a single one
                descriptionText = descriptionText.replaceFirst("< *br */* *> *< *br */* *>", "<br>");

                newList.add(new DisplayItem(item.getTitle(), descriptionText, item));
            }

            return newList;
        }

        /**
         * Returns null for an untitled entry. Otherwise it returns the first detail that is not
         * waiting on a more-request and whose description differs from its title, so pending
         * details stay hidden until they are merged.
         */
        private String extractDescriptionText(TravelOverseasHotelDescription item) {
            if (StringUtil.isEmpty(item.getTitle())) {
                return null;
            }

            for (TravelOverseasHotelDetailDescription des : item.getDetailDescriptions()) {
                if (!des.isMoreRequest()
                        && !StringUtil.isEqual(des.getTitle(), des.getDescription())) {
                    return des.getDescription();
                }
            }

            return null;
        }

        /**
         * An empty key matches nothing. Otherwise it returns the first pending detail, across all
         * descriptions, whose extra equals the key.
         */
        private TravelOverseasHotelDetailDescription findDetailByExtra(String key) {
            if (StringUtil.isEmpty(key)) {
                return null;
            }

            for (TravelOverseasHotelDescription description : descriptions) {
                for (TravelOverseasHotelDetailDescription item : description.getDetailDescriptions()) {
                    if (item.isMoreRequest() && key.equals(item.getExtra())) {
                        return item;
                    }
                }
            }

            return null;
        }

        /**
         * Each matched detail gets its text and loses the pending flag, so a repeated key moves on
         * to the next pending detail with the same extra, if there is one. Rows are rebuilt and
         * the list is notified only when at least one detail changed.
         */
        private void mergeMoreDescription(TravelOverseasHotelMoreDescription data) {
            boolean isReset = false;
            List<TravelBookingPair> pairList = TravelOverseasHotelMoreDescription.from(data);
            if (CollectionUtil.isEmpty(pairList)) {
                return;
            }

            for (TravelBookingPair pair : pairList) {
                TravelOverseasHotelDetailDescription detailItem = findDetailByExtra(pair.getKey());
                if (detailItem == null) {
                    continue;
                }

                detailItem.setDescription(pair.getValue());
                detailItem.setMoreRequest(false);
                isReset = true;
            }

            if (isReset) {
                displayItems = buildDisplayItems(descriptions);
                notifyDataSetChanged();
            }
        }

        @Override
        public DisplayItem getItem(int i) {
            return this.displayItems.get(i);
        }

        /**
         * Row ids are simply positions.
         */
        @Override
        public long getItemId(int i) {
            return (long) i;
        }

        /**
         * CollectionUtil.size is used for the count.
         */
        @Override
        public int getCount() {
            return CollectionUtil.size(this.displayItems);
        }

        /**
         * Reuses recycled rows through the ViewHolder stored in the view tag. The text is parsed
         * as HTML and trimmed before setTextOrHide shows or hides it.
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            DisplayItem item = this.getItem(i);
            TravelOverseasHotelDetailFragment.BookingDetailAdapter.ViewHolder holder = null;
            if (view == null) {
                view = LayoutInflater.from(this.context).inflate(R.layout.travel_detail_description_item, viewGroup, false);
                holder = new TravelOverseasHotelDetailFragment.BookingDetailAdapter.ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (TravelOverseasHotelDetailFragment.BookingDetailAdapter.ViewHolder) view.getTag();
            }

            WidgetUtil.setTextOrHide(holder.titleView, item.title);
            WidgetUtil.setTextOrHide(holder.partialTextView, TravelOverseasHotelUtil.trimSpanned(Html.fromHtml(item.text)));
            return view;
        }

        private class ViewHolder {
            private TextView titleView;
            private TextView partialTextView;

            public ViewHolder(View itemView) {
                titleView = (TextView) itemView.findViewById(R.id.desc_title);
                partialTextView = (TextView) itemView.findViewById(R.id.desc_partial_text);
            }
        }

        /**
         * Holds the title and the cleaned text for one row, together with the description it came
         * from.
         */
        private class DisplayItem {
            private String title;
            private String text;
            private TravelOverseasHotelDescription description;

            private DisplayItem(String title, String text, TravelOverseasHotelDescription description) {
                this.title = title;
                this.text = text;
                this.description = description;
            }
        }
    }
}
