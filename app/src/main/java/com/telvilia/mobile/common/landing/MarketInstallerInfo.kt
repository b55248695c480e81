/*
 * Maps an installer package name to a market: a name found in ONESTORE's list gives ONESTORE, and
 * any other name, including an empty one, falls back to PLAYSTORE.
 */
package com.telvilia.mobile.common.landing

enum class MarketInstallerInfo {
    ONESTORE(
            "com.skt.skaf.A000Z00040",
            "com.kt.olleh.storefront",
            "com.kt.olleh.istore",
            "com.lguplus.appstore",
            "android.lgt.appstore"
    ),
    /**
     * PLAYSTORE calls the vararg constructor with no arguments, so its package list is empty.
     */
    PLAYSTORE;

    val packageName: Array<out String>

    constructor(vararg packageName: String) {
        this.packageName = packageName
    }

    companion object {
        @JvmStatic
        fun fromPackageName(packageName: String) = findByPackageName(packageName)

        fun findByPackageName(packageName: String): MarketInstallerInfo {
            return if (ONESTORE.packageName.contains(packageName)) {
                ONESTORE
            } else {
                MarketInstallerInfo.PLAYSTORE
            }
        }
    }
}
