/*
 * Footer for the rental car list that opens sort and filter dialogs and keeps their choices in
 * sortFilterData, inherited from TravelBookingListFooterFragment. The data arrives as DATA_UPDATED
 * events from the rental car list fragment, which also refresh the button titles. Dialog results
 * come back through onActivityResult (400 for sort, 500 for filter), update the data and are sent
 * to the list fragment. A show-filter event from the rental car status header opens the filter
 * dialog directly.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.R2;
import com.telvilia.mobile.domain.travel.common.model.TravelBundleWrapper;
import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEvent;
import com.telvilia.mobile.domain.travel.dto.legacy.feature.booking.data.SortFilterData;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

// 렌터카 목록 하단 프래그먼트
public class TravelRentalCarListFooterFragment extends TravelBookingListFooterFragment
{

    public static TravelRentalCarListFooterFragment newInstance()
    {
        return new TravelRentalCarListFooterFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The sort button is hidden after the base class has inflated the layout, so on this
        // screen sorting is reached only if something else calls onSortButtonClicked.
        View view =  super.onCreateView(inflater, container, savedInstanceState);
        buttonSort.setVisibility(View.GONE);

        return view;
    }

    @OnClick(R2.id.button_sort)
    public void onSortButtonClicked()
    {
        // sortFilterData stays null until the list fragment has sent one, and until then a tap
        // does nothing.
        if ( sortFilterData == null )
        {
            return;
        }

        TravelBookingSortDialogFragment dialogFragment = TravelBookingSortDialogFragment.newInstance(sortFilterData);
        // 400 marks the sort result in onActivityResult.
        dialogFragment.setTargetFragment(this, 400);
        dialogFragment.show(getActivity().getSupportFragmentManager(), TravelBookingSortDialogFragment.class.getSimpleName());
    }

    @OnClick(R2.id.button_select_filter)
    public void onFilterButtonClicked()
    {
        if ( sortFilterData == null )
        {
            return;
        }

        TravelBookingFilterDialogFragment dialogFragment = TravelBookingFilterDialogFragment.newInstance(sortFilterData);
        // 500 marks the filter result in onActivityResult.
        dialogFragment.setTargetFragment(this, 500);
        dialogFragment.show(getActivity().getSupportFragmentManager(), TravelBookingFilterDialogFragment.class.getSimpleName());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK)
        {
            if (requestCode == 400)
            {
                // An empty or missing sort key leaves the current sort unchanged and sends
                // nothing.
                String selectSort = data.getStringExtra("sort_select_result");

                if (StringUtil.isNotEmpty(selectSort))
                {
                    sortFilterData.setCurrentSort(selectSort);
                    sendFragmentEvent(
                            TravelBundleWrapper.from(getClass())
                                    .to(TravelRentalCarListFragment.class)
                                    .setOperation(TravelBundleWrapper.Operation.DATA_UPDATED)
                                    .setSerializable(sortFilterData));
                }

            }
            else if (requestCode == 500)
            {
                // The filter result replaces the whole sortFilterData object, not single fields,
                // before it is sent to the list fragment.
                final SortFilterData filter =
                        (SortFilterData) data.getSerializableExtra("filter_update_result");

                if (filter != null)
                {
                    sortFilterData = filter;
                    sendFragmentEvent(
                            TravelBundleWrapper.from(getClass())
                                    .to(TravelRentalCarListFragment.class)
                                    .setOperation(TravelBundleWrapper.Operation.DATA_UPDATED)
                                    .setSerializable(sortFilterData));
                }
            }
        }
    }

    @Override
    protected void onFragmentEvent(final TravelFragmentEvent fragmentEvent)
    {
        super.onFragmentEvent(fragmentEvent);

        if ( fragmentEvent.isOtherActivity(getActivity()) )
        {
            return;
        }

        // Events from other activities are dropped first, then any not addressed to this class.
        final TravelBundleWrapper data = TravelBundleWrapper.with(fragmentEvent.getBundle());

        if ( !data.isTo(getClass()) )
        {
            return;
        }

        final TravelBundleWrapper.Operation operation = data.getOperation();

        if ( data.isFrom(TravelRentalCarListFragment.class) && operation.isDataUpdated() )
        {
            // Falls back to the current data when the event carries none.
            sortFilterData = data.getSerializable(SortFilterData.class, sortFilterData);
            // With a selected sort the title is the sort label, a colon and the sort's title;
            // without one it is the label alone.
            final String selectedSort = (sortFilterData.getSelectedSort() != null) ?
                String.format("%s : %s", getString(R.string.travel_sort_selection), sortFilterData.getSelectedSort().getTitle()) :
                getString(R.string.travel_sort_selection);

            // The filter title adds the count of current filters in parentheses; with three
            // filters it reads as the filter label followed by (3).
            final String filterName = CollectionUtil.isNotEmpty(sortFilterData.getCurrentFilter()) ?
                String.format("%s(%s)", getString(R.string.travel_filter_selection), CollectionUtil.size(sortFilterData.getCurrentFilter())) :
                getString(R.string.travel_filter_selection);

            setButtonTitles(selectedSort, filterName);
        }
        else if (data.isFrom(TravelRentalCarStatusHeaderFragment.class) && operation.isShowFilter())
        {
            // Runs the same path as a tap, so a null sortFilterData also makes this request do
            // nothing.
            onFilterButtonClicked();
        }
    }
}
