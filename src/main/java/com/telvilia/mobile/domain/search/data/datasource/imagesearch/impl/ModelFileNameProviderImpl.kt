/*
 * Supplies model file names from two sources: a name kept in shared preferences under one key,
 * with a fixed default when nothing is stored, and the latest name fetched from a server endpoint.
 * The fetched name is kept in memory per instance, so later calls skip the network unless the A/B
 * flag forces a fresh check. A response without a file name is rejected with
 * IllegalArgumentException.
 */
package com.telvilia.mobile.domain.search.data.datasource.imagesearch.impl

import com.telvilia.mobile.common.data.sharedpref.BaseSharedPreference
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.search.data.datasource.imagesearch.ModelFileNameProvider
import com.telvilia.mobile.domain.search.dto.imagesearch.JsonLatestModelNameResponseDTO
import com.telvilia.mobile.network.core.awaitMappedRequest

class ModelFileNameProviderImpl(private val network: CoupangNetwork) : ModelFileNameProvider,
    BaseSharedPreference {
    /**
     * Last fetched name; null until a fetch succeeds, and set back to null by any failed result
     * through getOrNull.
     */
    private var cachedModelName: String? = null

    override val pref: CoupangSharedPref
        get() = CoupangSharedPref.getInstance()

    override suspend fun getNameOfCachedModel(): String {
        return pref.getString("odt_model_name", "object_detection_v2_android.tflite")
    }

    override suspend fun updateNameOfCachedModel(modelName: String) {
        pref.sharedPreferences.edit().putString("odt_model_name", modelName).apply()
    }

    /**
     * @return the latest available ODT model name.
     */
    override suspend fun getNameOfLatestAvailableModel(): Result<String> {
        // The in-memory name is reused unless the A/B test asks to check the server every time
        if (!CommonABTestMap.isAlwaysCheckLatestModelEnabled()) {
            cachedModelName?.let {
                return Result.success(it)
            }
        }

        // Each request that reaches the network overwrites the in-memory name.
        return network.get(
            CHECK_MODEL_NAME,
            JsonLatestModelNameResponseDTO::class.java
        )
            .excludeAuthCheck(false)
            .awaitMappedRequest { it }
            .map { response: JsonLatestModelNameResponseDTO ->
                response.rData?.fileName ?: throw IllegalArgumentException("Model name is missing")
            }
            .also { cachedModelName = it.getOrNull() }
    }

    companion object {
        const val CHECK_MODEL_NAME = "/modular/v1/endpoints/12891/visual-search/check-model"
    }
}
