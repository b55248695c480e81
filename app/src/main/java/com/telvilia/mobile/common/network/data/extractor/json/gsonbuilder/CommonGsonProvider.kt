package com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder

import com.google.gson.Gson

/**
 * Hands out the app's Gson, set up with its type adapters.
 */
interface CommonGsonProvider {
    fun getDefaultGson(): Gson
}
