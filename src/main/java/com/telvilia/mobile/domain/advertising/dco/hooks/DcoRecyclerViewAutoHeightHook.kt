/*
 * Substitutes the non-shrinking AutoMaxHeightRecyclerView whenever the inflater is about to create
 * a DcoRecyclerView.
 */
package com.telvilia.mobile.domain.advertising.dco.hooks

import android.content.Context
import com.telvilia.mobile.ads.dco.core.contract.DcoHook
import com.telvilia.mobile.ads.dco.core.engine.DcoLayoutInflater
import com.telvilia.mobile.ads.dco.core.model.DcoItem
import com.telvilia.mobile.ads.dco.ui.component.DcoRecyclerView

class DcoRecyclerViewAutoHeightHook : DcoHook {

    override fun onCreatingView(
        context: Context,
        dcoInflaterContext: DcoLayoutInflater.InflaterContext,
        dcoItem: DcoItem,
        viewClass: Class<*>
    ): Any? {
        // Only the exact class matches, so subclasses get null and are left to other hooks.
        return if (viewClass == DcoRecyclerView::class.java) {
            AutoMaxHeightRecyclerView(context)
        } else {
            null
        }
    }
}
