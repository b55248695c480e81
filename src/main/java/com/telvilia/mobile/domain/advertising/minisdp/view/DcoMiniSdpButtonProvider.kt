/*
 * Inflates DcoMiniSdpButton for DCO items of type "PREVIEW_BUTTON". It reads each item's
 * "interaction" property as a DcoMiniSdpButtonInteraction. Only the first button inflated by a
 * given provider instance receives that interaction. Later buttons keep it null, so their labels
 * never collapse.
 */
package com.telvilia.mobile.domain.advertising.minisdp.view

import android.content.Context
import android.view.View
import com.telvilia.mobile.ads.dco.core.engine.DcoLayoutInflater
import com.telvilia.mobile.ads.dco.core.model.DcoItem
import com.telvilia.mobile.ads.dco.core.util.DcoPropertyReader
import com.telvilia.mobile.ads.dco.ui.DcoViewProvider

class DcoMiniSdpButtonProvider : DcoViewProvider {
    override val type: String = "PREVIEW_BUTTON"

    /**
     * This flag is cleared after the first inflation and is never set back to true.
     */
    private var interactionPending = true

    override fun inflateDcoView(
        dcoInflaterContext: DcoLayoutInflater.InflaterContext, ctx: Context, view: View?, dcoItem: DcoItem
    ): View {
        val ix = DcoPropertyReader.reader.readPropertyAs(dcoItem, "interaction", DcoMiniSdpButtonInteraction::class.java) as DcoMiniSdpButtonInteraction?

        val dcoView = DcoMiniSdpButton(ctx)
        // Properties are applied before the interaction is assigned. As a result, the interaction
        // setter's layout changes to the label come after anything applyProperties sets.
        dcoInflaterContext.applyProperties(view, dcoView, dcoItem)
        if (interactionPending) {
            dcoView.interaction = ix
            interactionPending = false
        }

        return dcoView
    }
}
