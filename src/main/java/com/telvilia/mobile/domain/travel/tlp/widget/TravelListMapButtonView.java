/*
 * Draws a map button whose text color and icon switch between an enabled look and a disabled look.
 * It keeps its own enabled flag next to the View's. setEnableDisable is the only method that
 * changes the flag and the visuals together.
 */
package com.telvilia.mobile.domain.travel.tlp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.domain.travel.databinding.LayoutTravelListMapButtonViewBinding;

public class TravelListMapButtonView extends LinearLayout {

    private LayoutTravelListMapButtonViewBinding binding; //NOSONAR
    /**
     * Starts false and is what isMapButtonEnabled reports. Until setEnableDisable runs, the layout
     * shows whatever look it was inflated with.
     */
    private boolean enabled = false;


    public TravelListMapButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TravelListMapButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        binding = LayoutTravelListMapButtonViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public boolean isMapButtonEnabled() {
        return enabled;
    }

    public void setEnableDisable(final boolean isEnable) {
        enabled = isEnable;
        // Also calls View.setEnabled, so the view's own enabled state matches the stored flag.
        setEnabled(isEnable);

        // Text color and icon resource are switched as a pair, so both always show the same state.
        if (isEnable) {
            binding.mapText.setTextColor(ContextCompat.getColor(binding.mapText.getContext(), R.color.black_333333));
            binding.mapIcon.setBackgroundResource(com.telvilia.mobile.domain.travel.R.drawable.ic_travel_map_enable);
        } else {
            binding.mapText.setTextColor(ContextCompat.getColor(binding.mapText.getContext(), com.telvilia.mobile.rds.elements.R.color.rds_gray_500));
            binding.mapIcon.setBackgroundResource(com.telvilia.mobile.domain.travel.R.drawable.ic_travel_map_disable);
        }
    }
}
