/*
 * Singleton holding one boolean flag in the shared CoupangSharedPref, read through
 * isFirstPurchaseLoggedIn and written with commitBoolean.
 */
package com.telvilia.mobile.common.data.sharedpref

object FirstPurchaseSharedPref : BaseSharedPreference {
    private const val IS_FIRST_PURCHASE_LOGINED = "is_first_purchase_logined"

    /**
     * Fetches the instance on each access instead of caching it.
     */
    override fun getPref(): CoupangSharedPref = CoupangSharedPref.getInstance()

    val isFirstPurchaseLoggedIn: Boolean
        get() = getPref().getBoolean(IS_FIRST_PURCHASE_LOGINED, false)

    fun setFirstPurchaseLoggedIn(isFirstPurchaseLoggedIn: Boolean) {
        getPref().commitBoolean(IS_FIRST_PURCHASE_LOGINED, isFirstPurchaseLoggedIn)
    }
}
