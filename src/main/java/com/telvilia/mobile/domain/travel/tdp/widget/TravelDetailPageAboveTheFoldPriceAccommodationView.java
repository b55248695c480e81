/*
 * Inflates an accommodation price layout and exposes its unit price and member unit price text
 * views so a caller can fill them. It also keeps a badge click listener and applies it to the
 * layout's badge list.
 */
package com.telvilia.mobile.domain.travel.tdp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.travel.abtest.TravelABTest;
import com.telvilia.mobile.domain.travel.databinding.TravelDetailPageAboveTheFoldAccommodationPriceBinding;
import com.telvilia.mobile.domain.travel.widget.TravelBadgeImageListView;

public class TravelDetailPageAboveTheFoldPriceAccommodationView extends RelativeLayout {
    private TravelDetailPageAboveTheFoldAccommodationPriceBinding binding;
    private TravelBadgeImageListView.OnEventListener badgeClickListener;
    /**
     * Read once at construction.
     */
    boolean dynamicPriceEnabled;

    public TravelDetailPageAboveTheFoldPriceAccommodationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TravelDetailPageAboveTheFoldPriceAccommodationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        dynamicPriceEnabled = TravelABTest.isDynamicPriceEnabled();
        binding = TravelDetailPageAboveTheFoldAccommodationPriceBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Returns the inflated view itself, so text a caller sets shows directly.
     */
    @NonNull
    public TextView getUnitPriceView() {
        return binding.unitPrice;
    }

    @NonNull
    public TextView getWowMemberUnitPriceView() {
        return binding.wowMemberUnitPrice;
    }

    public void setOnClickBadgeImageListener(TravelBadgeImageListView.OnEventListener viewRcListener) {
        this.badgeClickListener = viewRcListener;

        // The listener goes straight onto the layout's badge view when that view exists.
        if (binding.badgeImages != null) {
            binding.badgeImages.setButtonClickListener(viewRcListener);
        }
    }
}
