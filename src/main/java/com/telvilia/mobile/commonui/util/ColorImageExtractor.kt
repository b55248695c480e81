package com.telvilia.mobile.commonui.util

import android.graphics.Bitmap
import android.util.LruCache
import androidx.core.graphics.ColorUtils
import androidx.palette.graphics.Palette

/**
 *  Palette 라이브러리 기반으로 주요 색상을 추출한다.
 *  - 비동기 처리 : onReady 콜백을 통해 결과를 전달
 *  - 후보 색상 필터링 : 배경과 구분이 어려운 색상 제거
 *  - 컨텐츠 밀집 영역 기반 색상 추출
 */
object ColorImageExtractor {
    private const val TOP_REGION_RATIO = 0.2f       // 컨텐츠 밀집 영역 비율. 상단 20%만 읽도록 설정
    private const val MAXIMUM_COLOR_COUNT = 16     // 추출할 최대 색상 수
    private const val RESIZE_BITMAP_AREA = 150 * 150      // 비트맵 색상 분석 전용 리사이즈 가로세로 사이즈 곱이하.
    private const val WHITE_MAX_LIGHTNESS = 0.95f   // 흰색 배경 색상 제거
    private const val IMAGE_CACHE_SIZE = 30         // 색상 이미지 캐시 사이즈

    private val cache: LruCache<String, Int> = LruCache(IMAGE_CACHE_SIZE)

    fun extractColor(
        key: String?,
        bitmap: Bitmap,
        options: Options = Options(),
        onReady: (Int) -> Unit,
    ) {
        // A cache hit calls onReady at once on the caller's thread and skips Palette. A null key
        // never reads or writes the cache.
        key?.let { cache.get(key)?.run { onReady(this); return } }

        // 거의 흰색에 가까운 색상 제외
        val filter = Palette.Filter { _, hsl -> hsl[2] < WHITE_MAX_LIGHTNESS }

        val builder = Palette.from(bitmap)
            .maximumColorCount(options.maximumColorCount)
            .resizeBitmapArea(RESIZE_BITMAP_AREA)
            .clearFilters()
            .addFilter(filter)

        if (options.useRegion) {
            // coerceAtLeast(1) keeps the region from being empty on very short bitmaps. For
            // example, a height of 4 × 0.2 = 0.8 truncates to 0 and is raised to 1.
            val regionHeight = (bitmap.height * options.regionTopRatio).toInt().coerceAtLeast(1)
            builder.setRegion(0, 0, bitmap.width, regionHeight)
        }

        val fallback = options.fallbackColor

        // Results arrive through Palette's asynchronous callback. The cache stores the adjusted
        // colour, so a later hit returns the same value without adjusting again.
        builder.generate { palette ->
            var color = palette?.getDominantColor(fallback) ?: fallback
            color = color.adjustColor(fallback)

            key?.let { cache.put(key, color) }
            onReady(color)
        }
    }

    // 색상 조정 로직
    // - 검정색 배경 처리 : 너무 어두운 색은 아예 다른 색상으로 변환
    // - 회색배경 처리 : 회색 배경은 채도를 높여서 회색이 돋보이지 않도록...
    fun Int.adjustColor(fallback: Int): Int {
        var adjustedColor = this
        val hsl = FloatArray(3)
        ColorUtils.colorToHSL(adjustedColor, hsl)

        val lightness = hsl[2]
        // 너무 어두운 색상 처리
        if (lightness <= 0.03f) return fallback

        // 채도가 낮은 색상 채도 개선
        val darkColorSaturationImprovement = hsl[1].let { saturation ->
            if (saturation < 0.2f) {
                // Saturation below 0.2 is raised to 0.2, and 0.2–0.3 becomes 0.4. For example, 0.1
                // → 0.2 and 0.25 → 0.4.
                0.2f
            } else if (saturation in 0.2f..0.3f) {
                0.4f
            } else {
                saturation
            }
        }
        hsl[1] = darkColorSaturationImprovement

        // 밝기가 0.9~0.96 범위를 벗어나면 0.94로 조정
        if (lightness !in 0.9f..0.96f) hsl[2] = 0.94f

        // The result always has lightness in 0.9..0.96. For example, 0.5 → 0.94, while 0.92 is
        // kept.
        adjustedColor = ColorUtils.HSLToColor(hsl)

        return adjustedColor
    }

    data class Options(
        val regionTopRatio: Float = TOP_REGION_RATIO,
        val maximumColorCount: Int = MAXIMUM_COLOR_COUNT,
        val useRegion: Boolean = true,
        val fallbackColor: Int = -0xa0a0b
    )
}
