/*
 * Process-wide holder that keeps shared app components in lateinit fields: initialize must run
 * before any getter, and each getter just returns the stored reference.
 */
package com.telvilia.mobile.common.module

import android.content.Context
import com.telvilia.mobile.common.abtest.data.ABTestInteractor
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.NetworkUtilProvider
import com.telvilia.mobile.common.network.data.extractor.json.JsonExtractorManager
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider

object ComponentHolder {

    /**
     * Returned by getApplicationContext and held for the life of the process, since the holder is
     * a singleton object.
     */
    private lateinit var applicationContext: Context
    private lateinit var networkUtilProvider: NetworkUtilProvider
    private lateinit var referrerStore: ReferrerStore
    private lateinit var abTestInteractor: ABTestInteractor
    private lateinit var gsonProvider: CommonGsonProvider
    private lateinit var jsonExtractorManager: JsonExtractorManager
    private lateinit var coupangNetwork: CoupangNetwork
    private lateinit var deviceUser: DeviceUser

    /**
     * Assigns every field in one pass; calling it again replaces all references, and a getter
     * called before the first call throws UninitializedPropertyAccessException because its
     * lateinit field is still unset.
     */
    fun initialize(
        applicationContext: Context,
        networkUtilProvider: NetworkUtilProvider,
        referrerStore: ReferrerStore,
        abTestInteractor: ABTestInteractor,
        gsonProvider: CommonGsonProvider,
        jsonExtractorManager: JsonExtractorManager,
        coupangNetwork: CoupangNetwork,
        deviceUser: DeviceUser
    ) {
        this.applicationContext = applicationContext
        this.networkUtilProvider = networkUtilProvider
        this.referrerStore = referrerStore
        this.abTestInteractor = abTestInteractor
        this.gsonProvider = gsonProvider
        this.jsonExtractorManager = jsonExtractorManager
        this.coupangNetwork = coupangNetwork
        this.deviceUser = deviceUser
    }

    /**
     * Returns whatever the latest initialize call supplied, with no copy or null check.
     */
    fun getAbTestInteractor(): ABTestInteractor {
        return abTestInteractor
    }

    fun getJsonExtractorManager(): JsonExtractorManager {
        return jsonExtractorManager
    }

    fun getApplicationContext(): Context {
        return applicationContext
    }

    fun getCoupangNetwork(): CoupangNetwork {
        return coupangNetwork
    }
}
