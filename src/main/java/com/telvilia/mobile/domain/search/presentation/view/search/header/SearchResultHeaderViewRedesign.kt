/*
 * Renders the header above search results, switching among several sections for the given header
 * view state. Callers hand a SearchResultHeaderViewState to setHeaderViewState, which first hides
 * every section and then lets one bind method fill and show the sections for that state. The
 * recommended-results state has two variants chosen by theme, and each builds its own styled
 * message text. Click and change listeners are wired once onto child views. The empty-view
 * listener is told each time a no-results message is built from the keyword and filters.
 */
package com.telvilia.mobile.domain.search.presentation.view.search.header

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.MarginLayoutParamsCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.domainmodel.search.FilterUtils
import com.telvilia.mobile.common.dto.widget.BannerEntity
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.domain.search.databinding.CommonViewItemHeaderSearchRedesignBinding
import com.telvilia.mobile.domain.search.presentation.view.widget.userpreferences.UserPreferenceToggleView
import com.telvilia.mobile.domain.search.presentation.viewstate.SearchResultHeaderViewState
import com.telvilia.mobile.domain.search.presentation.viewstate.SearchResultHeaderViewState.NoResultsInCategoryViewState
import com.telvilia.mobile.domain.search.presentation.viewstate.SearchResultHeaderViewState.RecommendedResultsViewState
import com.telvilia.mobile.domain.search.presentation.viewstate.SearchResultHeaderViewState.ResultsByAccuracyViewState
import com.telvilia.mobile.domain.search.presentation.viewstate.SearchResultHeaderViewState.ResultsByDefaultViewState
import com.telvilia.mobile.domain.search.presentation.viewstate.SearchResultHeaderViewState.ResultsByRelevanceViewState
import com.telvilia.mobile.domain.search.util.IgnoreInGeneratedCoverageReport
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonStyleBuilder
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.setStyles
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.VisibilityOption
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.parts.util.getColorSafely

/**
 * The header is a full-width LinearLayout whose children come from an inflated binding; each
 * setHeaderViewState call resets and rebinds them, so no section state carries over from the
 * previous call.
 */
@IgnoreInGeneratedCoverageReport
@SuppressLint("ResourceType")
class SearchResultHeaderViewRedesign @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), SearchResultHeaderViewInterface {

