/*
 * Collects quick-view landing parameters through chained setters that each return this. Every
 * setter writes the same value into two maps: params backs the getters, and encodedParams is what
 * getNonBlankEntries hands out for the request. encodedParams is seeded at construction with sid,
 * the web view version and an implicitLogging flag. Because of this, the device user and
 * application context modules must be registered before create() is called.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.duplo.ModuleManager
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil

class QuickViewLandingParam {

    companion object {
        /**
         * Equals the literal key that getLayoutScenario and setLayoutScenario use directly, so the
         * two must stay in step.
         */
        const val LANDING_LAYOUT_SCENARIO = "layoutScenario"

        fun create(): QuickViewLandingParam {
            return QuickViewLandingParam()
        }

        private fun loadDeviceUser(): DeviceUser {
            return ModuleManager.requireModule(CommonModule.DEVICE_USER)
        }
    }

    enum class BottomButtonType (val value: String) {
        DEFAULT("default"),
        HIDE("hide"),
        SINGLE_ADD_PRODUCT_BUTTON("singleAddProductButton"),
        WITH_DIRECT_PURCHASE_BUTTON("withDirectPurchaseButton");
    }

    private val params = HashMap<String, String?>()
    // Values sent with the request; also carries device information
    private val encodedParams = HashMap<String, String?>()
    /**
     * Although lazy, this is forced right away by init through deviceUser, so the module lookup
     * happens during construction.
     */
    private val deviceUserLazy: Lazy<DeviceUser> = lazy {
        loadDeviceUser()
    }
    private val deviceUser: DeviceUser
        get() = deviceUserLazy.value

    init {
        encodedParams["sid"] = deviceUser.sid
        encodedParams["chromeVersion"] = DeviceInfoUtil.getWebViewVersion(ModuleManager.requireModule(CommonModule.APPLICATION_CONTEXT))
        encodedParams["implicitLogging"] = "B"
    }

    fun getItemId(): String? {
        return params["itemId"]
    }

    fun getLayoutScenario(): String? {
        return params["layoutScenario"]
    }

    /**
     * Returns the map's own entries rather than copies, so setValue on them writes back into
     * encodedParams. Null or empty values are dropped, so setItemId(null) leaves itemId out of the
     * result.
     */
    fun getNonBlankEntries(): MutableList<MutableMap.MutableEntry<String, String?>> {
        val arrayList = ArrayList<MutableMap.MutableEntry<String, String?>>()
        for (entry in encodedParams.entries) {
            if (StringUtil.isNotEmpty(entry.value)) {
                arrayList.add(entry)
            }

        }
        return arrayList
    }

    fun getSearchId(): String? {
        return params["searchId"]
    }

    fun getSourceType(): String? {
        return params["sourceType"]
    }

    fun isNewApiConvention(): Boolean {
        // Only the exact string "true" counts, and an unset key gives false; the setter stores
        // Boolean.toString, so the value is "true" or "false".
        return params["useNewAPIConvention"] == "true"
    }

    /**
     * Stores the enum's string value, for example SINGLE_ADD_PRODUCT_BUTTON is stored as
     * "singleAddProductButton".
     */
    fun setBottomButtonType(bottomButtonType: BottomButtonType): QuickViewLandingParam {
        this.params["bottomButtonType"] = bottomButtonType.value
        this.encodedParams["bottomButtonType"] = bottomButtonType.value
        return this
    }

    fun setItemId(str: String?): QuickViewLandingParam {
        params["itemId"] = str
        encodedParams["itemId"] = str
        return this
    }

    fun setLayoutScenario(str: String?): QuickViewLandingParam {
        params["layoutScenario"] = str
        encodedParams["layoutScenario"] = str
        return this
    }

    /**
     * pvId, trCid, vendorItemId and bottomButtonType have no getter; they only reach the request
     * through encodedParams.
     */
    fun setPvId(str: String?): QuickViewLandingParam {
        params["pvId"] = str
        encodedParams["pvId"] = str
        return this
    }

    fun setSearchId(str: String?): QuickViewLandingParam {
        params["searchId"] = str
        encodedParams["searchId"] = str
        return this
    }

    fun setSourceType(str: String?): QuickViewLandingParam {
        params["sourceType"] = str
        encodedParams["sourceType"] = str
        return this
    }

    fun setTrCid(str: String?): QuickViewLandingParam {
        params["trCid"] = str
        encodedParams["trCid"] = str
        return this
    }

    fun setUseNewApiConvention(z: Boolean): QuickViewLandingParam {
        params["useNewAPIConvention"] = z.toString()
        encodedParams["useNewAPIConvention"] = z.toString()
        return this
    }

    fun setVendorItemId(str: String?): QuickViewLandingParam {
        params["vendorItemId"] = str
        encodedParams["vendorItemId"] = str
        return this
    }
}
