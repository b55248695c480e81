/*
 * Builds a map-search header that holds a back button, a search header and a filter count view.
 * The search header's customer count, search and date clicks are relayed one to one to this view's
 * own listener. Callers set the displayed texts through the setters and reach the back button and
 * the filter count view through the getters to wire their own behavior.
 */
package com.telvilia.mobile.domain.travel.tlp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.domain.travel.databinding.LayoutTravelSearchMapHeaderViewBinding;

public class TravelListMapSearchHeaderView extends LinearLayout {

    private LayoutTravelSearchMapHeaderViewBinding binding; //NOSONAR

    /**
     * Read on each relayed click, so it can be set after construction. While it is null, clicks
     * from the search header are dropped.
     */
    private OnClickEventListener listener;

    public TravelListMapSearchHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TravelListMapSearchHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        binding = LayoutTravelSearchMapHeaderViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        bindClickListeners();
    }

    private void bindClickListeners() {
        // The back icon is set in code during binding, before any listener is attached.
        binding.buttonBack.setImageResource(R.drawable.common_selector_iconbtn_back);
        // One anonymous adapter is registered once. It reads the outer listener field on each
        // click instead of capturing it, so a later setOnClickEventListener still takes effect.
        binding.travelSearchHeaderView.setOnClickEventListener(new TravelSearchHeaderView.OnClickEventListener() {

            @Override
            public void onClickCustomerCount() {
                if (listener != null) {
                    listener.onClickCustomerCount();
                }
            }

            @Override
            public void onClickSearch() {
                if (listener != null) {
                    listener.onClickSearch();
                }
            }

            @Override
            public void onClickStartEndDate() {
                if (listener != null) {
                    listener.onClickStartEndDate();
                }
            }
        });
    }

    /**
     * Exposed so callers can wire the filter count view themselves; this class attaches no handler
     * to it.
     */
    @NonNull
    public TravelListFilterCountView getFilterCountView() {
        return binding.filterCountView;
    }

    @NonNull
    public ImageButton getImageButton() {
        return binding.buttonBack;
    }

    /**
     * The check-in/check-out text is shown in the start-end date slot of the search header.
     */
    public void setCheckInCheckOutText(String checkInCheckOutText) {
        binding.travelSearchHeaderView.setStartEndDateText(checkInCheckOutText);
    }

    public void setCustomerCountText(String customerCountText) {
        binding.travelSearchHeaderView.setCustomerCountText(customerCountText);
    }

    public void setDestinationText(String searchText) {
        binding.travelSearchHeaderView.setSearchText(searchText);
    }

    public void setOnClickEventListener(OnClickEventListener listener) {
        this.listener = listener;
    }

    public interface OnClickEventListener {
        void onClickCustomerCount();

        void onClickSearch();

        void onClickStartEndDate();
    }
}
