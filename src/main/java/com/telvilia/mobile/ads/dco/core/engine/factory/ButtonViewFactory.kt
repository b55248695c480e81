/*
 * Builds the container for BUTTON items: an empty horizontal LinearStack. ButtonPropertyApplier
 * then sizes it from ButtonComponentSize, styles it per component type and fills it with a
 * DcoLabel for text or icon.
 */
package com.telvilia.mobile.ads.dco.core.engine.factory

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.telvilia.mobile.ads.dco.core.engine.DcoLayoutInflater
import com.telvilia.mobile.ads.dco.core.model.DcoItem
import com.telvilia.mobile.ads.dco.ui.component.LinearStack

/**
 * BUTTON 뷰 팩토리
 *
 * LinearStack (horizontal)을 생성.
 */
class ButtonViewFactory : BaseViewFactory() {

    override fun canHandle(viewType: String): Boolean {
        return viewType == "BUTTON"
    }

    override fun createView(context: Context, dcoItem: DcoItem, inflaterContext: DcoLayoutInflater.InflaterContext): View {
        val stack = createInstance(context, LinearStack::class.java)
        // Children are laid out side by side in one row.
        stack.orientation = LinearLayout.HORIZONTAL
        return stack
    }

}
