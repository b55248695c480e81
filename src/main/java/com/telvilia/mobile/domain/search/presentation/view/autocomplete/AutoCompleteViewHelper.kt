/*
 * Builds the filter and styled text used by autocomplete rows. createPreSelectedFilter turns a
 * recent keyword into a PreSelectedFilter. The two highlight functions split a keyword around the
 * typed text into three sized, colored pieces and add them to a caller-supplied SpannableBuilder.
 * The builder is not cleared first, so anything it already holds stays ahead of the new text.
 */
package com.telvilia.mobile.domain.search.presentation.view.autocomplete

import android.text.SpannableString
import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter
import com.telvilia.mobile.common.dto.search.PreSelectedFilterType
import com.telvilia.mobile.common.dto.search.SearchOption
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.search.common.dto.RecentKeywordWithCategoryVO
import com.telvilia.mobile.domain.search.util.RecentKeywordUtil

object AutoCompleteViewHelper {
    @JvmStatic
    fun createPreSelectedFilter(recentKeyword: RecentKeywordWithCategoryVO): PreSelectedFilter? {
        // A filter is built only when the recent keyword has both a value type and a filter value;
        // otherwise the result is null.
        if (recentKeyword.valueType != null && recentKeyword.filterValue != null) {
            val filter = PreSelectedFilter(PreSelectedFilterType.AUTO_COMPLETE_HEADER)
            filter.filter = RecentKeywordUtil.toFilterVO(recentKeyword)
            filter.newFilter = RecentKeywordUtil.toFilter(recentKeyword)
            filter.valueType = recentKeyword.valueType
            filter.categoryId = recentKeyword.categoryId
            filter.category = recentKeyword.categoryVO
            // A search option is attached only when the keyword has a search type. The hide-chip
            // flag is copied from the keyword's own preselected filter and defaults to false.
            recentKeyword.getSearchType()?.let {
                val searchOption = SearchOption().apply {
                    type = it
                    isHideSearchBarChip = recentKeyword.preSelectedFilter?.searchOption?.isHideSearchBarChip
                        ?: false
                }
                filter.searchOption = searchOption
            }
            return filter
        }

        return null
    }

    /**
     * These are color strings passed to appendSizedText. Matched text uses SECONDARY_TEXT and the
     * rest uses PRIMARY_TEXT.
     */
    private val PRIMARY_TEXT = "#212b36"
    private val SECONDARY_TEXT = "#637381"
    private const val DEFAULT_KEYWORD_SIZE = 16

    @JvmStatic
    fun highlightKeywordIgnoreCase(builder: SpannedUtil.SpannableBuilder, keyword: String?, typingKeyword: String?): SpannableString {
        // With no keyword or no typed text, the keyword is appended unstyled for matching.
        if (keyword.isNullOrEmpty() || typingKeyword.isNullOrEmpty()) {
            builder.appendSizedText(keyword, PRIMARY_TEXT, false, DEFAULT_KEYWORD_SIZE)
            return builder.makeString()
        }

        val typingKeywordLo = typingKeyword.lowercase()
        // The typed text is lowercased before it is searched for, and the keyword is searched as
        // given. For keyword "red shoes" and typed "Red", the match is at 0, giving the pieces "",
        // "red" and " shoes".
        val matchIndex = keyword.indexOf(typingKeywordLo)
        if (matchIndex >= 0) {
            val preKeyword = keyword.substring(0, matchIndex)
            val postKeyword = keyword.substring(matchIndex + typingKeywordLo.length, keyword.length)
            builder.appendSizedText(preKeyword, PRIMARY_TEXT, true, DEFAULT_KEYWORD_SIZE)
            // The middle piece is the lowercased typed text itself, not the matching slice of the
            // keyword.
            builder.appendSizedText(typingKeywordLo, SECONDARY_TEXT, false, DEFAULT_KEYWORD_SIZE)
            builder.appendSizedText(postKeyword, PRIMARY_TEXT, true, DEFAULT_KEYWORD_SIZE)
        } else {
            builder.appendSizedText(keyword, PRIMARY_TEXT, false, DEFAULT_KEYWORD_SIZE)
        }
        return builder.makeString()
    }

    @JvmStatic
    fun highlightKeyword(builder: SpannedUtil.SpannableBuilder, keyword: String?, typingKeyword: String?): SpannableString {
        if (!keyword.isNullOrEmpty() && !typingKeyword.isNullOrEmpty()) {
            // This match is case-sensitive. If either string is null or empty, nothing is appended
            // and the result is only what the builder already held.
            val matchIndex = keyword.indexOf(typingKeyword)

            if (matchIndex >= 0) {
                val preKeyword = keyword.substring(0, matchIndex)
                val postKeyword = keyword.substring(matchIndex + typingKeyword.length, keyword.length)
                builder.appendSizedText(preKeyword, PRIMARY_TEXT, true, DEFAULT_KEYWORD_SIZE)
                builder.appendSizedText(typingKeyword, SECONDARY_TEXT, false, DEFAULT_KEYWORD_SIZE)
                builder.appendSizedText(postKeyword, PRIMARY_TEXT, true, DEFAULT_KEYWORD_SIZE)
            } else {
                builder.appendSizedText(keyword, PRIMARY_TEXT, false, DEFAULT_KEYWORD_SIZE)
            }
        }

        return builder.makeString()
    }
}
