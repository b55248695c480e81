/*
 * Lists family apps with an app key, a domain and a package name.
 */
package com.telvilia.mobile.common.dto.widget

enum class FamilyAppType(val app: String, val domain: String, val packageName: String) {
    COUPANG("coupang", "home", "com.telvilia.mobile"),
    EATS("coupang_eats", "eats_customer", "com.telvilia.mobile.eats"),
    RLUX("coupang_rlux", "", "com.telvilia.rlux");

    companion object {
        /**
         * A null or unknown name returns null, because runCatching absorbs the exception from
         * valueOf.
         */
        fun valueOfOrNull(name: String?): FamilyAppType? =
            runCatching { FamilyAppType.valueOf(name ?: return null) }.getOrNull()
    }
}
