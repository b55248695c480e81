/*
 * Variant of the quoted-keyword search bar whose update also replaces the root background, and
 * which exposes its blue search button and a text colour setter. updateSearchText keeps the last
 * non-null keyword and chooses bold quoted or plain styling depending on whether a subtitle VO is
 * given, then applies the background. setSearchBarTextColor works separately from that call and
 * colours the keyword and both quote marks together.
 */
package com.telvilia.mobile.commonui.widget.searchbar

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.ViewUnfinishedCategorySearchBarBinding
import com.telvilia.mobile.rds.extension.bindTextViewDefaults
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class UnfinishedCategorySearchBar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewUnfinishedCategorySearchBarBinding = ViewUnfinishedCategorySearchBarBinding.inflate(LayoutInflater.from(context), this, true)
    private var keyword: String? = null

    /**
     * Updates searchBar keyword
     * If @param vo is not null, adds subtitle
     */
    fun updateSearchText(keyword: String?, vo: RdsTextViewVO?, background: Int) {
        // A null keyword leaves the stored one untouched, so such a call only restyles. After
        // ("shoes", vo, bg), a call with (null, null, bg) shows shoes in normal weight.
        if (keyword != null) { // prevent null value assigned
            this.keyword = keyword
        }

        if(vo != null){
            binding.keyword.text = this.keyword
            binding.keyword.setTypeface(null, Typeface.BOLD)

            val subtitle = binding.searchBarGuideText
            subtitle.bindTextViewDefaults(vo)

            setVisible(binding.searchBarKeywordLeftQuote)
            setVisible(binding.searchBarKeywordRightQuote)
        } else {
            // The placeholder string appears only while no keyword has ever been stored.
            binding.keyword.text = this.keyword ?: context.getString(R.string.msg_search_text06)

            binding.keyword.setTypeface(null, Typeface.NORMAL)

            setGone(binding.searchBarGuideText)
            setGone(binding.searchBarKeywordLeftQuote)
            setGone(binding.searchBarKeywordRightQuote)
        }

        binding.keyword.requestLayout()

        // The background Int is resolved through getDrawableSafely on every call, so callers pass
        // it each time even when only the text changes.
        binding.root.background = getDrawableSafely(context, background)
    }

    /**
     * Returns searchBar keyword textView container
     */
    fun getSearchBarText(): ConstraintLayout {
        return binding.searchBarTextContainer
    }

    /**
     * Returns searchBar button
     */
    fun getSearchButton(): FrameLayout {
        return binding.searchBarSearchButtonBlue
    }

    fun setSearchBarTextColor(color: Int) {
        // One resolved colour is shared by the keyword and both quotes so all three stay matched.
        val colorSafety = getColorSafely(context, color)
        binding.keyword.setTextColor(colorSafety)
        binding.searchBarKeywordRightQuote.setTextColor(colorSafety)
        binding.searchBarKeywordLeftQuote.setTextColor(colorSafety)
    }
}
