/*
 * Search bar view that inflates a fixed layout in init and looks up its text view and search
 * button lazily on first use. bind fills the text from an optional VO, falling back to a
 * placeholder string. It then routes taps on the button and on the text to the supplied listener
 * through ClickHookDispatcher.
 */
package com.telvilia.mobile.commonui.widget.searchbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.rds.extension.bindTextViewDefaults
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.bindClickAction

class UnfinishedIntentQuerySearchBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The lazy lookup defers findViewById until bind first reads the view. Property initializers
     * run before the init block below, so an eager lookup here would run before the layout is
     * inflated.
     */
    private val searchBarTextViewLazy = lazy {
        findSearchBarTextView()
    }

    private val searchBarTextView: AppCompatTextView
        get() = searchBarTextViewLazy.value

    private fun findSearchBarTextView(): AppCompatTextView {
        return findViewById(R.id.uiq_search_bar_text)
    }

    private val searchButtonLazy = lazy {
        findSearchButton()
    }

    private val searchButton: ImageView
        get() = searchButtonLazy.value

    private fun findSearchButton(): ImageView {
        return findViewById(R.id.uiq_search_bar_search_button)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_uiq_searchbar, this, true)
    }

    fun bind(searchBarTextVO: RdsTextViewVO?, clickListener: UnfinishedIntentQuerySearchBarClickListener) {

        if (searchBarTextVO != null) {
            searchBarTextView.bindTextViewDefaults(
                searchBarTextVO
            )

            searchBarTextView.bindClickAction(
                null,
                searchBarTextVO.logging,
                null,
                serviceProvider = RdsExtensionServiceProvider.Companion.getInstance()
            )
        } else {
            // Without a VO only the text is set; no defaults, click action or logging are bound.
            searchBarTextView.text = context.getString(R.string.msg_search_text06)
        }

        // The search button reports the text view's text as read at click time, not at bind time,
        // together with the same VO, which may be null.
        ClickHookDispatcher.setOnClickListener(searchButton) {
            clickListener.onSearchButtonClicked(
                searchBarTextVO,
                searchBarTextView.text.toString()
            )
        }
        // A tap on the text itself passes only the VO, not the displayed text.
        ClickHookDispatcher.setOnClickListener(searchBarTextView) {
            clickListener.onSearchBarClicked(
                searchBarTextVO
            )
        }
    }

}
