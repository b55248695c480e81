/*
 * Shows one message line for a fresh bag following bundle by inflating a layout that holds a
 * single TextView into this LinearLayout. setData writes the message only when it has content.
 */
package com.telvilia.mobile.domain.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.order.dto.FreshBagFollowingBundleMessage;
import com.telvilia.mobile.domain.order.util.CheckoutUIUtils;
import com.telvilia.mobile.domain.order.util.CheckoutUtils;

public class CheckoutFreshBagFollowingBundleMessageView extends LinearLayout {

    private TextView messageView;

    public CheckoutFreshBagFollowingBundleMessageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CheckoutFreshBagFollowingBundleMessageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // attachToRoot is true, so the inflated layout becomes this view's children.
        LayoutInflater.from(context).inflate(R.layout.checkout_item_fresh_bag_following_bundle_message, this, true);
        messageView = (TextView) findViewById(R.id.fresh_bag_following_bundle_message);
    }

    public void setData(FreshBagFollowingBundleMessage data) {
        // A null data or an empty first text leaves the text the view already had, because nothing
        // is cleared or hidden here.
        if (data != null && !CheckoutUtils.isFirstTextEmpty(data.getMessage())) {
            CheckoutUIUtils.setTextList(messageView, data.getMessage());
        }
    }
}
