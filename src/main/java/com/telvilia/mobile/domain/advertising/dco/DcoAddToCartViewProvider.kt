/*
 * Supplies the "ADS_ADD_TO_CART_BUTTON" view. inflateDcoView takes an AddToCart from the item's
 * propertyCache, falling back to AddToCart(0, true). It returns no view when deviceUser's login
 * check fails, and otherwise builds a DcoAddToCartView with that model. update re-resolves the
 * model by the item's "p-productIndex" from the shared data's "addToCart" list of pairs. If no
 * entry matches, it uses the same default.
 */
package com.telvilia.mobile.domain.advertising.dco

import android.content.Context
import android.view.View
import com.telvilia.mobile.ads.dco.core.engine.DcoLayoutInflater
import com.telvilia.mobile.ads.dco.core.model.DcoItem
import com.telvilia.mobile.ads.dco.ui.DcoViewProvider
import com.telvilia.mobile.ads.dco.util.findSharedDataModel
import com.telvilia.mobile.ads.dco.util.getAsIntOrNull
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.domain.advertising.dto.AddToCart
import com.telvilia.mobile.domain.advertising.view.widget.DcoAddToCartView

class DcoAddToCartViewProvider(
    private val deviceUser: DeviceUser,
) : DcoViewProvider {

    override fun getType(): String {
        return "ADS_ADD_TO_CART_BUTTON"
    }

    override fun inflateDcoView(
        context: DcoLayoutInflater.InflaterContext,
        ctx: Context,
        view: View?,
        dcoItem: DcoItem,
    ): View? {
        val cartModel = dcoItem.propertyCache["addToCart"] as? AddToCart
            ?: AddToCart(0, true)
        // When the login check fails, null is returned, so the item gets no button.
        if (deviceUser.isCoupangLogin().not()) return null
        val dcoView = DcoAddToCartView(ctx)
        context.applyProperties(view, dcoView, dcoItem)
        dcoView.setModel(cartModel)
        return dcoView
    }

    override fun update(dcoInflaterContext: DcoLayoutInflater.InflaterContext, view: View?, dcoItem: DcoItem) {
        // A missing or non-integer p-productIndex becomes -1. update then returns early and leaves
        // the view's current model untouched.
        val productIndex = dcoItem.property?.get("p-productIndex")?.let { getAsIntOrNull(it) } ?: -1
        if (productIndex < 0) return
        // If no pair matches, the view is reset to the default. For example, index 3 with pairs
        // only for 0 and 1 gets AddToCart(0, true).
        val addToCarts = findAddToCart(productIndex, view)
            ?: AddToCart(0, true)
        (view as? DcoAddToCartView)?.setModel(addToCarts)
    }

    // The shared data holds a list of (productIndex, AddToCart) pairs.
    private fun findAddToCart(index: Int, view: View?): AddToCart? {
        // A null view, a missing shared model, a missing key or a non-list value each give null.
        val addToCart =
            (view?.findSharedDataModel()?.extraData?.get("addToCart") as? List<*>) ?: return null
        // The first pair whose first equals the index wins, and entries that are not Pairs are
        // skipped. If its second is not an AddToCart, the result is null.
        val item =
            addToCart.firstOrNull { it is Pair<*, *> && it.first == index } as? Pair<*, *> ?: return null
        return item.second as? AddToCart
    }

}
