/*
 * Custom search bar view that inflates its own layout and shows either a bold, quoted keyword with
 * a subtitle or a plain keyword line. updateSearchText is the single entry point. It remembers the
 * last non-null keyword between calls, so later calls can switch the styling without passing the
 * keyword again. searchBarTextContainer exposes the text container so callers can attach behaviour
 * to it.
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
import com.telvilia.mobile.commonui.databinding.ViewStyleableSearchBarBinding
import com.telvilia.mobile.rds.extension.bindTextViewDefaults
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class StyleableSearchBar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewStyleableSearchBarBinding = ViewStyleableSearchBarBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Last non-null keyword passed to updateSearchText; it stays null until one arrives, and the
     * text views read it rather than the raw argument.
     */
    private var keyword: String? = null

    /**
     * Updates searchBar keyword
     * If @param vo is not null, adds subtitle
     */
    fun updateSearchText(keyword: String?, vo: RdsTextViewVO?) {
        binding.keyword.setText(context.getString(R.string.msg_search_text06))

        if (keyword != null) { // prevent null value assigned
            this.keyword = keyword
        }

        // With a subtitle VO the stored keyword is shown bold between the quote views. For
        // example, updateSearchText("shoes", vo) followed by updateSearchText(null, vo) still
        // shows shoes in bold.
        if(vo != null){
            binding.keyword.text = this.keyword
            binding.keyword.setTypeface(null, Typeface.BOLD)

            val subtitle = binding.searchBarGuideText
            subtitle.bindTextViewDefaults(vo)

            setVisible(binding.searchBarKeywordLeftQuote)
            setVisible(binding.searchBarKeywordRightQuote)
        } else {
            // Without a VO, a stored keyword wins over the placeholder string. The subtitle and
            // both quotes are set gone, so the bar returns to its plain state after a styled call.
            binding.keyword.text = this.keyword ?: context.getString(R.string.msg_search_text06)

            binding.keyword.setTypeface(null, Typeface.NORMAL)

            setGone(binding.searchBarGuideText)
            setGone(binding.searchBarKeywordLeftQuote)
            setGone(binding.searchBarKeywordRightQuote)
        }

        binding.keyword.requestLayout()
    }

    /**
     * Returns searchBar keyword textView container
     */
    val searchBarTextContainer: ConstraintLayout
        get() = binding.searchBarTextContainer
}
