package com.telvilia.mobile.platform.featureflag.notify

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.ConcurrentHashMap

/**
 * featureFlag 변경 상태를 LiveData 를 이용해서 notify 하는 기능을 수행하는 클래스
 * 원하는 featureFlagKey 에 대해 변경 현황을 통지한다.
 */
@VisibleForTesting
class NotifyCenter internal constructor() {

    private val liveDataByKey = ConcurrentHashMap<String, Any>()

    /**
     * featureFlagKey 에 해당하는 LiveData 를 획득한다.
     *
     * @param key featureFlagKey
     * @return featureFlagKey 에 해당하는 LiveData
     */
    internal fun getLiveData(key: String): MutableLiveData<Any> {
        // This fast path skips allocating a LiveData when the key already has one.
        var existing: MutableLiveData<Any>? = liveDataByKey[key] as MutableLiveData<Any>?
        if (existing != null) {
            return existing
        }
        val newValue: MutableLiveData<Any> = MutableLiveData()
        // putIfAbsent settles races. If another thread stored first, its LiveData is returned and
        // newValue is dropped, so each key keeps exactly one instance.
        val emptyValue = liveDataByKey.putIfAbsent(key, newValue)
        existing = emptyValue as MutableLiveData<Any>?
        return existing ?: newValue
    }
}