    /**
     * Set by setEmptyViewListener and may stay null, in which case the exposure notifications in
     * the recommended-results binds are skipped.
     */
    private var emptyViewListener: EmptyViewListener? = null
    /**
     * Inflating with this view as the root attaches the layout's children directly to this
     * LinearLayout, and the binding is made from that result.
     */
    private val headerBinding: CommonViewItemHeaderSearchRedesignBinding = CommonViewItemHeaderSearchRedesignBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.common_view_item_header_search_redesign, this)
    )
    /**
     * Resolved once, on first use in bindRecommendedResults, and then cached for the life of the
     * view.
     */
    private val primaryBlackColor: Lazy<String> = lazy { context.resolvePrimaryBlackColor() }
    private val primaryBlueColor: Lazy<String> = lazy { context.resolvePrimaryBlueColor() }
    private val primaryBlackStringColor: String
        get() = primaryBlackColor.value
    private val primaryBlueStringColor: String
        get() = primaryBlueColor.value

    /**
     * Shows and binds the banner when one is given and sends its exposure log each time this runs;
     * a null banner only hides the view.
     */
    private fun updateMessageBox(messageBox: BannerEntity?) {
        if (messageBox != null) {
            headerBinding.messageboxView.setVisible(true)
            headerBinding.messageboxView.bindMessageBox(messageBox)
            ComponentLogFacade.sendExposureLogs(messageBox.loggingVO)
        } else {
            headerBinding.messageboxView.setVisible(false)
        }
    }

    /**
     * RLUX dividers use the darker blue-gray color and all others use the light gray, so each bind
     * passes its theme flag here.
     */
    private fun setDividerColor(view: View, isRlux: Boolean) {
        view.setBackgroundColor(
                if (isRlux) context.resources.getColor(R.color.rds_bluegray_1000, null)
                else context.resources.getColor(R.color.rds_gray_300, null)
        )
    }

    /**
     * Hides every section that a bind method may show, so setHeaderViewState starts from a blank
     * header; the user-preferences layout is not hidden here because it is rebound on every state.
     */
    private fun hideAllSections() {
        headerBinding.noResultGeneralSection.root.setVisible(false)
        headerBinding.noResultGeneralSectionRlux.root.setVisible(false)
        headerBinding.allResultsByAccuracyLayout.root.setVisible(false)
        headerBinding.recommendListTitleLayout.root.setVisible(false)
        headerBinding.noResultMessageLayout.root.setVisible(false)
        headerBinding.messageboxView.setVisible(false)
    }

    /**
     * Colors the whole message gray, then restyles the quoted keyword and, if present, the joined
     * filter names.
     */
    private fun buildNoResultsSpannable(keyword: String?, selectedFilterList: List<*>): Spannable =
            context.getColorSafely(R.color.rds_gray_800).let { textColor ->
                context.getColorSafely(R.color.rds_blue_600).let { highlightColor ->
                    val filterNames = selectedFilterList.joinFilterNames()
                    // An empty filter list gives a null name string, and an empty joined string
                    // also counts as no filters, so either picks the keyword-only message.
                    val messageText = if (filterNames.isNullOrEmpty().not()) {
                        context.getString(R.string.msg_no_search_result_for_keyword_with_filter)
                                .format(keyword, filterNames)
                    } else {
                        context.getString(R.string.msg_no_search_result_for_keyword)
                                .format(keyword)
                    }
                    // The keyword is found only if the formatted message contains it wrapped in
                    // single quotes; otherwise indexOf returns -1 and the keyword spans are
                    // skipped.
                    val quotedKeyword = "'".plus(keyword).plus("'")
                    val keywordStartIndex = messageText.indexOf(quotedKeyword)
                    val keywordEndIndex = keywordStartIndex + quotedKeyword.length
                    // With filters the keyword stays gray while the filter names take the blue
                    // highlight; without filters the keyword itself is blue. Example: keyword
                    // "shoes" and no filters gives a bold blue "'shoes'" in gray text.
                    val coloredTextColor = if (!filterNames.isNullOrEmpty()) textColor else highlightColor
                    val filterStartIndex = if (!filterNames.isNullOrEmpty()) messageText.indexOf(filterNames) else -1
                    val filterEndIndex = if (!filterNames.isNullOrEmpty()) filterStartIndex + filterNames.length else -1
                    SpannableString(messageText).apply {
                        // The base span covers the full text and is added first, so the narrower
                        // spans added after it take effect on their ranges.
                        setSpan(
                                ForegroundColorSpan(textColor),
                                0,
                                this.length,
                                Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        if (keywordStartIndex > -1) {
                            setSpan(
                                    ForegroundColorSpan(coloredTextColor),
                                    keywordStartIndex,
                                    keywordEndIndex,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            setSpan(
                                    StyleSpan(Typeface.BOLD),
                                    keywordStartIndex,
                                    keywordEndIndex,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        // Only set when filter names were found in the message; filterStartIndex
                        // stays -1 when there are no filters.
                        if (filterStartIndex > -1) {
                            setSpan(
                                    ForegroundColorSpan(highlightColor),
                                    filterStartIndex,
                                    filterEndIndex,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                }
            }

    /**
     * Builds the RLUX message from the bold quoted keyword and two message strings, all in the
     * given hex color; with filters, a bold line of the joined filter names sits between them on
     * separate lines.
     */
    private fun buildSearchMessageSpannable(
            keyword: String?,
            appliedFilters: List<*>,
            highlightHex: String
    ): Spannable {
        val quotedKeyword = "'".plus(keyword).plus("'")
        val msgSearchText02 = context.getString(R.string.msg_search_text02)
        val msgSearchText03 = context.getString(R.string.msg_search_text03_rlux)
        return if (appliedFilters.isNotEmpty()) {
            SpannedUtil.SpannableBuilder(context)
                    .appendText(quotedKeyword, highlightHex, true)
                    .appendText(msgSearchText02, highlightHex, false)
                    .appendNewline()
                    .appendText(appliedFilters.joinFilterNames(), highlightHex, true)
                    .appendNewline()
                    .appendText(msgSearchText03, highlightHex, false)
                    .build()
        } else {
            SpannedUtil.SpannableBuilder(context)
                    .appendText(quotedKeyword, highlightHex, true)
                    .appendText(msgSearchText02, highlightHex, false)
                    .appendNewline()
                    .appendText(msgSearchText03, highlightHex, false)
                    .build()
        }
    }

    /**
     * Message for the no-results-in-category state: category text, the bold quoted keyword, a
     * space, then the no-match text, all with no explicit color.
     */
    private fun buildNoCategoryResultsMessage(keyword: String): Spannable = SpannedUtil.SpannableBuilder(context)
            .appendText(context.getString(R.string.results_of_all_category), null, false)
            .appendText("'".plus(keyword).plus("'"), null, true)
            .appendSpace()
            .appendText(context.getString(R.string.there_is_no_products_that_matched_category), null, false)
            .build()

    /**
     * Returns null for an empty list, so callers must treat null as no filters; otherwise the
     * selected titles are joined with a comma and space.
     */
    private fun List<*>.joinFilterNames(): String? =
            if (this.isNotEmpty()) {
                FilterUtils.joinSelectedTitlesWith(this, ", ")
            } else null

    /**
     * The message section is shown only when filterName is non-null, and that value fills the
     * keyword slot of the message; the divider color is set either way.
     */
    private fun bindNoResultsInCategory(state: NoResultsInCategoryViewState) {
        state.filterName?.let {
            headerBinding.noResultMessageLayout.root.setVisible(true)
            headerBinding.noResultMessageLayout.messageText.text = buildNoCategoryResultsMessage(it)
        }
        val isRlux = state.searchTheme?.isRLUXTheme() == true
        setDividerColor(headerBinding.noResultMessageLayout.divider, isRlux)
    }

    /**
     * Default-theme recommended results: title with 10dp vertical padding, bottom divider shown,
     * and only the default no-result section visible.
     */
    private fun bindRecommendedResults(state: RecommendedResultsViewState) {
        setDividerColor(headerBinding.recommendListTitleLayout.topDivider, false)
        headerBinding.recommendListTitleLayout.titleText.apply {
            val tenDp = Dp.toPixels(10, context)
            setPadding(paddingLeft, tenDp, paddingRight, tenDp)
            text = context.getString(R.string.str_coupang_recommend_deal)
            setTextColor(context.getColor(R.color.rds_gray_900))
        }
        headerBinding.recommendListTitleLayout.bottomDivider.setVisible(true)
        headerBinding.noResultGeneralSectionRlux.root.setVisible(false)
        headerBinding.noResultGeneralSection.root.setVisible(true)
        headerBinding.recommendListTitleLayout.root.setVisible(true)

        updateMessageBox(state.messageBox)

        // A server-supplied message replaces the built text, hides the reset button and does not
        // notify the empty-view listener.
        if (!state.noResultMessage.isNullOrEmpty()) {
            headerBinding.noResultGeneralSection.resetFilterButton.setVisible(false)
            headerBinding.noResultGeneralSection.descriptionText.text =
                    SpannedUtil.createTextSpannable(context, state.noResultMessage, primaryBlackStringColor, false)
        } else {
            // The reset button shows if any filter is selected or the scheme filter reports
            // filters.
            val hasActiveFilters = state.selectedFilterList.isNotEmpty() ||
                    state.schemeSearchFilter?.hasFilters() == true
            headerBinding.noResultGeneralSection.resetFilterButton.setVisible(hasActiveFilters)
            headerBinding.noResultGeneralSection.descriptionText.text = buildNoResultsSpannable(
                    state.keyword,
                    state.selectedFilterList
            )
            // Notified only when the keyword-based message was built, with the same keyword and
            // filter list used for it.
            emptyViewListener?.onExposed(state.keyword, state.selectedFilterList)
        }
    }

    /**
     * RLUX variant of bindRecommendedResults: 16dp title padding, no bottom divider, and the RLUX
     * no-result section shown instead of the default one.
     */
    private fun bindRluxRecommendedResults(state: RecommendedResultsViewState) {
        setDividerColor(headerBinding.recommendListTitleLayout.topDivider, true)
        headerBinding.recommendListTitleLayout.titleText.apply {
            val sixteenDp = Dp.toPixels(16, context)
            setPadding(paddingLeft, sixteenDp, paddingRight, sixteenDp)
            text = context.getString(R.string.str_coupang_recommend_deal_rlux)
            setTextColor(context.getColor(R.color.rds_bluegray_1000))
        }
        headerBinding.recommendListTitleLayout.bottomDivider.setVisible(false)
        headerBinding.noResultGeneralSectionRlux.root.setVisible(true)
        // The RLUX reset button uses the RLUX theme; its visibility is then set through button
        // styles rather than setVisible.
        headerBinding.noResultGeneralSectionRlux.resetFilterButton.applyTheme(Theme.RLUX)
        headerBinding.noResultGeneralSection.root.setVisible(false)
        headerBinding.recommendListTitleLayout.root.setVisible(true)

        updateMessageBox(state.messageBox)

        // RGB part of the color as "#RRGGBB"
        val highlightHex = String.format("#%06X", context.getColor(R.color.rds_bluegray_1000) and 0xffffff)
        // Same split as the default variant: a given message hides the reset button and skips the
        // listener, while otherwise the button follows the active filters.
        if (!state.noResultMessage.isNullOrEmpty()) {
            headerBinding.noResultGeneralSectionRlux.resetFilterButton.component.setStyles {
                applyGoneVisibility()
            }
            headerBinding.noResultGeneralSectionRlux.descriptionText.text =
                    SpannedUtil.createTextSpannable(context, state.noResultMessage, highlightHex, false)
        } else {
            val hasActiveFilters = state.selectedFilterList.isNotEmpty() ||
                    state.schemeSearchFilter?.hasFilters() == true
            headerBinding.noResultGeneralSectionRlux.resetFilterButton.component.setStyles {
                applyVisibility(hasActiveFilters)
            }
            headerBinding.noResultGeneralSectionRlux.descriptionText.text = buildSearchMessageSpannable(
                    state.keyword,
                    state.selectedFilterList,
                    highlightHex
            )
            emptyViewListener?.onExposed(state.keyword, state.selectedFilterList)
        }
    }

    /**
     * Shows the show-all-results toggle checked to match the state, and applies the RLUX or
     * default theme to it and to its divider.
     */
    private fun bindResultsByAccuracy(state: ResultsByAccuracyViewState) {
        headerBinding.allResultsByAccuracyLayout.root.setVisible(true)
        headerBinding.allResultsByAccuracyLayout.showAllResultsCheck.setChecked(state.showAllResults)
        val isRlux = state.searchTheme?.isRLUXTheme() == true
        setDividerColor(headerBinding.allResultsByAccuracyLayout.divider, isRlux)
        // Only RLUX overrides the text colors; the default theme keeps whatever colors the layout
        // defines.
        if (isRlux) {
            headerBinding.allResultsByAccuracyLayout.showAllResultsDescriptionText.setTextColor(
                    context.getColorSafely(R.color.rds_bluegray_1000)
            )
            headerBinding.allResultsByAccuracyLayout.showAllResultsCheck.setTextColor(
                    context.getColorSafely(R.color.rds_bluegray_1000)
            )
        }
        headerBinding.allResultsByAccuracyLayout.showAllResultsCheck.applyTheme(
                if (isRlux) Theme.RLUX else Theme.COUPANG
        )
    }

    /**
     * Used for the relevance state; shows the fixed price-sort message in the shared message
     * section.
     */
    private fun bindPriceSortMessage() {
        headerBinding.noResultMessageLayout.root.setVisible(true)
        headerBinding.noResultMessageLayout.messageText.text = context.getString(R.string.str_price_sort_message)
    }

    /**
     * After the normal measure, caps the show-all checkbox at half of the width left after the
     * description's start margin and the checkbox's end margin. Example: a 1080px width with
     * margins 48 and 48 gives (1080 - 96) / 2 = 492px.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Margins count as 0 when a child's layout params carry no margins.
        val allResultsDescMarginStart = headerBinding.allResultsByAccuracyLayout.showAllResultsDescriptionText.layoutParams.let {
            if (it is ViewGroup.MarginLayoutParams) MarginLayoutParamsCompat.getMarginStart(it) else 0
        }
        val allResultsDescMarginEnd = headerBinding.allResultsByAccuracyLayout.showAllResultsCheck.layoutParams.let {
            if (it is ViewGroup.MarginLayoutParams) MarginLayoutParamsCompat.getMarginEnd(it) else 0
        }
        headerBinding.allResultsByAccuracyLayout.showAllResultsCheck.maxWidth =
                (measuredWidth - (allResultsDescMarginStart + allResultsDescMarginEnd)) / 2
    }

    init {
        // Fills the parent's width and wraps its content height, whatever layout params the
        // creator would otherwise assign.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    override fun setEmptyViewListener(listener: EmptyViewListener) {
        emptyViewListener = listener
    }

    /**
     * Every state goes through a full hide, at most one bind, and then the user-preference bind,
     * so the sections shown match only the latest state.
     */
    override fun setHeaderViewState(state: SearchResultHeaderViewState) {
        hideAllSections()
        when (state) {
            is ResultsByRelevanceViewState -> bindPriceSortMessage()
            is NoResultsInCategoryViewState -> bindNoResultsInCategory(state)
            is ResultsByAccuracyViewState -> bindResultsByAccuracy(state)
            is RecommendedResultsViewState -> {
                // A null theme counts as not RLUX and uses the default binding.
                if (state.searchTheme?.isRLUXTheme() == true) {
                    bindRluxRecommendedResults(state)
                } else {
                    bindRecommendedResults(state)
                }
            }
            is ResultsByDefaultViewState -> { /*noop*/
            }
        }
        // Runs for every state, including the default state that binds nothing else.
        headerBinding.userPreferencesLayout.bindUserPreferences(state.userPreferences)
    }

    /**
     * The same listener goes on both reset buttons because only one of the two no-result sections
     * is shown for a given theme.
     */
    override fun setResetFilterClickListener(listener: OnClickListener?) {
        ClickHookDispatcher.setOnClickListener(headerBinding.noResultGeneralSection.resetFilterButton, listener)
        ClickHookDispatcher.setOnClickListener(headerBinding.noResultGeneralSectionRlux.resetFilterButton, listener)
    }

    /**
     * Routed through ClickHookDispatcher like the reset buttons; a null listener is passed on as
     * it is.
     */
    override fun setShowAllResultsListener(listener: OnClickListener?) {
        ClickHookDispatcher.setOnClickListener(headerBinding.allResultsByAccuracyLayout.showAllResultsCheck, listener)
    }

    override fun setUserPreferenceChangeListener(onChangeListener: UserPreferenceToggleView.OnChangeListener) {
        headerBinding.userPreferencesLayout.setOnChangeListener(onChangeListener)
    }

    /**
     * Exposes this view so callers working through the interface can add it to a layout.
     */
    override fun getView(): View {
        return this
    }

    companion object {
        /**
         * Reads the color resource through getString, giving a string value that is then passed
         * where the spannable helpers take a color string.
         */
        private fun Context.resolvePrimaryBlackColor(): String =
                getString(com.telvilia.mobile.design.R.color.primary_black_text_01)

        private fun Context.resolvePrimaryBlueColor(): String =
                getString(com.telvilia.mobile.design.R.color.primary_blue_01)

        private fun ButtonStyleBuilder.applyGoneVisibility() {
            setVisibility(VisibilityOption.GONE)
        }

        /**
         * Maps the flag to VISIBLE or GONE, so a hidden reset button takes no space.
         */
        private fun ButtonStyleBuilder.applyVisibility(visible: Boolean) {
            if (visible) {
                setVisibility(VisibilityOption.VISIBLE)
            } else {
                setVisibility(VisibilityOption.GONE)
            }
        }
    }
}
