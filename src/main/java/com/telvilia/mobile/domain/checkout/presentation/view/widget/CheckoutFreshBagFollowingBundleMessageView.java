/*
 * Linear layout that inflates a single message row. setData shows the message and, when a style is
 * given, applies it. The style's height is set on both the row and the text, then margin, padding
 * and styling go on the row, and WidgetUtil.U is called on the text with four zeros.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.dto.FreshBagFollowingBundleMessage;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils;
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils;
import com.telvilia.mobile.foundation.util.view.WidgetUtilKt;

import io.reactivex.rxjava3.functions.Consumer;

public class CheckoutFreshBagFollowingBundleMessageView extends LinearLayout {
    private LinearLayout rootView;
    private TextView messageView;

    public CheckoutFreshBagFollowingBundleMessageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated into this view with attachToRoot true, so root_view becomes a child of this
        // layout.
        LayoutInflater.from(context).inflate(R.layout.checkout_item_fresh_bag_following_bundle_message, this, true);
        rootView = findViewById(R.id.root_view);
        messageView = findViewById(R.id.fresh_bag_following_bundle_message);
    }

    public CheckoutFreshBagFollowingBundleMessageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setData(FreshBagFollowingBundleMessage data) {
        // A null item, or a message that CheckoutUtils.i rejects, returns early and leaves the
        // earlier text and style as they were.
        if (data == null) return;
        if (CheckoutUtils.i(data.getMessage())) return;

        CheckoutUIUtils.K(messageView, data.getMessage());
        setStyle(data.getStyle());
    }

    private void setStyle(@Nullable StyleVO style) {
        // Without a style, the current layout settings are kept.
        if (style == null) return;

        if (rootView != null) {
            // WidgetUtilKt.f gets the params class and a consumer; the consumer copies
            // style.getHeight() into height as a raw value with no unit conversion here.
            WidgetUtilKt.f(rootView, LinearLayout.LayoutParams.class,
                    (Consumer<LinearLayout.LayoutParams>) params -> applyContainerHeight(style, params));
        }
        if (messageView != null) {
            WidgetUtilKt.f(messageView, LinearLayout.LayoutParams.class,
                    (Consumer<LinearLayout.LayoutParams>) params -> applyMessageHeight(style,  params));
        }
        // These run after both height updates, on the row only.
        WidgetUtil.V(rootView, style.getMargin());
        WidgetUtil.c0(rootView, style.getPadding());
        WidgetUtil.Q(rootView, style);
        WidgetUtil.U(messageView, 0, 0, 0, 0);
    }

    private static void applyContainerHeight(StyleVO style, LinearLayout.LayoutParams params) {
        params.height = style.getHeight();
    }

    private static void applyMessageHeight(StyleVO style, LinearLayout.LayoutParams params) {
        params.height = style.getHeight();
    }
}
