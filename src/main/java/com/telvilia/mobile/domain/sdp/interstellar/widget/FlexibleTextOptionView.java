/*
 * Text-only option cell: an inflated LinearLayout whose title shows the bound attribute detail's
 * name, with a look that switches between a selected style and a dimmed style. The constructor
 * sets a minimum width so about three cells fit across, and createView supplies the layout and the
 * title view. bindVendorItem writes the name. setSelected applies background, text color, alpha
 * and padding, and when fixedHeight is set it also updates the typeface and sets a 56 dp height.
 */
package com.telvilia.mobile.domain.sdp.interstellar.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.telvilia.mobile.common.files.DeviceInfoSharedPref;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeDetailVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.foundation.util.view.Dp;

public class FlexibleTextOptionView extends AbstractFlexibleOptionView<LinearLayout> {
    @Nullable
    private TextView titleView;
    private final boolean fixedHeight;

    FlexibleTextOptionView(@NonNull Context context, @NonNull ViewGroup parent, boolean fixedHeight) {
        super(context, parent);

        // 최소 너비: (화면 폭 - 48dp) / 3 - 1dp
        int marginPaddingDP = 48;
        int lineMarginDP = 1;
        // Example: if getDeviceWidth returns 1080 and Dp.toPx gives 144 for 48 and 3 for 1, the
        // minimum width is (1080 - 144) / 3 - 3 = 309.
        view.setMinimumWidth((DeviceInfoSharedPref.getDeviceWidth() - Dp.toPx(marginPaddingDP, context)) / 3 - Dp.toPx(lineMarginDP, context));
        this.fixedHeight = fixedHeight;
    }

    @Override
    public void bindVendorItem(@Nullable SdpVendorItemVO vo) {
        // The vendor item is not used. The text comes from attributeDetail, and nothing happens
        // until both a detail and a title view exist.
        if (attributeDetail != null && titleView != null) {
            titleView.setText(attributeDetail.getName());
        }
    }

    @Override
    public void setSelected(boolean selected) {
        if (attributeDetail == null || titleView == null) return;
        
        if (selected) {
            view.setBackgroundResource(R.drawable.sdp_selector_bundle_product_attribute_bg);

            @SuppressWarnings("ConstantConditions") ColorStateList colorStateList = ResourcesCompat.getColorStateList(context.getResources(), R.color.fashion_text_option, null);
            titleView.setTextColor(colorStateList);
            view.setAlpha(1f);
        } else {
            view.setBackgroundResource(R.drawable.sdp_selector_bundle_product_attribute_bg_dimmed);

            String color = "#bbbbbb";
            int dimmedColor = WidgetUtil.parseColor(color);
            if (titleView != null) {
                titleView.setTextColor(dimmedColor);
            }
            view.setAlpha(0.41f);
        }

        // Padding is set after the background because a background drawable with its own padding
        // can replace the view's padding.
        view.setPadding(Dp.toPx(16, context), Dp.toPx(12, context), Dp.toPx(16, context), Dp.toPx(12, context));

        if (fixedHeight) {
            updateTypeface(titleView);

            ViewGroup.LayoutParams lp = view.getLayoutParams();
            // Layout params stay null until a parent has assigned them; in that case the height is
            // left unchanged.
            if (lp != null) {
                lp.height = Dp.toPx(56, view.getContext());
                view.setLayoutParams(lp);
            }
        }
    }

    @NonNull
    @Override
    protected LinearLayout createView(@NonNull Context context, @NonNull ViewGroup parent) {
        LinearLayout itemView = (LinearLayout) LayoutInflater.from(context).
                inflate(R.layout.sdp_view_flexible_text_option, parent, false);

        titleView = itemView.findViewById(R.id.title);

        return itemView;
    }
}
