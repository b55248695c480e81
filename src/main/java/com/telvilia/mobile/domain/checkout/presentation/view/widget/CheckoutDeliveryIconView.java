/*
 * Text label that shows a delivery-address icon's title with centred text, small padding and a
 * rounded outline. The outline colour and corner radius come from the data, with fallbacks when
 * these are absent.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.checkout.dto.DeliveryAddressIcon;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils;
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils;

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

    public void setData(DeliveryAddressIcon data) {
        CheckoutUIUtils.K(this, data.getTitle());
        // 17 is Gravity.CENTER (CENTER_VERTICAL 16 | CENTER_HORIZONTAL 1).
        setGravity(17);
        setPadding(WidgetUtil.l(6), WidgetUtil.l(3), WidgetUtil.l(6), WidgetUtil.l(3));

        GradientDrawable drawable = new GradientDrawable();
        // Only a 3-pixel stroke is set and no fill colour, so the background colour field is drawn
        // as the border; it falls back to #555555 when CheckoutUtils.g rejects it.
        drawable.setStroke(3, WidgetUtil.H(
                CheckoutUtils.g(data.getBackgroundColor()) ? data.getBackgroundColor() : "#555555"
        ));
        // Any radius of -1 or less falls back to 10; 0 is kept and gives square corners.
        drawable.setCornerRadius(WidgetUtil.k(
                data.getRadius() > -1 ? data.getRadius() : 10f
        ));

        setBackgroundDrawable(drawable);
    }
}
