/*
 * Fluent builder that collects a product id and query parameters for a handle-bar landing request;
 * each setter returns this for chaining.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.model

class LandingParam {
    private var productId: String = ""
    private val params = HashMap<String, String?>()

    fun setProductId(productId: String): LandingParam {
        this.productId = productId
        return this
    }

    /**
     * A duplicate key overwrites the stored value, so whichever put or with* call runs last wins
     * for that key.
     */
    fun putAllParams(params: Map<String, String?>): LandingParam {
        this.params.putAll(params)
        return this
    }

    /**
     * Only the product id is placed into the path. The collected params are not appended and must
     * be read separately through getParams.
     */
    fun buildUrl(baseUrl: String): String {
        return StringBuilder(baseUrl)
            .append("/modular/v1/endpoints/12434/sdp/v2/platform/independent-handlebar/products/")
            .append(productId)
            .toString()
    }

    /**
     * A null argument is still stored under its key, with a null value, rather than removing the
     * key.
     */
    fun withSourceType(sourceType: String?): LandingParam {
        params["sourceType"] = sourceType;
        return this;
    }

    fun withSid(sid: String?): LandingParam {
        params["sid"] = sid;
        return this;
    }

    fun withItemId(itemId: String?): LandingParam {
        params["itemId"] = itemId;
        return this;
    }

    fun withVendorItemId(vendorItemId: String?): LandingParam {
        params["vendorItemId"] = vendorItemId;
        return this;
    }

    fun withChromeVersion(version: String): LandingParam {
        params["chromeVersion"] = version;
        return this;
    }

    /**
     * Returns the internal map itself, so later setter calls show through it.
     */
    fun getParams(): Map<String, String?> {
        return params
    }
}
