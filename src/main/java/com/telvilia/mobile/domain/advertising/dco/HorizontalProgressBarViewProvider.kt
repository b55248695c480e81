/*
 * Supplies the HORIZONTAL_PROGRESS_BAR view type for DCO layouts. inflateDcoView creates a
 * DcoHorizontalProgressBarView from the item's progressBar model, and update rebinds an existing
 * one. decorating reacts only to the percentage reference path, showing or hiding the bar and
 * setting its progress.
 */
package com.telvilia.mobile.domain.advertising.dco

import android.content.Context
import android.view.View
import com.telvilia.mobile.ads.dco.core.engine.DcoLayoutInflater
import com.telvilia.mobile.ads.dco.core.model.DcoItem
import com.telvilia.mobile.ads.dco.core.model.Property
import com.telvilia.mobile.ads.dco.core.model.progressBar
import com.telvilia.mobile.ads.dco.ui.DcoViewProvider
import com.telvilia.mobile.ads.dco.util.getAsFloatOrNull
import com.telvilia.mobile.domain.advertising.view.widget.DcoHorizontalProgressBarView
import com.google.gson.JsonPrimitive

class HorizontalProgressBarViewProvider : DcoViewProvider {
    override fun decorating(
        dcoInflaterContext: DcoLayoutInflater.InflaterContext,
        view: View?,
        dcoItem: DcoItem,
        property: Property,
        referencePath: String,
        value: Any?
    ): Boolean {
        // Returning true marks this path as handled. Any other path returns false so the caller
        // can apply its own handling.
        if (referencePath == "property.progressBar.percentage") {
            if (value == null)
                view?.visibility = View.GONE
            else {
                view?.visibility = View.VISIBLE
                // A value that is not a JsonPrimitive, or that yields no float, becomes 0f. A
                // primitive "42.5", for example, sets progress to 42.5f.
                val percent = (value as? JsonPrimitive)?.getAsFloatOrNull() ?: 0f
                (view as? DcoHorizontalProgressBarView)?.progress = percent
            }
            return true
        }
        return false
    }

    override fun getType() = "HORIZONTAL_PROGRESS_BAR"

    override fun inflateDcoView(
        dcoInflaterContext: DcoLayoutInflater.InflaterContext,
        ctx: Context,
        view: View?,
        dcoItem: DcoItem
    ): View? {
        // Without a progressBar model no view is created for this item.
        val progressBar = dcoItem.progressBar() ?: return null
        val hpb = DcoHorizontalProgressBarView(ctx)
        // Layout properties are applied before the model is assigned.
        dcoInflaterContext.applyProperties(view, hpb, dcoItem)
        hpb.model = progressBar
        return hpb
    }

    override fun update(dcoInflaterContext: DcoLayoutInflater.InflaterContext, view: View?, dcoItem: DcoItem) {
        // Views of any other type are left untouched.
        val hpb = view as? DcoHorizontalProgressBarView ?: return
        val progressBar = dcoItem.progressBar()
        // Here the view's current parent is passed as the container, because update has no
        // separate parent argument.
        dcoInflaterContext.applyProperties(hpb.parent as? View, hpb, dcoItem)
        // A missing model hides the bar instead of removing it, so a later update with a model can
        // show it again.
        if (progressBar == null) {
            hpb.visibility = View.GONE
        } else {
            hpb.visibility = View.VISIBLE
            hpb.model = progressBar
        }
    }
}
