/*
 * Routes notice popup calls to a remote source for the popup itself and to a local source for
 * per-key state. That state is the impression, close and exposure counts, an expiration and an
 * exposure time. Each method returns the data source's result unchanged. All state is keyed by the
 * caller's string, so one popup must use the same key across calls.
 */
package com.telvilia.mobile.domain.home.data.repository

import com.telvilia.mobile.domain.home.data.datasource.NoticePopupLocalDataSource
import com.telvilia.mobile.domain.home.data.datasource.NoticePopupRemoteDataSource
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class NoticePopupRepositoryImpl(
        private val noticePopupRemoteDataSource: NoticePopupRemoteDataSource,
        private val noticePopupLocalDataSource: NoticePopupLocalDataSource,
) : NoticePopupRepository {

    /**
     * The return type is inferred from the remote data source.
     */
    override fun getNoticePopup(requestUrl: String) = noticePopupRemoteDataSource.getNoticePopup(requestUrl)

    override fun increaseImpressionCount(key: String): Completable {
        return noticePopupLocalDataSource.increaseImpressionCount(key)
    }

    override fun getImpressionCount(key: String): Single<Int> {
        return noticePopupLocalDataSource.getImpressionCount(key)
    }

    /**
     * Expiration and exposure time are passed through as given; no unit conversion happens here.
     */
    override fun setNoticePopupExpiration(key: String, expiration: Long): Completable {
        return noticePopupLocalDataSource.setExpiration(key, expiration)
    }

    override fun getExpiration(key: String): Single<Long> {
        return noticePopupLocalDataSource.getExpiration(key)
    }

    override fun setExposureAt(key: String, exposureAt: Long): Completable {
        return noticePopupLocalDataSource.setExposureAt(key, exposureAt)
    }

    override fun getExposureAt(key: String): Single<Long> {
        return noticePopupLocalDataSource.getExposureAt(key)
    }

    override fun increaseCloseCount(key: String): Completable {
        return noticePopupLocalDataSource.increaseCloseCount(key)
    }

    override fun getCloseCount(key: String): Single<Int> {
        return noticePopupLocalDataSource.getCloseCount(key)
    }

    override fun getExposureCount(key: String): Single<Int> {
        return noticePopupLocalDataSource.getExposureCount(key)
    }
}
