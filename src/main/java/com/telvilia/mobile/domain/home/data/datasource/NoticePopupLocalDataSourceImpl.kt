/*
 * Keeps per-key notice popup state (expiration, impression, close and exposure counts, and
 * exposure time) in a shared-preference wrapper and exposes it as RxJava types. Getters use
 * Single.just, so the preference is read when the method is called, not on subscribe. Setters wrap
 * writes in Completable.fromAction, so nothing is written until the Completable is subscribed.
 * Setting an expiration resets only the impression and close counts, so exposure count and
 * exposure time carry over into the new window.
 */
package com.telvilia.mobile.domain.home.data.datasource

import com.telvilia.mobile.domain.home.data.sharedpref.HomeSharedPreference

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class NoticePopupLocalDataSourceImpl(
  private val sharedPreference: HomeSharedPreference
) : NoticePopupLocalDataSource {

  override fun getExpiration(key: String): Single<Long> =
    Single.just(sharedPreference.getNoticePopupExpiration(key))

  override fun setExpiration(key: String, expiration: Long): Completable =
    Completable.fromAction {
      sharedPreference.setNoticePopupExpiration(key, expiration)
      // Clearing both counts here gives each new expiration window a fresh impression and close
      // tally.
      sharedPreference.resetNoticePopupImpressionCount(key)
      sharedPreference.resetNoticePopupCloseCount(key)
    }

  override fun getImpressionCount(key: String): Single<Int> =
    Single.just(sharedPreference.getNoticePopupImpressionCount(key))

  override fun increaseImpressionCount(key: String): Completable =
    Completable.fromAction {
      // Each call bumps both counters. Example: three calls and then setExpiration leave
      // impressions at 0 and exposures at 3.
      sharedPreference.setNoticePopupExposureCount(
        key,
        sharedPreference.getNoticePopupExposureCount(key) + 1
      )
      sharedPreference.setNoticePopupImpressionCount(
        key,
        sharedPreference.getNoticePopupImpressionCount(key) + 1
      )
    }

  override fun getCloseCount(key: String): Single<Int> =
    Single.just(sharedPreference.getNoticePopupCloseCount(key))

  override fun increaseCloseCount(key: String): Completable =
    Completable.fromAction {
      sharedPreference.setNoticePopupCloseCount(
        key,
        sharedPreference.getNoticePopupCloseCount(key) + 1
      )
    }

  override fun getExposureAt(key: String): Single<Long> =
    Single.just(sharedPreference.getNoticePopupExposureAt(key))

  override fun setExposureAt(key: String, exposureAt: Long): Completable =
    Completable.fromAction {
      sharedPreference.setNoticePopupExposureAt(key, exposureAt)
    }

  override fun getExposureCount(key: String): Single<Int> =
    Single.just(sharedPreference.getNoticePopupExposureCount(key))
}
