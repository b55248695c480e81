/*
 * Text badge for a delivery address icon. Until setData runs it is a plain TextView. setData then
 * writes the title, centers it, pads it by 6dp horizontally and 3dp vertically, and puts a rounded
 * outline around it.
 */
package com.telvilia.mobile.domain.order.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.order.dto.DeliveryAddressIcon;
import com.telvilia.mobile.domain.order.util.CheckoutUIUtils;
import com.telvilia.mobile.domain.order.util.CheckoutUtils;

public class CheckoutDeliveryIconView extends AppCompatTextView {
    public CheckoutDeliveryIconView(Context context) {
        super(context);
    }

    public CheckoutDeliveryIconView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckoutDeliveryIconView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * data must not be null, since its title and color are read without a check.
     */
    public void setData(DeliveryAddressIcon data) {
        CheckoutUIUtils.setTextList(this, data.getTitle());
        setGravity(Gravity.CENTER);
        setPadding(WidgetUtil.dpToPx(6), WidgetUtil.dpToPx(3), WidgetUtil.dpToPx(6), WidgetUtil.dpToPx(3));

        GradientDrawable gradientDrawable = new GradientDrawable();
        // The data's background color becomes a 3-pixel (not dp) outline color, and it falls back
        // to #555555 when that value is not a valid hex color. No fill color is set, so only the
        // border shows.
        gradientDrawable.setStroke(3, WidgetUtil.parseColor(CheckoutUtils.isHexColor(data.getBackgroundColor()) ? data.getBackgroundColor() : "#555555"));
        gradientDrawable.setCornerRadius(WidgetUtil.dpToPx(10));
        setBackgroundDrawable(gradientDrawable);
    }
}
