/*
 * Base class for a list footer with a sort button and a filter button, built around a
 * SortFilterData that subclasses manage. onCreateView inflates the footer layout and hides its top
 * divider. It then binds both buttons and gives them the default sort and filter labels. saveState
 * and restoreState carry sortFilterData through the state Bundle, so the selection survives
 * recreation.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.common.model.TravelBundleWrapper;
import com.telvilia.mobile.domain.travel.dto.legacy.feature.booking.data.SortFilterData;
import com.telvilia.mobile.domain.travel.legacy.base.fragment.TravelContentsFragment;

public abstract class TravelBookingListFooterFragment extends TravelContentsFragment {
    @BindView(R.id.button_sort)
    Button buttonSort;
    @BindView(R.id.button_select_filter)
    Button buttonFilter;
    /**
     * Protected, so subclasses read and replace it. Its value is stored in and reloaded from the
     * saved Bundle.
     */
    protected SortFilterData sortFilterData;

    /**
     * Must run before setButtonTexts, because buttonSort and buttonFilter stay null until binding.
     */
    protected void bindViews(View parent) {
        ButterKnife.bind(this, parent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.travel_list_filter_view_layout, container, false);
        // The top divider in this layout is always hidden for the footer.
        view.findViewById(R.id.divider_top).setVisibility(View.GONE);
        bindViews(view);
        // These are the default labels. Subclasses can call setButtonTexts later to show something
        // else.
        setButtonTexts(getString(R.string.travel_sort_selection), getString(R.string.travel_filter_selection));
        return view;
    }

    protected void setButtonTexts(String sortTitle, String filterTitle) {
        buttonSort.setText(sortTitle);
        buttonFilter.setText(filterTitle);
    }

    @Override
    protected void saveState(Bundle outState) {
        super.saveState(outState);
        // The selection is put into the Bundle as a Serializable, after the base class has saved
        // its own state.
        TravelBundleWrapper.with(outState).setSerializable(sortFilterData);
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        // With a null Bundle, such as on a first creation, the current field is left as it is.
        if (savedInstanceState != null) {
            // The current value is passed as the fallback argument for when the Bundle holds no
            // SortFilterData.
            sortFilterData = TravelBundleWrapper.with(savedInstanceState).getSerializable(SortFilterData.class, sortFilterData);
        }
    }
}
