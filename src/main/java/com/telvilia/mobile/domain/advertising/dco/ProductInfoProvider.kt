/*
 * Creates the PRODUCT_INFO DCO view. The product info URL is read from the item's
 * externalDataSource property into a new ProductInfoView, which is wired with this provider's
 * interactor and scheme handler and then told to load.
 */
package com.telvilia.mobile.domain.advertising.dco

import android.content.Context
import android.view.View
import com.telvilia.mobile.ads.dco.core.engine.DcoLayoutInflater
import com.telvilia.mobile.ads.dco.core.model.DcoItem
import com.telvilia.mobile.ads.dco.core.util.DcoPropertyReader
import com.telvilia.mobile.ads.dco.ui.DcoViewProvider
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.advertising.minisdp.ProductInfoInteractor
import com.telvilia.mobile.domain.advertising.view.widget.ProductInfoView

class ProductInfoProvider(
        private val schemeHandler: SchemeHandler,
        private val network: CoupangNetwork) : DcoViewProvider {
    /**
     * One interactor is built per provider and shared by every ProductInfoView it inflates.
     */
    private val interactor = ProductInfoInteractor(network)

    override fun getType(): String {
        return "PRODUCT_INFO"
    }

    override fun inflateDcoView(
            dcoInflaterContext: DcoLayoutInflater.InflaterContext,
            ctx: Context,
            view: View?,
            dcoItem: DcoItem
    ): View? {
        // The URL is read before the view exists, because it is needed once the view is created.
        val productInfoUrl = DcoPropertyReader.getReaderLazy().readPropertyAs(dcoItem, "externalDataSource", String::class.java)

        val productInfoView = ProductInfoView(ctx)
        dcoInflaterContext.applyProperties(view, productInfoView, dcoItem)

        // The interactor, handler and URL are all assigned before loadProductInfo is called on the
        // next lines.
        productInfoView.interactor = interactor
        productInfoView.handler = schemeHandler
        productInfoView.productInfoUrl = productInfoUrl
        productInfoView.loadProductInfo()

        return productInfoView
    }
}
