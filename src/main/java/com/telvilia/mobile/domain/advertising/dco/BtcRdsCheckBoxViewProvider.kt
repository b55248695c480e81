/*
 * Supplies the view for the "BTC_RDS_CHECK_BOX" DCO type. inflateDcoView builds a BTCRdsCheckView
 * and has the inflater context apply the item's properties. decorating then takes the
 * "property.extraData" JSON object, parses it through the injected Gson into a BTCRdsCheckBox and
 * sets it on that view. It returns false for other reference paths and for non-object values.
 */
package com.telvilia.mobile.domain.advertising.dco

import android.content.Context
import android.view.View
import com.telvilia.mobile.ads.dco.core.engine.DcoLayoutInflater
import com.telvilia.mobile.ads.dco.core.model.DcoItem
import com.telvilia.mobile.ads.dco.core.model.Property
import com.telvilia.mobile.ads.dco.ui.DcoViewProvider
import com.telvilia.mobile.domain.advertising.dto.BTCRdsCheckBox
import com.telvilia.mobile.domain.advertising.view.widget.BTCRdsCheckView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.stream.JsonReader
import java.io.StringReader

class BtcRdsCheckBoxViewProvider(
    private val gson: Gson,
) : DcoViewProvider {

    override fun getType(): String {
        return "BTC_RDS_CHECK_BOX"
    }

    override fun inflateDcoView(
        context: DcoLayoutInflater.InflaterContext,
        ctx: Context,
        view: View?,
        dcoItem: DcoItem,
    ): View {
        val checkView = BTCRdsCheckView(ctx)
        context.applyProperties(view, checkView, dcoItem)
        return checkView
    }

    override fun decorating(
        dcoInflaterContext: DcoLayoutInflater.InflaterContext,
        view: View?,
        dcoItem: DcoItem,
        property: Property,
        referencePath: String,
        value: Any?,
    ): Boolean {
        // Any path other than extraData is declined, so it is not treated as handled by this
        // provider.
        if (referencePath != "property.extraData") return false
        if (value !is JsonObject) return false
        // Parse failures are ignored; the reference path is still reported as handled.
        runCatching {
            // The object is re-read from its string form as a BTCRdsCheckBox. A view of any other
            // class gets nothing, and the method still reports true.
            val cartModel = gson.fromJson(
                JsonReader(StringReader(value.toString())),
                BTCRdsCheckBox::class.java
            )
            (view as? BTCRdsCheckView)?.setModel(cartModel)
            return true
        }
        return true
    }

}
