/*
 * Derives a Context whose font scale is set to one of two preset values when either font A/B flag
 * is on. create copies the current configuration and picks LEVEL_5's value when the provider's
 * level is at or above LEVEL_4, otherwise LEVEL_3's value. It then returns a configuration context
 * built from the copy. With both flags off, the passed context is returned untouched.
 */
package com.telvilia.mobile.business.ecommerce.payment.config

import android.content.Context
import android.content.res.Configuration
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.common.util.FontScaleInfoProviderImpl
import com.telvilia.mobile.paybox.foundation.config.FontScaledContextFactory

/**
 * [FontScaledContextFactory]의 구현체.
 * Common 라인의 [FontScaleInfoProvider]를 사용하여 폰트 설정을 적용합니다.
 */
class FontScaledContextFactoryImpl(
    private val fontScaleInfoProvider: FontScaleInfoProvider
) : FontScaledContextFactory {

    override fun create(context: Context): Context {
        // 폰트 대응(ABTest) 활성화 여부는 CommonABTestMap에서 확인
        if (!CommonABTestMap.isFontScaleEnabled() && !CommonABTestMap.isLargeFontEnabled()) {
            return context
        }

        // Copying the configuration leaves the original context's resources unchanged, so only the
        // derived context sees the new font scale.
        val configuration = Configuration(context.resources.configuration).apply {
            // Only two scales can result: a level exactly at LEVEL_4 gets LEVEL_5's value, and
            // every level below it gets LEVEL_3's value.
            fontScale = if (fontScaleInfoProvider.getFontScaleLevel() >= FontScaleInfoProviderImpl.FontScaleLevel.LEVEL_4.level) {
                FontScaleInfoProviderImpl.FontScaleLevel.LEVEL_5.value
            } else {
                FontScaleInfoProviderImpl.FontScaleLevel.LEVEL_3.value
            }
        }

        // This returns a new Context, so callers must use the returned one rather than the passed
        // one to see the scale.
        return context.createConfigurationContext(configuration)
    }
}
