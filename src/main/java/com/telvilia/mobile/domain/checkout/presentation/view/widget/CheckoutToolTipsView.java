/*
 * A bordered tooltip box. bind stores the colours, border width and messages, builds a rectangle
 * drawable filled with the background colour and stroked with the border, and sets it as this
 * view's background. It then writes the messages into the single text view.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils;
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils;

import java.util.List;

public class CheckoutToolTipsView extends LinearLayout {
    private TextView messageView;
    /**
     * These defaults hold only until bind runs; bind overwrites all three with its arguments, even
     * when they are null.
     */
    private final String defaultBackgroundColor = "#fffeed";
    private final int defaultBorderWidth = 1;
    private final String defaultBorderColor = "#cccccc";
    private String backgroundColor = defaultBackgroundColor;
    private int borderWidth = defaultBorderWidth;
    private String borderColor = defaultBorderColor;
    private List messages;

    public CheckoutToolTipsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CheckoutToolTipsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);

        inflater.inflate(R.layout.checkout_view_item_tool_tips, this, true);

        messageView = findViewById(R.id.tooltip_message);
    }

    public void bind(final String backgroundColor, final int borderWidth, final String borderColor, List messages) {
        this.backgroundColor = backgroundColor;
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
        this.messages = messages;

        final GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);

        // If either colour string fails to parse, the exception is logged and the background stays
        // as it was; the text below is still set.
        try {
            final int bgColor = Color.parseColor(backgroundColor);
            final int borderColorValue = Color.parseColor(borderColor);

            drawable.setColor(bgColor);
            // The border width is used as raw pixels, so a width of 1 draws a one-pixel stroke.
            drawable.setStroke(borderWidth, borderColorValue);
            setBackgroundDrawable(drawable);
        } catch (Exception exception) {
            CheckoutUtils.logThrowable(exception);
        }
        CheckoutUIUtils.setTextAttributes(messageView, messages);
    }
}
