/*
 * Answers flag lookups from a MultiDataSourceMap built over a writable local source and a default
 * source. It merges remote values on update and reports each read to an optional listener.
 */
package com.telvilia.mobile.common.multisourcemap.featureflagmap

import android.content.Context
import com.telvilia.mobile.common.multisourcemap.common.DataSource
import com.telvilia.mobile.common.multisourcemap.common.MultiDataSourceMap
import com.telvilia.mobile.common.multisourcemap.common.MutableDataSource
import com.telvilia.mobile.common.multisourcemap.datasource.SharedPreferencesDataSource

class FeatureFlagMapImpl(
    localDataSource: MutableDataSource,
    defaultDataSource: DataSource,
    stableMarkEnabled: Boolean
) : FeatureFlagMap {
    /**
     * Backs the local source with the app-private SharedPreferences file "FF_MAP_PREF", so
     * whatever is written there persists across app restarts.
     */
    constructor(
        context: Context,
        defaultDataSource: DataSource,
        stableMarkEnabled: Boolean
    ): this(
        localDataSource = SharedPreferencesDataSource(
            context.getSharedPreferences(
                "FF_MAP_PREF",
                Context.MODE_PRIVATE
            )
        ),
        defaultDataSource = defaultDataSource,
        stableMarkEnabled = stableMarkEnabled
    )

    private val dataSourceMap =
        MultiDataSourceMap(localDataSource, defaultDataSource, stableMarkEnabled, false)
    private var eventListener: FeatureFlagMapEventListener? = null

    override fun <V : Any> get(key: FeatureFlagMapKey<V>): V {
        val value: V = dataSourceMap.getValue(key)
        // The listener receives exactly the value that get returns, after that value is resolved;
        // with no listener set, reads go unreported.
        eventListener?.onGet(key, value)
        return value
    }

    override fun update(remoteDataSource: DataSource) {
        dataSourceMap.updateFromRemote(remoteDataSource)
    }

    override fun setEventListener(listener: FeatureFlagMapEventListener?) {
        // Only one listener is kept at a time, and passing null removes the current one.
        eventListener = listener
    }
}
