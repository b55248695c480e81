/*
 * Builds "CHECKBOX" views and records CBT selections. inflateDcoView reads the item's checkbox
 * data and creates an RdsCheckBoxV2 with its style, checked state and enabled state. decorating
 * parses the "property.cbtData" JSON into a CBTCheckboxVO, forces it to checked, and appends it to
 * the "cbtItemList" entry of the shared data model that it reaches from the view. decorating
 * returns true only when that append succeeds.
 */
package com.telvilia.mobile.domain.advertising.dco

import android.content.Context
import android.view.View
import com.telvilia.mobile.ads.dco.core.engine.DcoLayoutInflater
import com.telvilia.mobile.ads.dco.core.model.DcoItem
import com.telvilia.mobile.ads.dco.core.model.Property
import com.telvilia.mobile.ads.dco.core.model.checkbox
import com.telvilia.mobile.ads.dco.ui.DcoViewProvider
import com.telvilia.mobile.ads.dco.ui.model.CBTCheckboxVO
import com.telvilia.mobile.ads.dco.ui.model.DcoCheckboxStyle
import com.telvilia.mobile.ads.dco.util.findSharedDataModel
import com.telvilia.mobile.rds.parts.RdsCheckBoxV2
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.stream.JsonReader
import java.io.StringReader

class CheckboxProvider(
    private val gson: Gson,
) : DcoViewProvider {

    override fun getType(): String {
        return "CHECKBOX"
    }

    override fun inflateDcoView(
        dcoInflaterContext: DcoLayoutInflater.InflaterContext,
        ctx: Context,
        view: View?,
        dcoItem: DcoItem,
    ): View? {
        // An item without checkbox data produces no view at all.
        val checkboxData = dcoItem.checkbox() ?: return null
        val checkboxView = RdsCheckBoxV2(ctx)
        dcoInflaterContext.applyProperties(view, checkboxView, dcoItem)
        // Null flags are resolved differently. A null checked value gives unchecked, because only
        // an explicit true checks the box. A null enabled value gives enabled, because only an
        // explicit false disables it.
        checkboxView.style = checkboxData.style?.toRdsStyle() ?: RdsCheckBoxV2.Style.SMALL
        checkboxView.isChecked = checkboxData.checked == true
        checkboxView.isEnabled = checkboxData.enabled != false
        checkboxView.isEnabled = checkboxData.enabled != false
        return checkboxView
    }

    override fun decorating(
        dcoInflaterContext: DcoLayoutInflater.InflaterContext,
        view: View?,
        dcoItem: DcoItem,
        property: Property,
        referencePath: String,
        value: Any?,
    ): Boolean {
        if (referencePath != "property.cbtData") return false
        if (value !is JsonObject) return false
        // Exceptions from parsing or from the copy become false through getOrDefault, unlike the
        // BTC providers, which report true on failure.
        return runCatching {
            val cartModel = gson.fromJson(
                JsonReader(StringReader(value.toString())),
                CBTCheckboxVO::class.java
            )
            // Whatever checked value the JSON held, the stored item is always marked checked.
            addCbtItem(view, cartModel.copy(checked = true))
        }.getOrDefault(false)
    }

    private fun DcoCheckboxStyle.toRdsStyle(): RdsCheckBoxV2.Style {
        // A style other than SMALL or MEDIUM falls back to SMALL, the same as a null style.
        return when (this) {
            DcoCheckboxStyle.SMALL -> RdsCheckBoxV2.Style.SMALL
            DcoCheckboxStyle.MEDIUM -> RdsCheckBoxV2.Style.MEDIUM
            else -> RdsCheckBoxV2.Style.SMALL
        }
    }

    // Collects CBT items in the shared data model so they can be read back later.
    private fun addCbtItem(view: View?, data: CBTCheckboxVO): Boolean {
        // With no view or no shared data model, nothing is stored and decorating reports false.
        val model = view?.findSharedDataModel() ?: return false
        // getOrPut creates the list on first use. If the key already holds a value that is not a
        // list, the cast fails and the item is not added.
        val lst = (model.extraData.getOrPut("cbtItemList") { mutableListOf<Any>() } as? MutableList<Any>)
            ?: return false

        lst.add(data)
        return true
    }

}
