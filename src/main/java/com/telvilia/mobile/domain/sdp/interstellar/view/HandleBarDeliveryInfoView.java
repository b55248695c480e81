/*
 * Shows delivery information next to a quantity picker. The constructor inflates the layout, binds
 * its children and resets the picker. Callers can reset the picker again or attach a picker
 * listener later. resetQuantityPicker defines the starting state both at construction and on later
 * calls.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.QuantityPicker;

public class HandleBarDeliveryInfoView extends RelativeLayout {
    @BindView(2131428001)
    ImageView deliveryTagImage;

    @BindView(2131427999)
    TextView deliveryTagDescription;

    @BindView(2131428000)
    LinearLayout deliveryTagDescriptionLayout;

    @BindView(2131427968)
    TextView deliveryDescription;

    @BindView(2131428754)
    RadioGroup radioGroup;

    @BindView(2131428755)
    View loyaltyDivider;

    @BindView(2131429184)
    QuantityPicker rdsQuantityPicker;

    public HandleBarDeliveryInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View view = RelativeLayout.inflate(getContext(), R.layout.sdp_view_fashion_delivery_info, this);
        ButterKnife.bind(this, view);
        // Binding must come first, because the reset reads the bound picker and description views.
        resetQuantityPicker();
    }

    public void resetQuantityPicker() {
        // The starting state is a visible picker with value 1 and step value 0, plus an empty
        // delivery description.
        rdsQuantityPicker.setVisibility(VISIBLE);
        rdsQuantityPicker.setValue(1);
        rdsQuantityPicker.setStepValue(0);
        deliveryDescription.setText("");
    }

    public void setRdsQuantityPickerListener(@Nullable QuantityPicker.QuantityPickerListener listener) {
        // A null listener is ignored, so this method never clears a listener set earlier.
        if (listener != null) {
            rdsQuantityPicker.setListener(listener);
        }
    }
}
