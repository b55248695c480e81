/*
 * Re-lays out one tab's text view whenever its rich text is refreshed. The initialization and
 * clickability callbacks are left empty.
 */
package com.telvilia.mobile.rds.extension

import android.widget.TextView
import com.telvilia.mobile.rds.extension.richtext.container.RichTextContainerAdapter
import com.telvilia.mobile.rds.extension.util.refreshLayout
import com.telvilia.mobile.rds.units.TextTab

internal class DefaultTabItemRichTextAdapter(
        private val tab: TextTab,
        private val tabIndex: Int
) : RichTextContainerAdapter {

    /**
     * Resolved on every access. It is null when no tab sits at tabIndex or when that tab's custom
     * view is not a TextView.
     */
    private val tabTextView: TextView?
        get() = (tab.getTabAt(tabIndex)?.customView) as? TextView

    override fun onSpannableIsClickable() {}

    override fun onSpannableInitialized(spannable: CharSequence?) {}

    override fun onSpannableRefreshed(spannable: CharSequence?) {
        tabTextView?.refreshLayout()
    }
}
