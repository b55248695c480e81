/*
 * Shows the bookable rooms of an overseas hotel as a list and hands the chosen room to checkout.
 * The presenter, built in createPresenter from the host activity's intent extras, drives this
 * fragment through the TravelOverseasHotelRoomListView callbacks. showRoomList binds rows into
 * BookingRoomListAdapter, and setCancelPolicies and updateCancelables then fill in each row's
 * cancel-policy text and refresh the list. A tap on a row's reservation area calls the presenter's
 * requestReservation, sometimes after a confirmation dialog. The presenter answers with
 * openPurchase, which builds the purchase URL and starts checkout.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.booking.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.widget.EmptyView;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.checkout.common.deeplink.PurchaseRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.common.url.TravelBookingWebViewUrlParamsBuilder;
import com.telvilia.mobile.domain.travel.dto.legacy.feature.booking.data.HotelReservationData;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.util.TravelOverseasHotelUtil;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.entity.TravelOverseasHotelRoomCancelable;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.entity.TravelOverseasHotelRoomInfo;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.entity.TravelOverseasHotelRoomList;
import com.telvilia.mobile.domain.travel.legacy.guell.booking.interactor.TravelOverseasHotelRoomListCancelablePolicyScrollInteractor;
import com.telvilia.mobile.domain.travel.legacy.guell.booking.interactor.TravelOverseasHotelRoomListLoadInteractor;
import com.telvilia.mobile.domain.travel.legacy.guell.booking.presenter.TravelOverseasHotelRoomListFragmentPresenter;
import com.telvilia.mobile.domain.travel.legacy.guell.booking.source.TravelOverseasHotelRoomListIntentData;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TravelOverseasHotelRoomListFragment extends TravelMvpBasedBookingFragment<TravelOverseasHotelRoomListView, TravelOverseasHotelRoomListFragmentPresenter> implements
        TravelOverseasHotelRoomListView {
        /**
         * Set by TravelOverseasHotelRoomListFragment_ViewBinding and set back to null on unbind.
         */
        @BindView(R.id.select_room_list_view)
        ListView selectRoomListView;

    /**
     * Null until the first room list arrives, so setCancelPolicies and updateCancelables do
     * nothing before then.
     */
    private BookingRoomListAdapter roomListAdapter;

    public static TravelOverseasHotelRoomListFragment newInstance() {
        return new TravelOverseasHotelRoomListFragment();
    }

    private void bindRoomList(@NonNull TravelOverseasHotelRoomList roomList) {
        // The first list creates the adapter, which keeps that list's reservation and
        // cancel-policy info. Later lists replace only the room rows, so those two values stay as
        // they were on the first call.
        if (roomListAdapter == null) {
            roomListAdapter = new BookingRoomListAdapter(getActivity(), roomList);
            selectRoomListView.setAdapter(roomListAdapter);
        } else {
            roomListAdapter.setRoomInfos(roomList.getRoomInfoList());
            roomListAdapter.notifyDataSetChanged();
        }
    }

    @NonNull
    private String buildPurchaseUrl(TravelOverseasHotelRoomList.ReservationInfo reservationInfo, Map<String, String> reservationParamMap) {
        // Each map entry is appended as an encoded query parameter in the map's iteration order.
        // For example, request URL R with {a: 1, b: 2} yields R?a=1&b=2, and any parameters
        // already in R are kept.
        Uri.Builder uriBuilder = Uri.parse(reservationInfo.getRequestUrl()).buildUpon();

        for (Map.Entry<String, String> entry : reservationParamMap.entrySet()) {
            uriBuilder = uriBuilder.appendQueryParameter(entry.getKey(), entry.getValue());
        }

        String url = uriBuilder.toString();
        // An empty result is returned unwrapped. Otherwise the URL becomes the target of a
        // TravelBookingWebViewUrlParamsBuilder from the common module, and that builder's output
        // is returned.
        if (StringUtil.isEmpty(url)) {
            return url;
        }
        TravelBookingWebViewUrlParamsBuilder urlParamsBuilder = ModuleManager.get(CommonModule.URL_PARAMS_BUILDER_PROVIDER).create(TravelBookingWebViewUrlParamsBuilder.class);
        urlParamsBuilder.setTargetUrl(url);
        return urlParamsBuilder.build();
    }

    @NonNull
    private TravelOverseasHotelRoomListIntentData createIntentData() {
        // Built before the activity check so a detached fragment still gets an empty, non-null
        // intent data object.
        TravelOverseasHotelRoomListIntentData intentData = new TravelOverseasHotelRoomListIntentData.Builder().build();

        if (getActivity() == null) {
            return intentData;
        }

        intentData.setProductId(getActivity().getIntent().getStringExtra("PRODUCT_ID"));

        // Only a HotelReservationData is accepted; any other type, or a missing extra, leaves the
        // data unset. The product id is copied even when it is null.
        Serializable data = getActivity().getIntent().getSerializableExtra("RESERVATION_DATA");
        if (data instanceof HotelReservationData) {
            intentData.setData((HotelReservationData) data);
        }

        return intentData;
    }

    @Override
    public boolean hasReservationData() {
        // True only when the host activity, its intent, and a RESERVATION_DATA extra of type
        // HotelReservationData all exist.
        if (getActivity() == null) {
            return false;
        }
        Intent intent = getActivity().getIntent();
        if (intent == null) {
            return false;
        }
        Object data = intent.getSerializableExtra("RESERVATION_DATA");
        return data instanceof HotelReservationData;
    }

    @Override
    public void setScrollListener(AbsListView.OnScrollListener scrollListener) {
        selectRoomListView.setOnScrollListener(scrollListener);
    }

    @Override
    public void setCancelPolicies(List<TextAttributeVO> cancelAttributes, int fromPosition, int toPosition) {
        if (roomListAdapter != null) {
            // Positions form a half-open range [fromPosition, toPosition) over the adapter rows.
            roomListAdapter.applyCancelPolicies(cancelAttributes, fromPosition, toPosition);
            roomListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showNoRooms() {
        setEmptyMessage(getString(R.string.travel_booking_no_list_room));
        showEmptyView(true, EmptyView.LoadStatus.NODATA);
    }

    @Override
    public void showRoomList(Object data) {
        // The presenter must pass a TravelOverseasHotelRoomList; any other type throws
        // ClassCastException here.
        bindRoomList((TravelOverseasHotelRoomList) data);
        showEmptyView(false, null);
    }

    @Override
    public void showMessage(String title, String message) {
    }

    @OnClick(R.id.top_select_view)
    void onClickTopSelectView() {
        // Jump close to the top first so the smooth scroll stays short
        ListView listView = selectRoomListView;
        // For example, with row 30 at the top the list jumps to row 4 and smooth-scrolls the last
        // four rows. 200 ms later, setSelection(0) places it at row 0 wherever the smooth scroll
        // got to.
        if (listView.getFirstVisiblePosition() > 4) {
            listView.setSelection(4);
        }
        listView.smoothScrollToPosition(0);
        listView.postDelayed(new Runnable() {
            @Override
            public void run() {
                listView.setSelection(0);
            }
        }, 200L);
    }

    @Override
    public void openPurchase(TravelOverseasHotelRoomList.ReservationInfo reservationInfo, Map<String, String> reservationParamMap) {
        // A null reservation info ends here without starting checkout.
        if (reservationInfo == null) {
            return;
        }

        // Starts the checkout screen as a direct purchase of service type TRAVEL_BOOKING loaded
        // from the built URL. FLAG_ACTIVITY_CLEAR_TOP means that if that activity is already in
        // the task, the activities above it are closed instead of a new copy being stacked.
        PurchaseRemoteIntentBuilder.create()
                .setServiceType("TRAVEL_BOOKING")
                .setUrl(buildPurchaseUrl(reservationInfo, reservationParamMap))
                .setPurchaseType("direct")
                .setTitle(getString(com.telvilia.mobile.commonui.R.string.title_travel_booking_purchase))
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .startActivity(this);
    }

    @Override
    public void updateCancelables(List<TravelOverseasHotelRoomCancelable> cancelables) {
        if (roomListAdapter != null) {
            roomListAdapter.applyCancelables(cancelables);
            roomListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    @NonNull
    public TravelOverseasHotelRoomListFragmentPresenter createPresenter() {
        // Reads the activity intent when called, so it sees whatever RESERVATION_DATA holds at
        // that moment. Under TravelOverseasHotelRoomListActivity this is after defaults are
        // written back, since the fragment is added only after initialize. The referrer store
        // comes from the common module.
        return new TravelOverseasHotelRoomListFragmentPresenter(
                createIntentData(),
                ModuleManager.get(CommonModule.REFERRER_STORE),
                new TravelOverseasHotelRoomListLoadInteractor(getContext()),
                new TravelOverseasHotelRoomListCancelablePolicyScrollInteractor());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls the presenter on every resume, after the base fragment's own handling.
        presenter.onViewResumed();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_travel_booking_room_list;
    }

    /**
     * Adapter over the room rows. It changes the TravelOverseasHotelRoomInfo objects in place when
     * cancel data arrives and getView reads that state back, so notifyDataSetChanged must follow
     * each change, as the fragment's callers do.
     */
    private class BookingRoomListAdapter extends BaseAdapter {
        private TravelOverseasHotelRoomList.CancelPolicyInfo cancelPolicyInfo;
        private TravelOverseasHotelRoomList.ReservationInfo reservationInfo;
        private List<TravelOverseasHotelRoomInfo> roomInfos;
        private Context context;

        BookingRoomListAdapter(Context context, TravelOverseasHotelRoomList roomList) {
            this.context = context;
            this.cancelPolicyInfo = roomList.getCancelPolicyInfo();
            this.reservationInfo = roomList.getReservationInfo();
            this.roomInfos = roomList.getRoomInfoList();
        }

        private void loadImage(String url, ImageView view, int resId) {
            ImageLoader.getInstance()
                    .load(url)
                    .placeholder(resId)
                    .into(view);
        }

        void setRoomInfos(List<TravelOverseasHotelRoomInfo> roomInfos) {
            this.roomInfos = roomInfos;
        }

        void applyCancelPolicies(List<TextAttributeVO> cancelAttributes, int fromPosition, int toPosition) {
            if (CollectionUtil.isEmpty(roomInfos)) {
                return;
            }
            // Both ends must be valid indexes. For example, with 6 rooms, from 2 and to 5 updates
            // rows 2, 3 and 4, while to 7 (index 6 is out of range) skips the whole call. Each row
            // gets its own new list holding the given attributes, left empty when none are given.
            // The row is also marked not updated, so a tap still asks for confirmation.
            if (!CollectionUtil.isOutOfRange(roomInfos, fromPosition) && !CollectionUtil.isOutOfRange(roomInfos, toPosition - 1)) {
                boolean needCancable = CollectionUtil.isNotEmpty(cancelAttributes);
                for (int position = fromPosition; position < toPosition; position++) {
                    TravelOverseasHotelRoomInfo roomInfo = roomInfos.get(position);
                    roomInfo.setCancelPolicies(new ArrayList<>());
                    if (needCancable) {
                        roomInfo.getCancelPolicies().addAll(cancelAttributes);
                    }
                    roomInfo.setCancelableUpdated(false);
                }
            }
        }

        void applyCancelables(List<TravelOverseasHotelRoomCancelable> cancelables) {
            // Does nothing when either list is empty. Otherwise each cancelable with expressions
            // is matched by seq to the first room with the same seq, whose policies are replaced
            // by those expressions and marked updated. A cancelable with no matching room or with
            // empty expressions changes nothing. A later cancelable with the same seq overwrites
            // an earlier one.
            if (CollectionUtil.isAnyEmpty(cancelables, roomInfos)) {
                return;
            }
            for (TravelOverseasHotelRoomCancelable cancelable : cancelables) {
                if (CollectionUtil.isEmpty(cancelable.getExpressions())) {
                    continue;
                }
                for (TravelOverseasHotelRoomInfo roomInfo : roomInfos) {
                    if (roomInfo.getSeq() == cancelable.getSeq()) {
                        roomInfo.setCancelPolicies(cancelable.getExpressions());
                        roomInfo.setCancelableUpdated(true);
                        break;
                    }
                }
            }
        }

        @Override
        public int getCount() {
            return CollectionUtil.size(roomInfos);
        }

        @Override
        public TravelOverseasHotelRoomInfo getItem(int position) {
            return roomInfos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean isEnabled(int position) {
            // Rows never respond as list items; reserving happens only through each row's
            // reservation-area listener set in getView.
            return false;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TravelOverseasHotelRoomInfo roomInfo = getItem(position);

            ViewHolder viewHolder;
            View view;
            // New rows inflate the item layout and keep their child views in a ViewHolder tag.
            // Recycled rows reuse that holder, so every field below is rewritten on each call to
            // replace the previous room's content.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                view = inflater.inflate(R.layout.item_travel_booking_room_info, parent, false);
                viewHolder = new ViewHolder(view);

                view.setTag(viewHolder);
            } else {
                view = convertView;
                viewHolder = (ViewHolder) convertView.getTag();
            }

            WidgetUtil.setText(viewHolder.titleView, SpannedUtil.toSpanned(roomInfo.getName()));
            // Hidden when the room has no image, so a recycled row does not keep another room's
            // picture. The placeholder shows while the image loads.
            WidgetUtil.setVisible(viewHolder.roomImageView, StringUtil.isNotEmpty(roomInfo.getImage()));
            if (StringUtil.isNotEmpty(roomInfo.getImage())) {
                loadImage(roomInfo.getImage(), viewHolder.roomImageView, com.telvilia.mobile.commonui.R.drawable.list_loadingimage_hc);
            }
            TravelOverseasHotelUtil.bindTextAttributes(context, viewHolder.cancelPolicyLayout, roomInfo.getCancelPolicies());
            TravelOverseasHotelUtil.bindTextAttributes(context, viewHolder.expressionLayout, roomInfo.getInfos());
            WidgetUtil.setText(viewHolder.eachPriceView, SpannedUtil.toSpanned(roomInfo.getSalesPriceText()));
            WidgetUtil.setText(viewHolder.taxDescriptionView, SpannedUtil.toSpanned(roomInfo.getTaxDescriptionText()));
            WidgetUtil.setText(viewHolder.reservationTextView, getString(R.string.travel_booking_reservation_text));
            // Rebound on every call so a recycled row reserves the room it now shows.
            viewHolder.reservationLayout.setOnClickListener(createClickListener(roomInfo));

            return view;
        }

        @NonNull
        private View.OnClickListener createClickListener(final TravelOverseasHotelRoomInfo roomInfo) {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel policies not loaded yet: confirm with the user before reserving
                    String needCancelKo = null;
                    // For example, a room whose cancelables have not arrived, with a non-empty
                    // not-done message, shows a one-button dialog and reserves only on confirm. A
                    // room updated through applyCancelables, a detached fragment, or a null or
                    // empty message reserves at once.
                    if (getContext() != null &&
                            !roomInfo.isCancelableUpdated() &&
                            StringUtil.isNotEmpty(needCancelKo = getNotDoneMessage())) {
                        CommonDialog.showDialog(getContext(),
                                null,
                                needCancelKo,
                                com.telvilia.mobile.commonui.R.string.str_identify,
                                -1,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ((TravelOverseasHotelRoomListFragmentPresenter) presenter)
                                                .requestReservation(reservationInfo, roomInfo.getReservationParamMap());
                                    }
                                });
                        return;
                    }
                    ((TravelOverseasHotelRoomListFragmentPresenter) presenter)
                            .requestReservation(reservationInfo, roomInfo.getReservationParamMap());
                }

                // Null when the room list carried no cancel-policy info, which lets a tap reserve
                // without a dialog.
                private String getNotDoneMessage() {
                    if (cancelPolicyInfo != null) {
                        return cancelPolicyInfo.getRequestNotDoneString();
                    }
                    return null;
                }
            };
        }

        /**
         * Holds a row's child views so recycled rows skip findViewById.
         */
        private class ViewHolder {
            TextView titleView;
            ImageView roomImageView;
            LinearLayout cancelPolicyLayout;
            LinearLayout expressionLayout;
            TextView eachPriceView;
            TextView taxDescriptionView;
            ViewGroup reservationLayout;
            TextView reservationTextView;

            public ViewHolder(View view) {
                titleView = (TextView) view.findViewById(R.id.title);
                roomImageView = (ImageView) view.findViewById(R.id.room_image);
                cancelPolicyLayout = (LinearLayout) view.findViewById(R.id.cancel_policy_layout);
                expressionLayout = (LinearLayout) view.findViewById(R.id.expression_layout);
                eachPriceView = (TextView) view.findViewById(R.id.each_price);
                taxDescriptionView = (TextView) view.findViewById(R.id.tax_description);
                reservationLayout = (ViewGroup) view.findViewById(R.id.reservation_layout);
                reservationTextView = (TextView) view.findViewById(R.id.reservation_text);
            }
        }
    }
}
