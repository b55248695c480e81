/*
 * Serves reads from a copy of local data taken at construction, while recording each read key for
 * the later local update.
 */
package com.telvilia.mobile.common.multisourcemap.common

/** 접근한 키를 기록하는 DataSource 데코레이터 */
internal class PreUpdateDataSource(
    private val localDataSource: MutableDataSource,
    private val removeOnRead: Boolean,
    private val keySetForLocalDataSourceUpdate: MutableMap<Key, Unit>,
): DataSource {
    /** 생성 시점의 로컬 데이터 스냅샷 */
    private val snapshot = localDataSource.getAll()

    override fun getString(key: Key): String? {
        keySetForLocalDataSourceUpdate[key] = Unit
        if (removeOnRead) {
            // Removal only changes live storage; later reads still come from the snapshot.
            localDataSource.remove(key)
        }
        return snapshot[key.key]
    }
}
