/*
 * Provides the dark-themed search bar at the top of the RLUX home, whose border, hint text and
 * logo colors follow a scroll rate. The init block sets the gradient background, the theme and a
 * transparent fill, then calls updateColor once. After that the ScrollDelegate caller drives
 * updateColor, which blends white toward blue-gray shades and redraws a tinted logo. bind hooks
 * taps on the bar and its edit text to open search home for the category and log the click, with a
 * caller-set schema replacing the default logger call.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.searchbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.landing.GlobalDispatcher
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.commonui.widget.header.TransparentGradientDrawable
import com.telvilia.mobile.domain.plp.R
import com.telvilia.mobile.domain.plp.databinding.RluxWidgetHomeSearchBarBinding
import com.telvilia.mobile.domain.plp.monitoring.logger.RluxHomeSearchBarLogger
import com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.ScrollDelegate
import com.telvilia.mobile.foundation.util.blendColors
import com.telvilia.mobile.logger.SchemaModel
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.setLogoImage
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.search.SearchBar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RluxHomeSearchBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ScrollDelegate {

    @Inject
    lateinit var globalDispatcher: GlobalDispatcher

    @Inject
    lateinit var logger: RluxHomeSearchBarLogger

    /**
     * When set through setCustomSearchClickLogging, this schema is logged on a tap in place of the
     * default logger call.
     */
    private var customSearchClickLogging: SchemaModel? = null

    private val binding: RluxWidgetHomeSearchBarBinding =
        RluxWidgetHomeSearchBarBinding.inflate(LayoutInflater.from(context), this)

    /**
     * -1 means unset, and applyLogoTint then falls back to 67 by 14 dp.
     */
    private var logoWidth: Int = -1
    private var logoHeight: Int = -1

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        background = TransparentGradientDrawable(
            gradientFirstColor = "#4D131516",
            gradientLastColor = "#00131516"
        )
        setPadding(
            0, context.dpToPxRounded(4), 0, context.dpToPxRounded(4)
        )
        orientation = VERTICAL
        binding.rdsSearchBar.applyTheme4(Theme.RLUX_DARK)
        binding.rdsSearchBar.setFillColor(getColorSafely(context, R.color.rds_transparent))
        // Gives the bar its border, hint and logo colors before any scroll event arrives; a logo
        // size set later is applied only at the next updateColor call.
        updateColor(1.0f)
    }

    /**
     * ### 검색창 클릭 시 동작
     * 렐룩스 서치바를 클릭하면 렐룩스 검색화면으로 라우팅한다.
     */
    fun bind(category: CategoryVO?) {
        setVisible()

        fun onSearchBarClick(view: View) {
            // category may be null and is passed unchanged to both navigation and the default
            // logger.
            globalDispatcher.moveToSearchHome2(context, category)
            val customLogging = customSearchClickLogging
            // The custom schema and the default logger are alternatives, so a tap logs only one of
            // the two.
            if (customLogging != null) {
                FluentLogger.createEventBuilder().withSchema(customLogging).log()
            } else {
                logger.logOnSearchBarClick(category?.id, category?.type, category?.name)
            }
        }

        val listener = View.OnClickListener(::onSearchBarClick)
        ClickHookDispatcher.setOnClickListener(binding.rdsSearchBar, listener)
        ClickHookDispatcher.setOnClickListener(binding.rdsSearchBar.editText, listener)
    }

    /**
     * ### 타겟뷰의 스크롤 비율에 따라 RluxHomeSearchBar의 색상을 변경한다.
     * - SearchBar 테두리 색상 변경
     * - 힌트 텍스트 색상 변경
     * - 로고 색상 변경
     */
    override fun updateColor(scrollingRate: Float) {
        val searchBar = binding.rdsSearchBar
        // All three colors come from the same scrollingRate, so they change together; hint and
        // logo share a blue-gray target while the border uses a different one.
        searchBar.setBorderColor(borderColor(scrollingRate))
        searchBar.setHintTextColor(hintColor(scrollingRate))
        searchBar.applyLogoTint(iconTint(scrollingRate))
    }

    @ColorInt
    private fun borderColor(scrolled: Float): Int {
        return blendColors(
            getColorSafely(context, R.color.rds_white),
            getColorSafely(context, R.color.rds_bluegray_600),
            scrolled
        )
    }

    @ColorInt
    private fun hintColor(scrolled: Float): Int {
        return blendColors(
            getColorSafely(context, R.color.rds_white),
            getColorSafely(context, R.color.rds_bluegray_400),
            scrolled
        )
    }

    @ColorInt
    private fun iconTint(scrolled: Float): Int {
        return blendColors(
            getColorSafely(context, R.color.rds_white),
            getColorSafely(context, R.color.rds_bluegray_400),
            scrolled
        )
    }

    /**
     * Loads a fresh logo drawable on each call and mutates it, so the tint does not change other
     * users of the same drawable resource.
     */
    private fun SearchBar.applyLogoTint(@ColorInt iconTintColor: Int) {
        // logo tint 설정
        ContextCompat.getDrawable(context, R.drawable.icon_rlux_logo)?.mutate()?.let { drawable ->
            DrawableCompat.setTint(drawable, iconTintColor)
            // Each side is checked on its own, and only a positive stored value is used; for
            // example, setLogoSize(0, 20) yields a 67 by 20 dp logo.
            val finalLogoWidth = if (logoWidth > 0) logoWidth else 67
            val finalLogoHeight = if (logoHeight > 0) logoHeight else 14
            setLogoImage(
                drawable,
                context.dpToPxRounded(finalLogoWidth),
                context.dpToPxRounded(finalLogoHeight)
            )
        }
    }

    /**
     * Exposes the inner SearchBar to code in the same module.
     */
    internal fun getSearchBar(): SearchBar = binding.rdsSearchBar

    /**
     * Stores the size in dp without redrawing; it takes effect when updateColor next calls
     * applyLogoTint.
     */
    fun setLogoSize(width: Int, height: Int) {
        this.logoWidth = width
        this.logoHeight = height
    }

    fun setCustomSearchClickLogging(customSearchClickLogging: SchemaModel) {
        this.customSearchClickLogging = customSearchClickLogging
    }

    companion object
}
