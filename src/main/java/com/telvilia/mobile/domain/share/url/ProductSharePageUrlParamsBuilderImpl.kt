/*
 * Builds a product share URL by parsing the link stored through setShareLinkUrl and appending
 * query parameters for the product, the item and the vendor item. The setters and the itemId
 * property only store values, and getBuilder reads them again on every call. setShareLinkUrl must
 * therefore receive a usable URL before getUrl is called. init does nothing.
 */
package com.telvilia.mobile.domain.share.url

import android.content.Context
import android.net.Uri
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider
import com.telvilia.mobile.domain.share.common.url.ProductSharePageUrlParamsBuilder
import com.telvilia.mobile.foundation.util.StringUtil

public class ProductSharePageUrlParamsBuilderImpl : ProductSharePageUrlParamsBuilder {
    private var shareLinkUrl: String? = null
    public override var itemId: String? = null
    private var productId: String? = null
    private var vendorItemId: String? = null
    private var vendorItemPackageId: String? = null

    override fun getBuilder(): StringBuilder {
        // Parameters are appended in a fixed order, pageKey, itemId, vendorItemId, and each is
        // added only when StringUtil.t accepts its value. For example, productId P1 and itemId I2
        // with no vendor item give base?pageKey=P1&itemId=I2.
        val builder = Uri.parse(shareLinkUrl).buildUpon()

        if (StringUtil.t(productId)) {
            // The product id is sent under the key pageKey, not productId.
            builder.appendQueryParameter("pageKey", productId)
        }

        if (StringUtil.t(itemId)) {
            builder.appendQueryParameter("itemId", itemId)
        }

        if (StringUtil.t(vendorItemId)) {
            builder.appendQueryParameter("vendorItemId", vendorItemId)
        }

        return StringBuilder(builder.toString())
    }

    public override fun getUrl(): String {
        return getBuilder().toString()
    }

    public override fun setProductID(productID: String?) {
        this.productId = productID
    }

    public override fun setShareLinkUrl(shareLinkUrl: String?) {
        this.shareLinkUrl = shareLinkUrl
    }

    public override fun setVendorItemId(vendorItemId: String?) {
        this.vendorItemId = vendorItemId
    }

    public override fun setVendorItemPackageId(vendorItemPackageId: String?) {
        this.vendorItemPackageId = vendorItemPackageId
    }

    public override fun init(
        provider: UrlParamsBuilderProvider,
        builder: StringBuilder?,
        context: Context,
        deviceUser: DeviceUser,
        network: CoupangNetwork
    ) {
    }
}
