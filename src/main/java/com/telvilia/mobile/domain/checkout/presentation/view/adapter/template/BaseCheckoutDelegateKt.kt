/*
 * Applies a Data item's templateStyle to a StyleViewHolder's root view. It sets padding in dp and
 * margins via setMarginsFromVo. If the style has both a background and a border, it sets a rounded
 * GradientDrawable; if it has only a background, it sets a plain colour. Unlike
 * BaseCheckoutDelegate.applyTemplateStyle, it does not trim margins for CheckoutActivity and does
 * not call resetBackground. Null data or a null style leaves the view as the previous bind left
 * it. JvmName keeps the Java facade class named BaseCheckoutDelegateKt rather than the default
 * BaseCheckoutDelegateKtKt.
 */
@file:JvmName("BaseCheckoutDelegateKt")

package com.telvilia.mobile.domain.checkout.presentation.view.adapter.template

import android.graphics.Color
import android.graphics.drawable.GradientDrawable

import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.StyleViewHolder
import com.telvilia.mobile.domain.order.view.util.applicationContext
import com.telvilia.mobile.foundation.util.parseColorInt
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels

fun StyleViewHolder.applyStyle(data: Data?) {
    if (data != null) {
        if (data.templateStyle != null) {
            // The root view is read once into a local, so every step below acts on the same
            // instance.
            val viewHolderRootView = viewHolderRootView

            // set padding
            data.templateStyle?.padding?.let { padding ->
                viewHolderRootView?.setPadding(
                    dpToPixels(padding.left, applicationContext),
                    dpToPixels(padding.top, applicationContext),
                    dpToPixels(padding.right, applicationContext),
                    dpToPixels(padding.bottom, applicationContext)
                )
            }

            // set margin
            data.templateStyle?.margin?.let { margin ->
                WidgetUtil.setMarginsFromVo(viewHolderRootView, margin)
            }

            // Both a background and a border are required for the rounded drawable. An unparseable
            // background then falls back to transparent.
            if (data.templateStyle?.background != null && data.templateStyle?.border != null) {
                val bg = WidgetUtil.parseColorOrDefault(
                    data.templateStyle?.background,
                    Color.TRANSPARENT
                )
                // A null radius gives 0f. Converting dp to pixels uses the view's own context,
                // while padding uses applicationContext.
                val radius = data.templateStyle?.border?.radius?.let {
                    Dp.toPixels(it, viewHolderRootView?.context)
                } ?: 0f
                viewHolderRootView?.background = GradientDrawable().apply {
                    cornerRadius = radius
                    setColor(bg)
                }
            } else {
                // set background color
                data.templateStyle?.background?.let { background ->
                    viewHolderRootView?.setBackgroundColor(parseColorInt(background))
                }
            }
        }
    }
}
