package com.telvilia.mobile.domain.startup.splash.mvvm.data.repository

import com.telvilia.mobile.common.appexecutetype.AppExecuteType
import com.telvilia.mobile.domain.startup.splash.model.source.IntroSharedDataStore

/**
 * [AppStartInfoRepository] 구현체.
 * 설치/업데이트 정보를 [IntroSharedDataStore]에 저장한다.
 */
class AppStartInfoRepositoryImpl(
    private val introSharedDataStore: IntroSharedDataStore
) : AppStartInfoRepository {

    /**
     * 설치/업데이트 정보를 로컬에 기록한다.
     * @see IntroSharedDataStore.setInstallOrUpdateInfo
     */
    override fun setInstallOrUpdateInfo(appExecuteType: AppExecuteType) {
        // This is pure delegation; no state is kept in this class.
        introSharedDataStore.setInstallOrUpdateInfo(appExecuteType)
    }

    /**
     * 시간 편차를 로컬에 기록한다.
     * @see IntroSharedDataStore.setTimeDeviation
     */
    override fun setTimeDeviation(timeDeviation: String?) {
        // A null value is passed to the store as is.
        introSharedDataStore.setTimeDeviation(timeDeviation)
    }
}
