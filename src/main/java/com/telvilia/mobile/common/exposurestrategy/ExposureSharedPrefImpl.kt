/*
 * Stores each Exposure as a Gson JSON string in shared preferences under "EXPOSURE:" plus its id.
 * It uses a Gson set up to read Condition fields through ConditionJsonDeserializer.
 */
package com.telvilia.mobile.common.exposurestrategy

import com.telvilia.mobile.common.data.sharedpref.BaseSharedPref
import com.google.gson.GsonBuilder

object ExposureSharedPrefImpl: BaseSharedPref(), ExposureStore {
    override fun get(id: String): Exposure? =
        getRawExposure(id)?.let(::parseExposure)

    /**
     * The edit is applied without waiting, so the removal is written to disk in the background.
     */
    override fun remove(id: String) =
        sharedPref.getPreferences().edit()
            .remove(KEY_PREFIX + id)
            .apply()

    override fun set(id: String, exposure: Exposure) =
        putRawExposure(serializeExposure(exposure), id)

    private fun parseExposure(s: String): Exposure? =
        gson.fromJson(s, Exposure::class.java)

    private fun serializeExposure(exposure: Exposure): String =
        gson.toJson(exposure)

    private fun getRawExposure(id: String): String? =
        sharedPref.getPreferences().getString(KEY_PREFIX + id, null)

    private fun putRawExposure(s: String, id: String) =
        sharedPref.getPreferences().edit()
            .putString(KEY_PREFIX + id, s)
            .apply()

    /**
     * The adapter is needed because Condition is an interface that Gson cannot build by itself.
     */
    private val gson = GsonBuilder().registerTypeAdapter(Condition::class.java, ConditionJsonDeserializer).create()

    /**
     * Every key uses this prefix, so get, set and remove must build keys the same way.
     */
    private const val KEY_PREFIX = "EXPOSURE:"
}
