/*
 * Shows a one-time coupon tooltip below an anchor view and removes it again. show adds a
 * ToolTipView to the given root, then positions it in a runnable posted to that root, so the
 * anchor's screen location and measured size are read after the call returns. dismiss removes the
 * tooltip and records in CartSharedPref that it was shown. While that stored flag is set, every
 * later show returns early.
 */
package com.telvilia.mobile.domain.cart.widget;

import android.graphics.Paint;
import android.graphics.Point;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.design.R;
import com.telvilia.mobile.design.tooltip.ToolTipView;
import com.telvilia.mobile.design.tooltip.ToolTipViewParams;
import com.telvilia.mobile.domain.cart.CartSharedPref;
import com.telvilia.mobile.domain.cart.util.CartUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;

public class CartTooltipHelper {

    /**
     * Non-null from show until dismiss succeeds; while it is set, show does nothing, so at most
     * one tooltip exists per helper.
     */
    private ToolTipView tooltipView;

    public void show(ViewGroup rootView, View anchor, boolean isTooltipShow, long availableCouponCount, String
            availableCouponTooltipText) {

        if (tooltipView != null) {
            return;
        }

        if (!isTooltipShow) {
            return;
        }

        // Needs at least one available coupon and non-empty text; a count of 0 or an empty string
        // shows nothing.
        if (availableCouponCount < 1 || StringUtil.isEmpty(availableCouponTooltipText)) {
            return;
        }

        if (CartSharedPref.isCouponTooltipShown()) {
            return;
        }

        tooltipView = new ToolTipView(rootView.getContext());
        rootView.addView(tooltipView);

        rootView.post(() -> showTooltipAt(anchor, availableCouponTooltipText));
    }

    private void showTooltipAt(View anchor, String availableCouponTooltipText) {
        Point position = calculateTooltipPosition(anchor, availableCouponTooltipText);
        int heightOffset = calculateArrowOffset(anchor, position.x);

        ToolTipViewParams params = new ToolTipViewParams.Builder()
                .setArrowDrawable(com.telvilia.mobile.domain.cart.R.drawable.tooltip_arrow_black_70_opacity)
                .setContentBackground(com.telvilia.mobile.domain.cart.R.drawable.tooltip_content_bg_black_70_opacity)
                .setGravityBottom().setGravityRight()
                .setText(availableCouponTooltipText)
                .setTextColor(R.color.primary_white_01)
                .setContentPaddingTop(7).setContentPaddingBottom(7).setContentPaddingLeft(8).setContentPaddingRight(8)
                .setArrowOffset(heightOffset)
                .build();

        tooltipView.show(params, position);
    }

    public void dismiss() {
        if (tooltipView == null) {
            return;
        }

        ViewGroup parent = (ViewGroup) tooltipView.getParent();
        // If the tooltip was never attached or is already detached, the field stays set and the
        // shown flag is not saved.
        if (parent == null) {
            return;
        }

        parent.removeView(tooltipView);
        tooltipView = null;

        CartSharedPref.setCouponTooltipShown(true);
    }

    private Point calculateTooltipPosition(View anchor, String availableCouponTooltipText) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(WidgetUtil.scaleSize(12));
        // x right-aligns the tooltip: screen width minus dpToPx(16), two dpToPx(8) and the text
        // width. For example, 1080, 48, 24 and 300 give 1080 - 48 - 48 - 300 = 684. y sits just
        // under the anchor's bottom edge.
        return new Point(
                DeviceInfoUtil.getScreenWidth(anchor.getContext())
                - WidgetUtil.dpToPx(16)
                - WidgetUtil.dpToPx(8) * 2
                - CartUtil.getTextWidth(availableCouponTooltipText, paint),
                location[1] + anchor.getMeasuredHeight()
        );
    }

    private int calculateArrowOffset(View anchor, int posX) {
        // gravity right일 때 width offset 계산
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int centralPoint = location[0] + anchor.getMeasuredWidth() / 2;
        // Moves the arrow by the gap from the tooltip's x to the anchor's centre: a centre of 1008
        // and an x of 684 pass 324 through scaleSize. The offset is 0 when x is at or past the
        // centre.
        return posX < centralPoint ? (int) WidgetUtil.scaleSize((float) (centralPoint - posX)) : 0;
    }

}
