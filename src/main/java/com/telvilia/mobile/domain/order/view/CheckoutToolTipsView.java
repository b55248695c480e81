/*
 * Shows a tooltip message inside a rectangle whose fill color, border color and border width come
 * from the caller. The constructors only load default style values into fields and inflate the
 * layout, so no background is drawn until setTooltip runs. setTooltip stores its arguments, builds
 * a GradientDrawable from them and then sets the message text from a list of text attributes.
 */
package com.telvilia.mobile.domain.order.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.order.util.CheckoutUIUtils;
import com.telvilia.mobile.domain.order.util.CheckoutUtils;

import java.util.List;

public class CheckoutToolTipsView extends LinearLayout {
    private TextView messageView;

    private String backgroundColor = "";
    private String borderColor = "";
    private int borderWidth;
    private List<TextAttributeVO> attributes;

    // 기본값 정의
    private final String defaultBackgroundColor = "#fffeed";
    /**
     * Border width in pixels, since setStroke takes pixels.
     */
    private final int defaultBorderWidth = 1;
    private final String defaultBorderColor = "#cccccc";

    public CheckoutToolTipsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        backgroundColor = defaultBackgroundColor;
        borderColor = defaultBorderColor;
        borderWidth = defaultBorderWidth;
        initView(context);
    }

    public CheckoutToolTipsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backgroundColor = defaultBackgroundColor;
        borderColor = defaultBorderColor;
        borderWidth = defaultBorderWidth;

        initView(context);
    }

    private void initView(Context context) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.checkout_view_item_tool_tips, this, true);

        messageView = findViewById(R.id.tooltip_message);
    }

    @SuppressLint("CoupangRestrictedParseColor")
    public void setTooltip(String backgroundColor, int borderWidth, String borderColor, List<TextAttributeVO> attributes){
        // The arguments overwrite the constructor defaults even when the colors later fail to
        // parse.
        this.backgroundColor = backgroundColor;
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
        this.attributes = attributes;

        GradientDrawable shape =  new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);

        // Both colors are parsed before the shape is applied. If Color.parseColor rejects either
        // string, the exception is logged and the previous background stays in place.
        try {
            final int colorInt = Color.parseColor(backgroundColor);
            final int borderInt = Color.parseColor(borderColor);

            shape.setColor(colorInt);
            // A value of 1 gives a one-pixel line on any screen density, because the width is not
            // converted from dp.
            shape.setStroke(borderWidth, borderInt);
            setBackgroundDrawable(shape);
        } catch (Exception e) {
            CheckoutUtils.logException(e);
        }

        // This runs after the try block, so the message is set even when the colors fail to parse.
        CheckoutUIUtils.setTextList(messageView, attributes);
    }
}
