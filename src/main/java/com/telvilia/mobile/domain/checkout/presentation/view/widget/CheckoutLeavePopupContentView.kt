/*
 * A vertical LinearLayout that stacks popup sections in the order the add methods are called. Each
 * section is wrap-content, centered horizontally and spaced by a top margin: 12 dp for the flexbox
 * sections and 20 dp for the timer.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutSized
import com.telvilia.mobile.domain.checkout.dto.CheckoutTimerVO
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.google.android.flexbox.FlexboxLayout

internal class CheckoutLeavePopupContentView(context: Context) : LinearLayout(context) {
    init {
        orientation = VERTICAL
    }

    fun addFlexbox(flexbox: FlexBoxVO) {
        val flexBoxLayout = FlexboxLayout(context)
        // Styles and fills the layout from the plain flexbox data model.
        flexBoxLayout.applyDataModel(flexbox)
        val params = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
            setMargins(0, Dp.dpToPx(context, 12), 0, 0)
        }
        addView(flexBoxLayout, params)
    }

    @Suppress("FunctionNameMaxLength")
    fun addSduiFlexbox(sduiFlexbox: UDynamicLayoutVO) {
        val flexBoxLayout = FlexboxLayout(context)
        // Binds the server-driven layout with a common dependency provider built from the layout's
        // own context.
        flexBoxLayout.bindFlexLayoutSized(sduiFlexbox, DependenciesProviderImpl.createCommonProvider(flexBoxLayout.context))
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
            setMargins(0, Dp.dpToPx(context, 12), 0, 0)
        }
        addView(flexBoxLayout, params)
    }

    fun addTimer(item: CheckoutTimerVO, ruler: Chronometer, onFinish: (() -> Unit)?) {
        val timerView = CheckoutTimerView(context).apply {
            // When the countdown ends, the callback unsubscribes from ruler and then runs
            // onFinish, so the finish action follows the unsubscribe.
            startTimer(item) {
                ruler.unsubscribe(this)
                onFinish?.invoke()
            }
        }
        // The view is subscribed to ruler only after startTimer has been called on it.
        ruler.subscribe(timerView)
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
            setMargins(0, Dp.dpToPx(context, 20), 0, 0)
        }
        addView(timerView, params)
    }
}
