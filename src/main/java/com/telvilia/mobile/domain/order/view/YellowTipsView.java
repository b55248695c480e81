/*
 * Shows a tips box with a title and a container. When given data, it sets the title text and can
 * replace the container background with a two-layer bordered drawable built from the data's colors
 * and corner radius. Null data leaves the view untouched.
 */
package com.telvilia.mobile.domain.order.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.order.dto.CheckoutYellowTips;
import com.telvilia.mobile.domain.order.util.CheckoutUIUtils;
import com.telvilia.mobile.domain.order.util.CheckoutUtils;

public class YellowTipsView extends LinearLayout {
    private TextView titleView;
    private LinearLayout tipsContainer;
    private View rootView;

    public YellowTipsView(Context context) {
        super(context);
        initView(context);
    }

    public YellowTipsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public YellowTipsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        final LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true, inflate returns the root, so rootView is this view itself.
        rootView = inflater.inflate(R.layout.checkout_view_yellow_tip, this, true);

        this.titleView = findViewById(R.id.checkout_tips_view_title);
        this.tipsContainer = findViewById(R.id.checkout_tips_container);
    }

    /**
     * Returns the same object as this view.
     */
    public View getView(){
        return this.rootView;
    }

    public void setData(CheckoutYellowTips yellowTipsData){
        if(yellowTipsData == null) return;

        CheckoutUIUtils.setTextList(titleView, yellowTipsData.getTitleName());

        final String borderColor = yellowTipsData.getBorderColor();
        final String backgroundColor = yellowTipsData.getBackgroundColor();
        // falls back to a corner radius of 2 when none is given
        final int cornerRadius = yellowTipsData.getCornerRadius() > 0 ?
                yellowTipsData.getCornerRadius() : 2;
        Drawable drawable;
        // The background is replaced only when both strings pass isHexColor and a drawable is
        // built; otherwise the container keeps its layout background. A radius of 0 or -3 is sent
        // as 2, and 6 stays 6.
        if(CheckoutUtils.isHexColor(backgroundColor) && CheckoutUtils.isHexColor(borderColor)){
            drawable = CheckoutUtils.createTwoLayerDrawable(borderColor, backgroundColor, cornerRadius);
            if(drawable != null){
                // Applied to the tips container, not to this whole view.
                CheckoutUtils.applyBackground(tipsContainer, drawable);
            }
        }
    }
}
