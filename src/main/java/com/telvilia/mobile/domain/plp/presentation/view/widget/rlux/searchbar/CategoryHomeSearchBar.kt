/*
 * Shows the category home search bar. bind makes it visible, paints a gradient header background
 * using the category's header color, themes the bar with a transparent fill and white border and
 * icons, and sets the header placeholder as hint text. A tap on the bar or on its edit text opens
 * search home for the category through the injected GlobalDispatcher. It then logs a top search
 * click carrying the parent screen name, the category id and the premium flag.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.searchbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.landing.GlobalDispatcher
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.commonui.gnb.schema.GnbTopSearchClick
import com.telvilia.mobile.commonui.widget.header.TransparentGradientDrawable
import com.telvilia.mobile.domain.plp.R
import com.telvilia.mobile.domain.plp.databinding.PlpViewCategoryHomeSearchBarBinding
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.openplatform.adapter.toSpannable
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.setVisible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CategoryHomeSearchBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Injected by Hilt; because it is lateinit, reading it before injection throws.
     */
    @Inject
    lateinit var globalDispatcher: GlobalDispatcher

    private val binding: PlpViewCategoryHomeSearchBarBinding =
        PlpViewCategoryHomeSearchBarBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Gives 4dp of padding above and below and none at the sides.
        val padding = context.dpToPxRounded(4)
        setPadding(0, padding, 0, padding)
        orientation = VERTICAL
    }

    fun bind(category: CategoryVO, parentScreen: String) {
        setVisible()

        // Header 배경
        background = TransparentGradientDrawable(
            gradientFirstColor = "#4D131516",
            gradientLastColor = "#00131516",
            backgroundColor = category.header?.backgroundColor,
        )

        // 커스텀 서치바 테마를 적용한다.
        val searchBar = binding.searchBar
        searchBar.applyTheme4(Theme.COUPANG)
        searchBar.setFillColor(getColorSafely(searchBar.context, R.color.rds_transparent))
        searchBar.setBorderColor(getColorSafely(searchBar.context, R.color.rds_white))
        searchBar.setIconTint(getColorSafely(searchBar.context, R.color.rds_white))

        // 검색어 설정
        category.header?.searchBarPlaceholder?.let { placeholder ->
            binding.searchBar.setHintText(placeholder.toSpannable(context))
        }

        // 서치바 클릭 시 랜딩
        fun onSearchClick(view: View) {
            // Navigation runs before logging, so the click is logged only if moveToSearchHome2
            // returns without throwing.
            globalDispatcher.moveToSearchHome2(context, category)
            logSearchClick(category, parentScreen)
        }

        val listener = View.OnClickListener(::onSearchClick)
        ClickHookDispatcher.setOnClickListener(binding.searchBar, listener)
        // The edit text gets the same listener, so a tap on the input area also navigates instead
        // of only focusing the field.
        ClickHookDispatcher.setOnClickListener(binding.searchBar.editText, listener)
    }

    private fun logSearchClick(category: CategoryVO?, parentViewName: String) {
        // The builder starts in the GNB domain with the parent view name; category id and premium
        // flag are added only when a category is present.
        val builder = GnbTopSearchClick.Builder(GnbTopSearchClick.Domain.GNB, null, false, 0L)
            .setParentView(parentViewName)
        category?.let {
            builder.setCategoryId(it.id)
            builder.setPremiumCategory(it.premiumCategory)
        }
        val click = builder.build()
        FluentLogger.createEventBuilder().withSchema(click).log()
    }
}
