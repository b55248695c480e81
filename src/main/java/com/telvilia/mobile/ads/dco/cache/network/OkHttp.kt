/*
 * Performs blocking GET requests whose query string is built from name-value pairs, and parses
 * each response body into a given class with one shared Gson instance.
 */
package com.telvilia.mobile.ads.dco.cache.network

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import okhttp3.OkHttpClient
import okhttp3.Request

internal class OkHttp {
    private val client = OkHttpClient.Builder()
        .build()


    private val gson = Gson()
    /**
     * Parsing is serialized on the Gson instance.
     */
    private fun parseJson(instance: Gson, json: String?, clazz: Class<*>) : Any? =
        synchronized(instance) {
            instance.fromJson(json, clazz)
        }

    fun getJson(url: String, clazz: Class<*>, vararg args: String) : Any? {
        val sb = StringBuilder(url)
        sb.append('?')
        // Joins the arguments in pairs as name=value. For example, (a, 1, b, 2) gives url?a=1&b=2,
        // and an unpaired last argument is skipped.
        for (i in 1 until args.size step 2) {
            sb.append(args[i-1])
            sb.append('=')
            sb.append(args[i])
            sb.append('&')
        }
        val request = Request.Builder()
            .get()
            .url(sb.toString().trimEnd('&'))
            .get()
            .build()

        // The call runs synchronously, so callers must stay off the main thread.
        return FirebasePerfOkHttpClient.execute(client.newCall(request)).let { response ->
            parseJson(gson, response.body?.string(), clazz)
        }
    }
}
