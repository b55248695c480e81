/*
 * Text chip for one option: it inflates a TextView, shows the detail's name, and switches between
 * a normal selector look and a greyed look. Both paths reapply 10 dp of side padding after
 * styling.
 */
package com.telvilia.mobile.domain.sdp.interstellar.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeDetailVO;

public class TextOptionView extends AbstractOptionView<TextView> {
    /**
     * Side padding in pixels, converted from 10 dp once per instance.
     */
    int horizontalPadding = WidgetUtil.dpToPx(10);

    public TextOptionView(@NonNull final Context context, @NonNull final ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public void setAvailable(boolean available) {
        if (available) {
            // Setting a background resource can replace the padding with the drawable's own
            // padding, so padding is reapplied at the end of this method.
            view.setBackgroundResource(R.drawable.fashion_option_bg);
            // A color state list lets the text color follow the selected and pressed states.
            final ColorStateList selector = ResourcesCompat.getColorStateList(context.getResources(),
                R.color.fashion_text_option, null);
            view.setTextColor(selector);
        } else {
            view.setBackgroundResource(R.drawable.fashion_option_text_bg_dimmed);
            // Dimmed chips use one fixed color whatever their state.
            view.setTextColor(WidgetUtil.parseColor("#bbbbbb"));
        }
        view.setPadding(horizontalPadding, view.getPaddingTop(), horizontalPadding, view.getPaddingBottom());
    }

    @Override
    public void bindDetail(@Nullable SdpAttributeDetailVO detail) {
        super.bindDetail(detail);
        // A null detail leaves the previous text in place.
        if (detail == null) {
            return;
        }
        view.setText(detail.getName());
        view.setPadding(horizontalPadding, view.getPaddingTop(), horizontalPadding, view.getPaddingBottom());
    }

    @Override
    @NonNull
    protected TextView createView(@NonNull final Context context, @NonNull final ViewGroup parent) {
        // The view is not attached to parent; the caller adds it, as OptionItemListView does.
        return (TextView) LayoutInflater.from(context).inflate(R.layout.fashion_text_option, parent, false);
    }
}
