/*
 * Reads and updates the splash background color and image name held in IntroSharedDataStore,
 * turning a ThemeInfoVO into stored values.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.data.repository

import com.telvilia.mobile.common.dto.widget.ThemeInfoVO
import com.telvilia.mobile.domain.startup.splash.model.source.IntroSharedDataStore
import com.telvilia.mobile.domain.startup.splash.mvvm.domain.SplashTheme

/**
 * [SplashThemeRepository] 구현체.
 * [IntroSharedDataStore] 에 위임한다.
 */
class SplashThemeRepositoryImpl(private val introSharedDataStore: IntroSharedDataStore) : SplashThemeRepository {
    override fun getTheme(): SplashTheme =
        SplashTheme(
            introSharedDataStore.splashBackgroundColor,
            introSharedDataStore.splashImgName
        )

    override fun updateTheme(themeInfo: ThemeInfoVO) {
        val url = themeInfo.getSplashImageUrl()
        val color = themeInfo.splashBackgroundColor

        // A missing or empty URL clears the stored image info and leaves the color untouched.
        if (url.isNullOrEmpty()) {
            introSharedDataStore.clearSplashImageInfo()
            return
        }

        // 색상이 null 또는 빈 값이면 빈 문자열로 저장.
        introSharedDataStore.splashBackgroundColor = if (color.isNullOrEmpty()) "" else color

        // 이미지 URL 해시와 이전 저장된 이미지 이름이 같으면 갱신 생략.
        if (introSharedDataStore.splashImgName == url.hashCode().toString()) {
            // The color was already saved above, so a color-only change takes effect even when the
            // image update is skipped.
            return
        }
        introSharedDataStore.updateSplashImage(url)
    }

    override fun clearSplashUiInfo() {
        // Only the image name is reset and the color stays stored. An empty name never equals a
        // hashCode string, so the next updateTheme with a URL updates the image.
        introSharedDataStore.splashImgName = ""
    }
}
