/*
 * Records each read key in the shared map, then reads live local storage, so local writes made
 * after construction are visible.
 */
package com.telvilia.mobile.common.multisourcemap.common

/** 접근한 키를 기록하는 DataSource 데코레이터 */
internal class PreUpdateStableMarkDataSource(
    private val localDataSource: MutableDataSource,
    private val keySetForLocalDataSourceUpdate: MutableMap<Key, Unit>,
): DataSource {

    override fun getString(key: Key): String? {
        keySetForLocalDataSourceUpdate[key] = Unit
        return localDataSource.getString(key)
    }
}
