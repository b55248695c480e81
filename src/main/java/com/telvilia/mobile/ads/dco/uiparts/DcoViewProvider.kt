/*
 * Contract for a builder that reports which DcoViewType it handles and inflates a view for a
 * DcoItem; the inflated view may be null.
 */
package com.telvilia.mobile.ads.dco.uiparts

import android.content.Context
import android.view.View

import com.telvilia.mobile.ads.dco.DcoLayoutInflater
import com.telvilia.mobile.ads.dco.model.DcoItem
import com.telvilia.mobile.ads.dco.model.DcoViewType

interface DcoViewProvider {
    fun getType(): DcoViewType
    fun inflateDcoView(dcoLayoutInflater: DcoLayoutInflater, ctx: Context, parent: View?, dcoItem: DcoItem): View?
}
