/*
 * Builds the container for items typed BADGE: an empty horizontal LinearStack.
 * BadgePropertyApplier later adds one DcoLabel to it and sets padding and background by component
 * type.
 */
package com.telvilia.mobile.ads.dco.core.engine.factory

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.telvilia.mobile.ads.dco.core.engine.DcoLayoutInflater
import com.telvilia.mobile.ads.dco.core.model.DcoItem
import com.telvilia.mobile.ads.dco.ui.component.LinearStack

/**
 * BADGE 뷰 팩토리
 *
 * LinearStack (horizontal)을 생성.
 */
class BadgeViewFactory : BaseViewFactory() {

    override fun canHandle(viewType: String): Boolean {
        // Exact, case-sensitive match, so "badge" is not handled here.
        return viewType == "BADGE"
    }

    override fun createView(context: Context, dcoItem: DcoItem, inflaterContext: DcoLayoutInflater.InflaterContext): View {
        val stack = createInstance(context, LinearStack::class.java)
        // Horizontal, so any children sit in a row that the applier centres with gravity.
        stack.orientation = LinearLayout.HORIZONTAL
        return stack
    }

}
