/*
 * Declares the contract for a view that shows a refresh flex box: a caller binds the data object
 * with an optional chronometer, tooltip manager and refresh listener, may switch tooltip
 * interception on or off, and gets instances through the nested factory.
 */
package com.telvilia.mobile.domain.notification.interfaces.mvvm.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.commonui.widget.tooltip.redesign.TooltipManager
import com.telvilia.mobile.domain.notification.interfaces.model.RefreshFlexBoxVO

interface IRefreshFlexBoxView {
    fun bind(
        refreshFlexBoxVO: RefreshFlexBoxVO?,
        chronometer: Chronometer?,
        tooltipManager: TooltipManager?,
        refreshFlexBoxListener: RefreshFlexBoxListener?,
    )

    /**
     * The implementation calls this when the bound data has to be fetched again.
     */
    interface RefreshFlexBoxListener {
        fun onRefreshFlexBox()
    }

    /**
     * Holds the data currently rendered by the view.
     */
    var viewState: RefreshFlexBoxVO?

    val androidView: View
        get() = this as View

    fun shouldInterceptShowTooltip(intercept: Boolean?)

    interface Factory {
        fun create(
            context: Context,
            attributeSet: AttributeSet?,
            @AttrRes defStyleAttr: Int,
            @StyleRes defStyleRes: Int
        ): IRefreshFlexBoxView
    }
}
