/*
 * Resolves A/B test values through a MultiDataSourceMap that combines a local source with a
 * default source. Each read is reported to an optional listener. The variant checks work by
 * reading every test in a key's set. The Context constructor builds the local source from
 * SharedPreferences files, and update and markAsStable pass remote data and stability marking on
 * to the same map.
 */
package com.telvilia.mobile.common.multisourcemap.abtestmap

import android.content.Context
import com.telvilia.mobile.common.multisourcemap.common.DataSource
import com.telvilia.mobile.common.multisourcemap.common.MultiDataSourceMap
import com.telvilia.mobile.common.multisourcemap.common.MutableDataSource
import com.telvilia.mobile.common.multisourcemap.datasource.SharedPreferencesDataSource
import com.telvilia.mobile.common.multisourcemap.datasource.StableMarkLocalDataSource

class ABTestMapImpl(
    localDataSource: MutableDataSource,
    defaultDataSource: DataSource,
    stableMarkEnabled: Boolean
) : ABTestMap {

    private val dataSourceMap: MultiDataSourceMap =
        MultiDataSourceMap(localDataSource, defaultDataSource, stableMarkEnabled, true)

    private var eventListener: ABTestMapEventListener? = null

    constructor(
        context: Context,
        defaultDataSource: DataSource,
        markAsStableEnable: Boolean
    ) : this(
        if (markAsStableEnable) {
            // With stable marking on, local values are split across a stable and an unstable
            // preferences file; otherwise a single preferences file is used.
            StableMarkLocalDataSource(
                context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE),
                context.getSharedPreferences(PREFERENCE_NAME_UNSTABLE, Context.MODE_PRIVATE)
            )
        } else {
            SharedPreferencesDataSource(
                context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
            )
        },
        defaultDataSource,
        true
    )

    /**
     * Each test read goes through get, so the listener fires once for every test in the key's set.
     */
    private fun getValues(key: ABTestMapKey): List<String> {
        return key.keySet.map(::get)
    }

    override fun get(key: InternalABTestMapKey): String =
        dataSourceMap.getValue(key).also {
            eventListener?.onGet(key, it)
        }

    override fun isA(key: ABTestMapKey): Boolean {
        // True only when every test reads "A". An empty key set also gives true, while the
        // contains checks below give false for it. For example, values [A, B] make isA false and
        // isB true.
        return getValues(key).all { it == "A" }
    }

    override fun isB(key: ABTestMapKey): Boolean {
        return getValues(key).contains("B")
    }

    override fun isC(key: ABTestMapKey): Boolean {
        return getValues(key).contains("C")
    }

    override fun isD(key: ABTestMapKey): Boolean {
        return getValues(key).contains("D")
    }

    override fun isE(key: ABTestMapKey): Boolean {
        return getValues(key).contains("E")
    }

    override fun isF(key: ABTestMapKey): Boolean {
        return getValues(key).contains("F")
    }

    override fun isG(key: ABTestMapKey): Boolean {
        return getValues(key).contains("G")
    }

    override fun markAsStable() {
        dataSourceMap.markLocalAsStable()
    }

    override fun setEventListener(eventListener: ABTestMapEventListener?) {
        this.eventListener = eventListener
    }

    override fun update(remote: DataSource) {
        dataSourceMap.updateFromRemote(remote)
    }

    companion object {
        private const val PREFERENCE_NAME = "AB_MAP_PREF"
        private const val PREFERENCE_NAME_UNSTABLE = "AB_MAP_UNSTABLE_PREF"
    }
}
