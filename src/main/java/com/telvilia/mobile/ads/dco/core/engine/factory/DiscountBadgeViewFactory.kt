/*
 * Builds the container for DISCOUNT_BADGE items, the same empty horizontal LinearStack the BADGE
 * factory makes. BadgePropertyApplier returns early for this item because it checks for type BADGE
 * only.
 */
package com.telvilia.mobile.ads.dco.core.engine.factory

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.telvilia.mobile.ads.dco.core.engine.DcoLayoutInflater
import com.telvilia.mobile.ads.dco.core.model.DcoItem
import com.telvilia.mobile.ads.dco.ui.component.LinearStack

/**
 * DISCOUNT_BADGE 뷰 팩토리
 *
 * LinearStack (horizontal)을 생성.
 */
class DiscountBadgeViewFactory : BaseViewFactory() {

    override fun canHandle(viewType: String): Boolean {
        // Exact match, and the item keeps type DISCOUNT_BADGE, so appliers keyed on "BADGE" skip
        // it.
        return viewType == "DISCOUNT_BADGE"
    }

    override fun createView(context: Context, dcoItem: DcoItem, inflaterContext: DcoLayoutInflater.InflaterContext): View {
        val stack = createInstance(context, LinearStack::class.java)
        stack.orientation = LinearLayout.HORIZONTAL
        return stack
    }

}
