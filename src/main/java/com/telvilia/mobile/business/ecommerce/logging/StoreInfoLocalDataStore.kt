/*
 * Keeps one store id in shared preferences under a fixed key. getStoreId returns an empty string
 * when no id has been stored yet.
 */
package com.telvilia.mobile.business.ecommerce.logging

import com.telvilia.mobile.common.data.sharedpref.BaseSharedPref

class StoreInfoLocalDataStore : BaseSharedPref(), StoreInfoDataStore {

    override fun getStoreId(): String = BaseSharedPref.getSharedPref().getString(KEY_STORE_ID_FOR_LOGGING_EXTRA_DATA, "")

    override fun setStoreId(value: String) {
        BaseSharedPref.getSharedPref().putString(KEY_STORE_ID_FOR_LOGGING_EXTRA_DATA, value)
    }

    companion object {
        private const val KEY_STORE_ID_FOR_LOGGING_EXTRA_DATA: String = "global_store_id_for_logging_extra_data"
    }
}
