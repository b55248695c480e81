/*
 * One DcoLabel class from the pooled-view helper serves labels, rich labels and buttons alike, and
 * none of the item data is applied here.
 */
package com.telvilia.mobile.ads.dco.core.engine.factory

import android.content.Context
import android.view.View
import com.telvilia.mobile.ads.dco.core.engine.DcoLayoutInflater
import com.telvilia.mobile.ads.dco.core.model.DcoItem
import com.telvilia.mobile.ads.dco.ui.component.DcoLabel

internal class LabelViewFactory : BaseViewFactory() {
    override fun canHandle(viewType: String): Boolean {
        // Matching is exact and case-sensitive, so a string such as "button" falls through to
        // false.
        return when (viewType) {
            "LABEL", "RICH_LABEL", "BUTTON" -> true
            else -> false
        }
    }

    override fun createView(
        context: Context,
        dcoItem: DcoItem,
        inflaterContext: DcoLayoutInflater.InflaterContext
    ): View {
        val label = createPooledView(context, DcoLabel::class.java)

        return label
    }


}
