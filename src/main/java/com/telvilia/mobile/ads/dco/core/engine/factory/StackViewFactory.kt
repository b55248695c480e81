/*
 * Builds the container views for H_STACK, V_STACK and Z_STACK items from the pooled-view helper.
 * The item's flexible flag decides between LinearFlexStack and LinearStack for horizontal and
 * vertical stacks. Of those, only the flexible vertical case gets a property set here,
 * flexDirection = 2. Z stacks always come back as a bare ZStack, and the inflater context goes
 * unused throughout.
 */
package com.telvilia.mobile.ads.dco.core.engine.factory

import android.content.Context
import android.view.View
import com.telvilia.mobile.ads.dco.core.engine.DcoLayoutInflater
import com.telvilia.mobile.ads.dco.core.model.DcoItem
import com.telvilia.mobile.ads.dco.core.model.isFlexible
import com.telvilia.mobile.ads.dco.ui.component.LinearFlexStack
import com.telvilia.mobile.ads.dco.ui.component.LinearStack
import com.telvilia.mobile.ads.dco.ui.component.ZStack

/**
 * Stack View 생성 Factory
 */
internal class StackViewFactory : BaseViewFactory() {
    override fun canHandle(viewType: String): Boolean {
        return when (viewType) {
            "H_STACK", "V_STACK", "Z_STACK" -> true
            else -> false
        }
    }

    override fun createView(
        context: Context,
        dcoItem: DcoItem,
        inflaterContext: DcoLayoutInflater.InflaterContext,
    ): View? {
        // The switch reads dcoItem.type rather than the string passed to canHandle, so an item
        // whose type is none of the three yields null even if canHandle accepted it.
        return when (dcoItem.type) {
            "H_STACK" -> createHorizontalStack(context, dcoItem, inflaterContext)
            "V_STACK" -> createVerticalStack(context, dcoItem, inflaterContext)
            "Z_STACK" -> createZStack(context, dcoItem, inflaterContext)
            else -> null
        }
    }

    private fun createHorizontalStack(
        context: Context,
        dcoItem: DcoItem,
        inflaterContext: DcoLayoutInflater.InflaterContext
    ): View {
        // Only an explicit true selects LinearFlexStack; false or null gives LinearStack.
        return if (dcoItem.isFlexible() == true) {
            val horizontalFrameLayout = createPooledView(context, LinearFlexStack::class.java)
            horizontalFrameLayout
        } else {
            val horizontalLinearLayout = createPooledView(context, LinearStack::class.java)
            horizontalLinearLayout
        }
    }

    private fun createVerticalStack(
        context: Context,
        dcoItem: DcoItem,
        inflaterContext: DcoLayoutInflater.InflaterContext
    ): View {
        return if (dcoItem.isFlexible() == true) {
            val verticalFrameLayout = createPooledView(context, LinearFlexStack::class.java)
            // The non-flexible vertical path returns the same pooled LinearStack as the horizontal
            // one, with no orientation set here.
            verticalFrameLayout.apply { flexDirection = 2 }
        } else {
            val verticalLinearLayout = createPooledView(context, LinearStack::class.java)
            verticalLinearLayout
        }
    }

    private fun createZStack(
        context: Context,
        dcoItem: DcoItem,
        inflaterContext: DcoLayoutInflater.InflaterContext
    ): View {
        // No stack-specific configuration is applied before the ZStack is returned.
        val zStack = createPooledView(context, ZStack::class.java)

        return zStack
    }
}
