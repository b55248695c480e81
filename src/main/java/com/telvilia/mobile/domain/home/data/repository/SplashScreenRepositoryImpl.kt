/*
 * Caches splash screen data and images on disk and serves the cached data back.
 * loadSplashScreenData fetches remotely on the io scheduler. On success it saves the data object
 * and downloads the main and pre-season images; any other result wipes the cache.
 * getSplashScreenData later reads that object, narrows it to the current time and falls back to an
 * empty SplashScreenData if nothing valid is left. canShowSplashAnimation separately throttles the
 * animation with a next-allowed time kept in HomeSharedPreference.
 */
package com.telvilia.mobile.domain.home.data.repository

import com.telvilia.mobile.common.data.sharedpref.CacheFileManager
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider
import com.telvilia.mobile.common.util.file.CurrentTimeProvider
import com.telvilia.mobile.common.util.schedulers.SchedulersProvider
import com.telvilia.mobile.domain.home.common.data.repository.SplashScreenRepository
import com.telvilia.mobile.domain.home.common.dto.CacheFileSet
import com.telvilia.mobile.domain.home.common.dto.SplashScreenData
import com.telvilia.mobile.domain.home.data.datasource.ImageCacheHandler
import com.telvilia.mobile.domain.home.data.datasource.SplashScreenRemoteDataSource
import com.telvilia.mobile.domain.home.data.sharedpref.HomeSharedPreference
import com.telvilia.mobile.platform.rds.theme.Theme

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class SplashScreenRepositoryImpl(
        private val homeSharedPreference: HomeSharedPreference,
        private val remoteDataSource: SplashScreenRemoteDataSource,
        private val imageCacheHandler: ImageCacheHandler,
        private val schedulersProvider: SchedulersProvider,
        private val timeProvider: CurrentTimeProvider,
        private val applicationThemeProvider: ApplicationThemeProvider,
        private val cacheFileManager: CacheFileManager
) : SplashScreenRepository {

    override fun getSplashScreenData(): Single<SplashScreenData> {
        // fromCallable defers the file read until subscription, so it runs on the io scheduler.
        return Single.fromCallable {
            loadValidSplashScreenData()
        }.subscribeOn(schedulersProvider.io())
    }

    override fun loadSplashScreenData(): Completable {
        return remoteDataSource.getData()
                .subscribeOn(schedulersProvider.io())
                .flatMapCompletable {
                    Completable.fromAction {
                        // Success data is cast to SplashScreenData, and a different type throws
                        // inside the Completable as its error. Any non-Success result clears the
                        // cache.
                        when (it) {
                            is RequestResult.Success<*> -> saveSplashScreenData(it.data as SplashScreenData)
                            else -> clearSplashCache()
                        }
                    }
                }
    }

    private fun loadValidSplashScreenData(): SplashScreenData {
        val time = timeProvider.getCurrentTimeMillis()
        // effective(time) is applied before the expiry check. A missing file, a null from
        // effective, or expired data all yield a default SplashScreenData().
        return cacheFileManager.loadObject(SplashScreenData::class.java, SPLASH_SCREEN_DATA)
                ?.effective(time)
                ?.takeIf { !it.isExpired(time) } ?: SplashScreenData()
    }

    private fun saveSplashScreenData(data: SplashScreenData) {
        val url = data.image?.url
        // Data is kept only if it has an image URL or an animation; with neither, the cache is
        // cleared. In the animation-only branch no main image is downloaded, but a pre-season
        // image still is.
        when {
            url.isNullOrEmpty() -> {
                val animation = data.animation
                if (animation != null) {
                    cacheFileManager.saveObject(SPLASH_SCREEN_DATA, data)
                    savePreSeasonImage(data)
                } else {
                    clearSplashCache()
                }
            }
            else -> {
                cacheFileManager.saveObject(SPLASH_SCREEN_DATA, data)
                saveImageByTheme(url, data.cacheFileSet)
                savePreSeasonImage(data)
            }
        }
    }

    /**
     * Removes the cached object and the fixed-name png and gif files for both the main and
     * pre-season images.
     */
    private fun clearSplashCache() {
        cacheFileManager.removeObject(SPLASH_SCREEN_DATA)
        imageCacheHandler.clearFile("ccm_splash_image.png")
        imageCacheHandler.clearFile("ccm_splash_image.gif")

        imageCacheHandler.clearFile("ccm_splash_pre_image.png")
        imageCacheHandler.clearFile("ccm_splash_pre_image.gif")
    }

    /**
     * Under RLUX every URL goes through saveFileByUrl, with the target chosen by extension. Other
     * themes use saveFileByUrl only for gif and saveImageFile for the rest. The ".gif" check is
     * case-sensitive, so ".GIF" takes the image path.
     */
    private fun saveImageByTheme(url: String, cacheFileSet: CacheFileSet) {
        when (applicationThemeProvider.getTheme()) {
            Theme.RLUX -> {
                val file = when {
                    url.endsWith(".gif") -> cacheFileSet.gif
                    else -> cacheFileSet.image
                }
                imageCacheHandler.saveFileByUrl(url, file)
            }
            else -> {
                when {
                    url.endsWith(".gif") -> imageCacheHandler.saveFileByUrl(url, cacheFileSet.gif)
                    else -> imageCacheHandler.saveImageFile(url, cacheFileSet.image)
                }
            }
        }
    }

    /**
     * Runs only when preSeason, its image and its URL are all non-null, saving to fixed pre-season
     * file names that clearSplashCache also removes.
     */
    private fun savePreSeasonImage(data: SplashScreenData) {
        data.preSeason
                ?.image
                ?.url
                ?.let {
                    saveImageByTheme(
                            it,
                            CacheFileSet(
                                    "ccm_splash_pre_image.png",
                                    "ccm_splash_pre_image.gif"
                            )
                    )
                }
    }

    /**
     * A null interval always allows the animation without touching the stored time. Otherwise it
     * is allowed once now reaches the stored time, and the next time then moves interval seconds
     * ahead. For example, interval 600 at now 1,000,000 ms stores 1,600,000. A positive answer
     * consumes the slot, so call this only when the animation will actually be shown.
     */
    override fun canShowSplashAnimation(interval: Long?): Boolean {
        if (interval == null) {
            return true
        }

        val currentTime = timeProvider.getCurrentTimeMillis()
        return if (currentTime >= homeSharedPreference.getSplashAnimationExposureNextTime()) {
            homeSharedPreference.setSplashAnimationExposureNextTime(currentTime + (interval * 1000))
            true
        } else {
            false
        }
    }

    companion object {
        const val SPLASH_SCREEN_DATA = "splashScreenData"
    }
}
