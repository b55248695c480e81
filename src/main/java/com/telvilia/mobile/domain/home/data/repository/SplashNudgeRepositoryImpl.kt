/*
 * Fronts the splash nudge's remote fetch and its local state. A successful fetch clears the local
 * used flag. markUse sets that flag and records the request time and app session. The
 * displayed-nudge list is read, rewritten per id or replaced wholesale. Review-nudge item caches,
 * request times and the daily view count pass straight through to the local store.
 */
package com.telvilia.mobile.domain.home.data.repository

import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.domain.home.data.datasource.SplashNudgeRemoteDataSource
import com.telvilia.mobile.domain.home.presentation.view.widget.splashnudge.DisplayedNudge
import com.telvilia.mobile.domain.home.presentation.view.widget.splashnudge.SplashNudgeLocalDataSource

import io.reactivex.rxjava3.core.Single

class SplashNudgeRepositoryImpl(
        private val remoteDataSource: SplashNudgeRemoteDataSource,
        private val localDataSource: SplashNudgeLocalDataSource
) : SplashNudgeRepository {

    override fun isSplashNudgeRefreshTimeExpired(): Boolean = localDataSource.isSplashNudgeRefreshTimeExpired()

    /**
     * Sets used, stamps the request time and stores the session id. A null session id is stored as
     * 0.
     */
    override fun markUse(extraAppSessionId: Long?) {
        localDataSource.setUsed(true)
        localDataSource.setSplashNudgeRequestTime()
        localDataSource.setAppLifeExposeTimeMillis(extraAppSessionId ?: 0)
    }

    /**
     * Only success resets used to false, so isUsed stays false until the next markUse. An error
     * leaves the flag unchanged.
     */
    override fun getSplashNudge(url: String): Single<DealListVO> = remoteDataSource.getSplashNudge(url)
            .doOnSuccess { localDataSource.setUsed(false) }

    override fun isUsed(): Boolean = localDataSource.isUsed()

    override fun getDisplayNudges(): List<DisplayedNudge> = localDataSource.getDisplayedNudges()

    /**
     * Reads the whole list, maps it and writes it back. Every entry whose id matches gets the new
     * exposeDuration, and all other fields are copied. For example, an entry "a" with duration 3
     * updated with ("a", 5) becomes duration 5, while ("a", 3) keeps the same instance. If no id
     * matches, the unchanged list is still written back.
     */
    override fun updateDisplayNudges(nudgeId: String, exposeDuration: Int) {
        with(localDataSource) {

            setDisplayedNudges(getDisplayedNudges().map {
                when (it.id) {
                    nudgeId -> if (it.exposeDuration == exposeDuration) it else {
                        // Builds a fresh object rather than mutating the stored one, carrying over
                        // id, display time, the every-session flag and the session id.
                        DisplayedNudge(
                                id = it.id,
                                exposeDuration = exposeDuration,
                                displayedTimeInMillis = it.displayedTimeInMillis,
                                exposeEveryAppSession = it.exposeEveryAppSession,
                                displayedSessionId = it.displayedSessionId
                        )
                    }
                    else -> it
                }
            })

        }
    }

    override fun setDisplayedNudges(nudges: List<DisplayedNudge>) {
        localDataSource.setDisplayedNudges(nudges)
    }

    /**
     * The three review-nudge kinds each have their own enable check, item cache and request-time
     * setter, all answered by the local store.
     */
    override fun isEnableRequestSmallReviewNudge(): Boolean = localDataSource.isEnableRequestSmallReviewNudge()

    override fun isEnableRequestFirstReviewNudge(): Boolean = localDataSource.isEnableRequestFirstReviewNudge()

    override fun isEnableRequestIncentiveReviewNudge(): Boolean = localDataSource.isEnableRequestIncentiveReviewNudge()

    override fun getSmallReviewNudgeItemCache(): List<*> = localDataSource.getSmallReviewNudgeItemCache()

    override fun getFirstReviewNudgeItemCache(): List<*> = localDataSource.getFirstReviewNudgeItemCache()

    override fun getIncentiveReviewNudgeItemCache(): List<*> = localDataSource.getIncentiveReviewNudgeItemCache()

    override fun setIncentiveReviewItems(list: List<*>) {
        localDataSource.setIncentiveReviewItems(list)
    }

    override fun setIncentiveReviewRequestTime() {
        localDataSource.setIncentiveReviewRequestTime()
    }

    override fun setSmallReviewItems(list: List<*>) {
        localDataSource.setSmallReviewItems(list)
    }

    override fun setSmallReviewRequestTime() {
        localDataSource.setSmallReviewRequestTime()
    }

    override fun setFirstReviewItems(list: List<*>) {
        localDataSource.setFirstReviewItems(list)
    }

    override fun setFirstReviewRequestTime() {
        localDataSource.setFirstReviewRequestTime()
    }

    override fun getTodayDisplayNudgesViewCount(): Int {
        return localDataSource.getTodayDisplayNudgesViewCount()
    }

    override fun increaseTodayDisplayNudgesViewCount() {
        localDataSource.increaseTodayDisplayNudgesViewCount()
    }
}
