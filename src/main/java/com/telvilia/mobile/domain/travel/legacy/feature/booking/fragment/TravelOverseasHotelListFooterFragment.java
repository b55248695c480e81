/*
 * Footer of the overseas hotel list that opens the sort and filter dialogs and sends the user's
 * choices to TravelOverseasHotelListFragment. Each button shows a dialog targeted back at this
 * fragment, with request code 400 for sort or 500 for filter. onActivityResult updates
 * sortFilterData and posts a DATA_UPDATED event to the list fragment. In the other direction,
 * DATA_UPDATED events from the list fragment replace sortFilterData and refresh the two button
 * titles.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.fragment;

import android.app.Activity;
import android.content.Intent;

import butterknife.OnClick;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.R2;
import com.telvilia.mobile.domain.travel.common.model.TravelBundleWrapper;
import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEvent;
import com.telvilia.mobile.domain.travel.dto.legacy.feature.booking.data.SortFilterData;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

public class TravelOverseasHotelListFooterFragment extends TravelBookingListFooterFragment {
    public static TravelOverseasHotelListFooterFragment newInstance() {
        return new TravelOverseasHotelListFooterFragment();
    }

    @OnClick(R2.id.button_sort)
    public void onSortButtonClicked() {
        // Does nothing while sortFilterData is null.
        if(sortFilterData != null) {
            TravelBookingSortDialogFragment fragment = TravelBookingSortDialogFragment.newInstance(sortFilterData);
            // Request code 400 routes the dialog's result to the sort branch of onActivityResult.
            fragment.setTargetFragment(this, 400);
            fragment.show(getActivity().getSupportFragmentManager(), TravelBookingSortDialogFragment.class.getSimpleName());
        }
    }

    @OnClick(R2.id.button_select_filter)
    public void onFilterButtonClicked() {
        if(sortFilterData != null) {
            TravelBookingFilterDialogFragment fragment = TravelBookingFilterDialogFragment.newInstance(sortFilterData);
            // Request code 500 routes the dialog's result to the filter branch.
            fragment.setTargetFragment(this, 500);
            fragment.show(getActivity().getSupportFragmentManager(), TravelBookingFilterDialogFragment.class.getSimpleName());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is read without a null check, so a RESULT_OK result must come with an Intent.
        if(resultCode == Activity.RESULT_OK) {
            if (requestCode == 400) {
                String selectedKey = data.getStringExtra("sort_select_result");
                if(StringUtil.isNotEmpty(selectedKey)) {
                    // A sort choice changes the existing object in place, while a filter result
                    // replaces it with the object the dialog returned.
                    sortFilterData.setCurrentSort(selectedKey);
                    postEvent(TravelBundleWrapper.from(getClass())
                            .to(TravelOverseasHotelListFragment.class)
                            .setOperation(TravelBundleWrapper.Operation.DATA_UPDATED)
                            .setSerializable(sortFilterData));
                }
            } else if (requestCode == 500) {
                SortFilterData data1 = (SortFilterData) data.getSerializableExtra("filter_update_result");
                if(data1 != null) {
                    sortFilterData = data1;
                    postEvent(TravelBundleWrapper.from(getClass())
                            .to(TravelOverseasHotelListFragment.class)
                            .setOperation(TravelBundleWrapper.Operation.DATA_UPDATED)
                            .setSerializable(sortFilterData));
                }
            }
        }
    }

    @Override
    protected void onFragmentEvent(TravelFragmentEvent event) {
        super.onFragmentEvent(event);
        // Events for other activities are ignored.
        if(event.isNotFor(getActivity())) {
            return;
        }

        TravelBundleWrapper wrapper = TravelBundleWrapper.with(event.getBundle());

        if (!wrapper.isTo(getClass())) { //이벤트가 해당 Fragment를 향한 것이 아닌 경우
            return;
        }

        final TravelBundleWrapper.Operation operation = wrapper.getOperation();
        // Only DATA_UPDATED events from the list fragment update the state. The current
        // sortFilterData is passed as the fallback value.
        if(wrapper.isFrom(TravelOverseasHotelListFragment.class) && operation.isDataUpdated()) {
            sortFilterData = wrapper.getSerializable(SortFilterData.class, sortFilterData);
            // The sort label is the selected sort's title, or the default sort text when none is
            // selected. With two current filters the filter label becomes "<filter text>(2)"; with
            // no filters it is the plain label.
            setSearchTitle(sortFilterData.getSelectedSort() != null ? sortFilterData.getSelectedSort().getTitle() : getString(R.string.travel_sort_selection),
                    CollectionUtil.isNotEmpty(sortFilterData.getCurrentFilter()) ? String.format( "%s(%s)", getString(R.string.travel_filter_selection), CollectionUtil.size(sortFilterData.getCurrentFilter())) : getString(R.string.travel_filter_selection));
        }
    }
}
