/*
 * Shows one text option as a TextView inflated from its own layout. It displays the option's value
 * name and swaps the background and text colour by availability, while keeping a fixed horizontal
 * padding.
 */
package com.telvilia.mobile.domain.sdp.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v4.content.res.ResourcesCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.common.model.dto.BrandOptionAttributeVO;

public class TextOptionView extends AbstractOptionView {

    /**
     * Computed once per instance from WidgetUtil.a(10) and used as both the left and the right
     * padding.
     */
    int horizontalPadding = WidgetUtil.a(10);

    @Override
    protected View createView(Context context, ViewGroup parent) {
        return createTextView(context, parent);
    }

    public TextOptionView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    protected TextView createTextView(Context context, ViewGroup parent) {
        // Inflated with attachToRoot false, so parent only supplies layout params and the caller
        // adds the view.
        return (TextView) LayoutInflater.from(context).inflate(R.layout.fashion_text_option, parent, false);
    }

    @Override
    public void setOption(final BrandOptionAttributeVO option) {
        super.setOption(option);
        // A null option still reaches the superclass first, then leaves the text as it was.
        if (option == null) {
            return;
        }

        ((TextView) view).setText(option.getValueName());
        (view).setPadding(horizontalPadding, (view).getPaddingTop(), horizontalPadding, (view).getPaddingBottom());
    }

    @Override
    public void setAvailable(boolean available) {
        // Background drawables can carry their own padding, so after each background swap the left
        // and right padding are set again while top and bottom are kept.
        if (available) {
            (view).setBackgroundResource(R.drawable.fashion_option_bg);
            final ColorStateList textColor = ResourcesCompat.c(context.getResources(), R.color.fashion_text_option, null);
            ((TextView) view).setTextColor(textColor);
        } else {
            (view).setBackgroundResource(R.drawable.fashion_option_text_bg_dimmed);
            ((TextView) view).setTextColor(Color.parseColor("#bbbbbb"));
        }
        (view).setPadding(horizontalPadding, (view).getPaddingTop(), horizontalPadding, (view).getPaddingBottom());
    }

}
