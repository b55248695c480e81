/*
 * Shows a list of rental-car sales for one reservation and sends a chosen sale on to the product
 * detail page. createPresenter builds the presenter from the host activity's "RESERVATION_DATA"
 * extra, and that same step fills reservationData. onCreateView adds the list header and sets up
 * the tab menu before any data arrives. showList and showEmpty are the view callbacks that render
 * a result, and the first showList binds the header and installs the adapter. Each row's
 * reservation button records a click through the presenter and opens the detail page, with the
 * reservation's dates and the row's option ids unless the row is sold out.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.booking.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEvent;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabHelper;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.commonui.widget.EmptyView;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.R2;
import com.telvilia.mobile.domain.travel.common.deeplink.CoupangDetailRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.common.util.DateTimeHolder;
import com.telvilia.mobile.domain.travel.common.util.DaysOptionHolder;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.entity.TravelRentalCarBridgeDTO;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.entity.TravelRentalCarBridgeSalesDescriptionItem;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.entity.TravelRentalCarBridgeSalesItem;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.widget.TravelRentalCarBridgeHeaderView;
import com.telvilia.mobile.domain.travel.legacy.feature.data.RentalCarReservationData;
import com.telvilia.mobile.domain.travel.legacy.guell.booking.interactor.TravelRentalCarBridgeLoadInteractor;
import com.telvilia.mobile.domain.travel.legacy.guell.booking.presenter.TravelRentalCarBridgeFragmentPresenter;
import com.telvilia.mobile.domain.travel.legacy.guell.booking.source.TravelRentalCarBridgeIntentData;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.io.Serializable;
import java.util.List;

public class TravelRentalCarBridgeFragment extends TravelMvpBasedBookingFragment<TravelRentalCarBridgeView, TravelRentalCarBridgeFragmentPresenter> implements
        TravelRentalCarBridgeView {

    @BindView(R2.id.list_view)
    ListView listView;
    @BindView(R2.id.tab_menu)
    TabMenu tabMenu;

    private RentalCarBookingBridgeAdapter adapter;
    private TravelRentalCarBridgeHeaderView headerView;

    /**
     * Set only in createIntentData, and only when the intent carries a RentalCarReservationData;
     * createOptionHolder reads its start and end date and time.
     */
    private RentalCarReservationData reservationData;

    public static TravelRentalCarBridgeFragment newInstance() {
        return new TravelRentalCarBridgeFragment();
    }

    /**
     * Sends the host activity's title text and date-range text as the main and sub titles; under
     * any other activity type nothing is sent.
     */
    private void updateTitles() {
        if(getActivity() instanceof TravelRentalCarBridgeActivity) {
            TravelRentalCarBridgeActivity activity = ((TravelRentalCarBridgeActivity)getActivity());
            sendMultiFragmentEvent(MultiFragmentEvent.UPDATE_MAIN_TITLE, activity.getTitleText());
            sendMultiFragmentEvent(MultiFragmentEvent.UPDATE_SUB_TITLE, activity.getDateRangeText());
        }
    }

    /**
     * Builds the presenter's input; when the extra is missing or has another type, the intent data
     * is returned with no data set and reservationData keeps its previous value.
     */
    private TravelRentalCarBridgeIntentData createIntentData() {
        TravelRentalCarBridgeIntentData travelRentalCarBridgeIntentData =
                new TravelRentalCarBridgeIntentData.Builder().build();

        Serializable serializable = getActivity().getIntent().getSerializableExtra("RESERVATION_DATA");
        if(serializable instanceof RentalCarReservationData) {
            travelRentalCarBridgeIntentData.setData((RentalCarReservationData)serializable);
            reservationData = travelRentalCarBridgeIntentData.getData();
        }

        return travelRentalCarBridgeIntentData;
    }

    @Override
    public boolean hasReservationData() {
        // Returns false instead of throwing when the fragment has no activity or the activity has
        // no intent.
        if(getActivity() == null) {
            return false;
        }

        Intent intent = getActivity().getIntent();

        if(intent == null) {
            return false;
        }

        Serializable serializable = intent.getSerializableExtra("RESERVATION_DATA");
        return serializable instanceof RentalCarReservationData;
    }

    @Override
    public void showList(@NonNull TravelRentalCarBridgeDTO data) {
        // Only the first call creates the adapter from this DTO and binds the header; later calls
        // only call notifyDataSetChanged on the existing adapter, and neither the adapter nor the
        // header is given the new DTO.
        if(adapter == null) {
            adapter = new RentalCarBookingBridgeAdapter(data);
            headerView.bindBridge(data);
            listView.setAdapter(adapter);

        } else {
            adapter.notifyDataSetChanged();
        }

        updateTitles();

        // Hides the empty view that an earlier showEmpty may have shown.
        showEmptyView(false, null);
    }

    @Override
    public void showEmpty() {
        setEmptyMessage(getString(R.string.rental_car_no_list));
        showEmptyView(true, EmptyView.LoadStatus.NODATA);
    }

    /**
     * Adds the header before showList calls setAdapter, which older Android ListView releases
     * require; the header is passed as not selectable.
     */
    protected void initViews() {
        headerView = new TravelRentalCarBridgeHeaderView(getActivity());
        listView.addHeaderView(headerView, "RentalCarBookingBridgeHeaderView", false);

        tabMenu.setParentScreen("/rental_car_search_bridge");
        TabHelper.selectTab(tabMenu, null);

        tabMenu.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // initViews uses listView and tabMenu, so it runs only after super.onCreateView has
        // produced the view.
        initViews();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records a page view on every resume, including a return from the detail page.
        presenter.trackPageView();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_rentalcar_booking_bridge;
    }

    @NonNull
    @Override
    public TravelRentalCarBridgeFragmentPresenter createPresenter() {
        // Calling createIntentData here is what fills reservationData before any row can be
        // tapped.
        return new TravelRentalCarBridgeFragmentPresenter(createIntentData(), ModuleManager.get(CommonModule.REFERRER_STORE),
                new TravelRentalCarBridgeLoadInteractor(getContext()));
    }

    /**
     * Adapts the DTO's sales items captured at construction; each row shows description rows,
     * price text and a reservation button.
     */
    private class RentalCarBookingBridgeAdapter extends BaseAdapter {
        private List<TravelRentalCarBridgeSalesItem> items;

        private RentalCarBookingBridgeAdapter(@NonNull TravelRentalCarBridgeDTO dto) {
            this.items = dto.getEntityList();
        }

        @Override
        public TravelRentalCarBridgeSalesItem getItem(int position) {
            return this.items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // An item's id is just its position in the list.
            return position;
        }

        @Override
        public int getCount() {
            return CollectionUtil.size(this.items);
        }

        @Override
        public boolean isEnabled(int position) {
            // No row is enabled as a list item, so taps only reach each row's reservation button.
            return false;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TravelRentalCarBridgeSalesItem item = getItem(position);
            ViewHolder holder;
            // Inflates a row and its holder only when there is no recycled view; otherwise it
            // reuses the holder stored in the tag.
            if(convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rentalcar_booking_bridge_sales_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder)convertView.getTag();
            }

            bindItem(holder, item);

            return convertView;
        }

        private void bindItem(ViewHolder holder, TravelRentalCarBridgeSalesItem item) {
            bindDescriptions(holder, item.getDescriptions());
            bindButton(holder, item);
        }

        private void bindDescriptions(ViewHolder holder, List<TravelRentalCarBridgeSalesDescriptionItem> items) {
            // Clears the table first, because a recycled row still holds the descriptions of the
            // item it showed before.
            holder.descriptionTable.removeAllViews();

            if(CollectionUtil.isEmpty(items)) {
                return;
            }

            for(TravelRentalCarBridgeSalesDescriptionItem item : items) {
                // Inflated without a parent, so the root's layout_ attributes in the XML are
                // ignored when the row is added to the table.
                View v = LayoutInflater.from(getContext()).inflate(R.layout.rentalcar_booking_bridge_sales_desription_item, null, false);
                ViewDescriptionHolder viewDescriptionHolder = new ViewDescriptionHolder(v);
                viewDescriptionHolder.title.setText(SpannedUtil.getSpanned(item.getName()));
                viewDescriptionHolder.text.setText(SpannedUtil.getSpannedFromList(item.getValues()));
                holder.descriptionTable.addView(v);
            }
        }

        /**
         * Sets the price lines and a white button label at the item's button size. The listener is
         * set again on every bind, so a recycled row opens the item it now shows.
         */
        private void bindButton(ViewHolder holder, TravelRentalCarBridgeSalesItem item) {
            holder.priceInfoView.setText(SpannedUtil.getSpannedFromList((item.getPriceInfos())));
            holder.reservationButton.setText(SpannedUtil.getSpanned(
                    SpannedUtil.createTextAttribute(item.getButtonName(), "#FFFFFF", false, item.getButtonSize())));
            holder.reservationButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Long dealId = item.getDealId();
                    // An item with no deal id does nothing when tapped.
                    if(dealId != null) {
                        openDetail(String.valueOf(dealId), createOptionHolder());
                    }
                }

                // sold-out items open the detail page without preset dates and options
                private DaysOptionHolder createOptionHolder() {
                    if(item.isSoldOut()) {
                        return null;
                    }

                    DaysOptionHolder daysOptionHolder = new DaysOptionHolder();
                    // For an item that is not sold out, the holder carries the reservation's start
                    // and end date and time plus the item's option ids, and is marked enabled.
                    daysOptionHolder.setDateTimeHolder(new DateTimeHolder(reservationData.getStartDate(), reservationData.getStartTime(),
                            reservationData.getEndDate(), reservationData.getEndTime()));
                    daysOptionHolder.setOptionIds(item.getOptionIds());
                    daysOptionHolder.setEnabled(true);

                    return daysOptionHolder;
                }
            });
        }

        private class ViewHolder {
            private TableLayout descriptionTable;
            private TextView priceInfoView;
            private TextView reservationButton;

            public ViewHolder(View view) {
                descriptionTable = (TableLayout) view.findViewById(R.id.description_table_layout);
                priceInfoView = (TextView) view.findViewById(R.id.price_info);
                reservationButton = (TextView) view.findViewById(R.id.reservation_button);
            }
        }

        private class ViewDescriptionHolder {
            TextView title;
            TextView text;
            
            ViewDescriptionHolder(View view) {
                title = (TextView) view.findViewById(R.id.title);
                text = (TextView) view.findViewById(R.id.text);
            }
        }

        /**
         * Records the click only while the fragment is added and has a presenter, passing null
         * option ids for a sold-out item; the detail page opens either way.
         */
        private void openDetail(@NonNull String productId, @Nullable DaysOptionHolder holder) {
            if(isAdded() && presenter != null) {
                presenter.trackDealClick(productId, holder != null ? holder.getOptionIds() : null);
            }

            CoupangDetailRemoteIntentBuilder.create().productId(productId)
                    .daysOptionHolder(holder).start(getActivity());
        }
    }
}
