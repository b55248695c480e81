/*
 * Open base class for product thumbnail image views; its ratio and max-height hooks do nothing
 * unless a subclass overrides them.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.productunit

import android.content.Context

import androidx.appcompat.widget.AppCompatImageView

open class ThumbnailViewInterface(context: Context) : AppCompatImageView(context){
    open fun setWidthHeightRatio(ratio: String?) {}
    open fun setMaxExpandableHeight(height: Int?) {}
}
