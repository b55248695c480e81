/*
 * Keeps the last visited FBI product type in CoupangSharedPref, treating an empty stored string as
 * no value.
 */
package com.telvilia.mobile.common.data.sharedpref

class FBIDataSharedPrefImpl(private val pref: CoupangSharedPref) : FBIDataSharedPref {
    override fun getLastVisitedFBIProductType(): String? {
        val fbiProductType = pref.getString(KEY_LAST_VISITED_FBI_PRODUCT_TYPE, "")
        // Empty and missing both map to null, so a caller cannot tell a stored empty type from an
        // unset key.
        return if (fbiProductType.isEmpty()) {
            null
        } else {
            fbiProductType
        }
    }

    override fun setLastVisitedFBIProductType(productType: String?) {
        pref.setString(KEY_LAST_VISITED_FBI_PRODUCT_TYPE, productType)
    }

    companion object {
        private const val KEY_LAST_VISITED_FBI_PRODUCT_TYPE = "last_visited_fbi_product_type"
    }
}
