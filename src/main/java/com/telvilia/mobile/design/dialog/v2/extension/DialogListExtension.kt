/*
 * Reads the dialog's list adapter from the content layout's RecyclerView and builds item
 * backgrounds from theme attributes, tinting them when they are ripples.
 */
package com.telvilia.mobile.design.dialog.v2.extension

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.design.R
import com.telvilia.mobile.design.dialog.v2.PopupDialog
import com.telvilia.mobile.design.util.extension.resolveColorValue
import com.telvilia.mobile.design.util.extension.resolveDrawable

/** 获取列表适配器（未设置时返回 null） */
fun PopupDialog.getListAdapter(): RecyclerView.Adapter<*>? {
    // Returns null when the content layout, its RecyclerView or the adapter is absent.
    return viewDelegate.contentLayout()?.recyclerView()?.adapter
}

/** 获取列表条目背景（水波纹背景时应用配置的水波纹颜色） */
fun PopupDialog.getItemBackground(): Drawable? = context.resolveDrawable(attr = R.attr.dialog_item_background)?.also {
    // Only RippleDrawable backgrounds are tinted, and a resolved colour of 0 leaves the drawable's
    // own ripple colour unchanged.
    if (it is RippleDrawable) {
        val color = context.resolveColorValue(attr = R.attr.dialog_ripple_color)
        if (color != 0) it.setColor(ColorStateList.valueOf(color))
    }
}
