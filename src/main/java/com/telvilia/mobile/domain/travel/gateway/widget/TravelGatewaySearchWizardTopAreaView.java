/*
 * Shows the value of the selected rental-car display code as location text with a pin icon.
 * initView restyles the inflated layout. updateDisplayCategoryCodes picks an entry through
 * getSelectedIndex and hides the whole view when the list is empty or that entry lacks a value or
 * a code.
 */
package com.telvilia.mobile.domain.travel.gateway.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.databinding.TravelGatewayAreaViewBinding;
import com.telvilia.mobile.domain.travel.dto.gateway.TravelRentalCarDisplayCodeVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

import java.util.List;

public class TravelGatewaySearchWizardTopAreaView extends LinearLayout implements TravelSearchWizardAreaAble {
    private TravelGatewayAreaViewBinding binding;

    public TravelGatewaySearchWizardTopAreaView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView();
    }

    public TravelGatewaySearchWizardTopAreaView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        initView();
    }

    /**
     * Returns the position of the first entry whose isSelected is true, or 0 when none is
     * selected, so the first entry is used. For example, [A, B selected, C] gives 1, and [A, B, C]
     * with none selected gives 0. The list must not be null.
     */
    private int getSelectedIndex(List<TravelRentalCarDisplayCodeVO> carCodes) {
        for (TravelRentalCarDisplayCodeVO code : carCodes) {
            if (code.isSelected()) {
                return carCodes.indexOf(code);
            }
        }
        return 0;
    }

    private void initView() {
        binding = com.telvilia.mobile.domain.travel.databinding.TravelGatewayAreaViewBinding.inflate(LayoutInflater.from(getContext()), this, true);

        binding.container.setBackgroundResource(R.drawable.travel_search_input_bg);
        // The description text is hidden, and the arrow image two steps below is hidden as well.
        binding.areaDescriptionText.setVisibility(GONE);

        binding.areaText.setTextColor(ContextCompat.getColor(getContext(), R.color.rds_bluegray_900));
        binding.areaText.setTypeface(null, Typeface.NORMAL);
        binding.areaArrowImage.setVisibility(GONE);

        // getDrawable may return null; in that case no left icon is set.
        Drawable locationIcon = ContextCompat.getDrawable(getContext(), R.drawable.rds_ic_location_fill);
        if (locationIcon != null) {
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to 16dp
            // square first; a freshly loaded drawable has empty bounds and would not appear.
            locationIcon.setBounds(0, 0,
                    Dp.convertToPixels(getContext(), 16), Dp.convertToPixels(getContext(), 16));
        }
        binding.areaText.setCompoundDrawables(locationIcon, null, null, null);
        // The size has already been converted to pixels, hence COMPLEX_UNIT_PX.
        binding.areaText.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dp.convertToPixels(getContext(), 14));
        // Clears any margins the layout gave the text.
        WidgetUtil.setMargins(binding.areaText, 0, 0, 0, 0);

        binding.areaDescriptionLayout.setPadding(
                Dp.convertToPixels(getContext(), 14),
                Dp.convertToPixels(getContext(), 14),
                Dp.convertToPixels(getContext(), 14),
                Dp.convertToPixels(getContext(), 14));
    }

    @Override
    public void updateDisplayCategoryCodes(List<TravelRentalCarDisplayCodeVO> carCodes) {
        if (CollectionUtil.isEmpty(carCodes)) {
            setVisibility(GONE);
            return;
        }
        TravelRentalCarDisplayCodeVO selectedCode = carCodes.get(getSelectedIndex(carCodes)) ;
        // The code must also be present, although only the value is shown; if either is missing,
        // the view is hidden.
        if (StringUtil.isAnyEmpty(selectedCode.getValue(), selectedCode.getCode())) {
            setVisibility(GONE);
            return;
        }

        binding.areaText.setText(selectedCode.getValue());
    }
}
