/*
 * LinearLayout that inflates the yellow tips layout into itself and, given CheckoutYellowTips
 * data, sets the title, an optional two-layer background on the tips container and the tips view's
 * margins. Every constructor runs initView, so the child views exist before setData is called;
 * setData returns early on null data and leaves what is shown unchanged.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.MarginVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.dto.CheckoutYellowTips;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils;
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils;

public class YellowTipsView extends LinearLayout {

    private TextView titleView;
    private LinearLayout tipsContainer;
    private View tipsView;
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

    private void applyMargin(CheckoutYellowTips checkoutYellowTips) {
        StyleVO templateStyle = checkoutYellowTips.templateStyle;
        MarginVO marginVO;
        // Without a template margin, the defaults are 16 left, 16 right and 15 bottom; top is left
        // unset on the new MarginVO.
        if (templateStyle == null || templateStyle.getMargin() == null) {
            marginVO = new MarginVO();
            marginVO.setLeft(16);
            marginVO.setRight(16);
            marginVO.setBottom(15);
        } else {
            marginVO = checkoutYellowTips.templateStyle.getMargin();
        }
        WidgetUtil.setMarginsFromVo(tipsView, marginVO);
    }

    private void initView(Context context) {
        // With attachToRoot true, inflate returns this view itself, so rootView and getView hand
        // back this YellowTipsView.
        rootView = LayoutInflater.from(context).inflate(R.layout.checkout_view_yellow_tip, this, true);
        tipsView = findViewById(R.id.checkout_tips_view);
        titleView = (TextView) findViewById(R.id.checkout_tips_view_title);
        tipsContainer = (LinearLayout) findViewById(R.id.checkout_tips_container);
    }

    public View getView() {
        return rootView;
    }

    public void setData(CheckoutYellowTips data) {
        if (data == null) {
            return;
        }

        CheckoutUIUtils.setTextAttributes(titleView, data.getTitleName());

        // The background is replaced only when both colors pass CheckoutUtils.isHexColor;
        // otherwise the layout's own background stays.
        if (CheckoutUtils.isHexColor(data.getBackgroundColor()) && CheckoutUtils.isHexColor(data.getBorderColor())) {
            // A radius of 0 or less falls back to 2: for example -1 gives 2, while 8 stays 8.
            int corner = data.getCornerRadius() > 0 ? data.getCornerRadius() : 2;
            Drawable background = CheckoutUIUtils.createTwoLayerDrawable(data.getBorderColor(), data.getBackgroundColor(), corner);
            // A null drawable leaves the container's background as it was.
            if (background != null) {
                CheckoutUIUtils.setBackground(tipsContainer, background);
            }
        }
        // Margins are applied even when the colors were rejected.
        applyMargin(data);
    }
}
