/*
 * Custom LinearLayout that hosts a horizontally scrolling RecyclerView of representative filter
 * chips. Both constructors inflate the layout and connect a TravelRepresentativeFilterAdapter to
 * the presenter. setItem pushes a TravelSearchFilter into the presenter and then refreshes the
 * adapter, and setOnItemClickListener forwards chip taps as positions to an OnCommonClickListener.
 */
package com.telvilia.mobile.domain.travel.tlp.widget.representativeFilter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telvilia.mobile.domain.travel.common.model.dto.tlp.TravelSearchFilter;
import com.telvilia.mobile.domain.travel.common.widget.OnCommonClickListener;
import com.telvilia.mobile.domain.travel.databinding.TravelViewListRepresentativeFilterBinding;
import com.telvilia.mobile.foundation.mvp.MvpLinearLayout;

public class TravelRepresentativeFilterView extends MvpLinearLayout<TravelRepresentativeFilterViewView, TravelRepresentativeFilterPresenter> implements TravelRepresentativeFilterViewView {

    private TravelRepresentativeFilterAdapter adapter;
    private TravelViewListRepresentativeFilterBinding binding;

    public TravelRepresentativeFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupRecyclerView();
    }

    public TravelRepresentativeFilterView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        // Inflating with attachToRoot true adds the layout's views as children of this view. The
        // adapter is given the presenter field as it stands at this point, and setItem later fills
        // that same presenter.
        binding = TravelViewListRepresentativeFilterBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // Fixed size tells RecyclerView that changes to the adapter's content do not change the
        // RecyclerView's own size.
        binding.recyclerView.setHasFixedSize(true);
        adapter = new TravelRepresentativeFilterAdapter(presenter);
        binding.recyclerView.setAdapter(adapter);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public TravelRepresentativeFilterPresenter createPresenter() {
        return new TravelRepresentativeFilterPresenter();
    }

    @Override
    public void notifyDataSetChanged() {
        // Guards against calls that arrive before setupRecyclerView has assigned the adapter.
        if(adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setItem(TravelSearchFilter filter) {
        // The presenter is updated first because the adapter reads its counts and values from the
        // presenter during the refresh.
        presenter.setFilter(filter);
        adapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(@NonNull final OnCommonClickListener<Integer> listener) {
        // With no adapter the listener is dropped; each call replaces any listener set earlier.
        if(adapter == null) return;
        adapter.setFilterItemClickListener(new TravelRepresentativeFilterAdapter.OnFilterItemClickListener() {
            @Override
            public void onFilterItemClick(int position) {
                listener.onClick(position);
            }
        });
    }
}
