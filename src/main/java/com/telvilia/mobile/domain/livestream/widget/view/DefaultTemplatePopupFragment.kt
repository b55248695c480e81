/*
 * Popup fragment that supplies a default content layout with one message text, then arranges it
 * around whatever header and footer the base popup has. onCreateView picks the content before the
 * base class builds the view. onViewCreated then sets the message text and gravity, the container
 * gravity and the paddings. The message and gravity fields must be set before the view is created
 * for them to show.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.rds.parts.util.getDimensionPixelSizeSafely
import dagger.hilt.android.AndroidEntryPoint

@Suppress("unused")
@AndroidEntryPoint
open class DefaultTemplatePopupFragment : Hilt_DefaultTemplatePopupFragment() {

    companion object
    
    protected var message: CharSequence = ""
    /**
     * Any negative value means no explicit gravity, so the message falls back to a gravity chosen
     * from whether a header exists.
     */
    protected var gravity: Int = -1

    /**
     * Picks the top padding from header presence and the bottom padding from footer presence; the
     * left and right padding are kept.
     */
    private fun updatePopupPadding() {
        // A single button, positive or negative, is enough to count as a footer.
        val hasFooter = !(positiveButton == null && negativeButton == null)
        // If the container is not in the view, the paddings are not touched.
        view?.findViewById<View>(R.id.scrollable_popup_content_container)?.also { contentContainer ->
            val topPadding =
                    if (hasHeaderContent()) {
                        getDimensionPixelSizeSafely(contentContainer.context, R.dimen.rds_popup_content_padding_top)
                    } else {
                        getDimensionPixelSizeSafely(contentContainer.context, R.dimen.rds_popup_content_padding_top_without_header)
                    }

            val bottomPadding =
                    if (hasFooter) {
                        getDimensionPixelSizeSafely(contentContainer.context, R.dimen.rds_popup_content_padding_bottom)
                    } else {
                        getDimensionPixelSizeSafely(contentContainer.context, R.dimen.rds_popup_content_padding_bottom_without_footer)
                    }
            contentContainer.setPadding(contentContainer.paddingLeft, topPadding, contentContainer.paddingRight, bottomPadding)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The default template is used only when the caller set neither a content view nor a
        // content layout id, so a custom content always wins.
        if (contentView == null && contentLayoutId2 == 0) {
            contentView = inflater.inflate(R.layout.rds_popup_content_default_template, null)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base class must run first so that the header state and the content views exist
        // before they are looked up.
        super.onViewCreated(view, savedInstanceState)

        val hasTitle = hasHeaderContent()

        // A missing view, or one that is not a TextView, is skipped without error.
        view.findViewById<View>(R.id.rds_tv_message)?.also { messageView ->
            (messageView as? TextView)?.also {
                it.text = message
                // With gravity -1, a popup that has a title left-aligns the message with
                // NO_GRAVITY, and one without a title centres it; a value of zero or more is
                // applied as is.
                val textGravity = if (gravity < 0) {
                    null
                }else{
                    gravity
                }
                if (textGravity != null) {
                    it.gravity = textGravity
                } else {
                    it.gravity = if (hasTitle) Gravity.NO_GRAVITY else Gravity.CENTER
                }
            }
        }

        view.findViewById<View>(R.id.popup_content_container)?.also { contentContainer ->
            (contentContainer as? LinearLayout)?.also {
                val contentGravity = if (hasTitle) {
                    Gravity.NO_GRAVITY // Content is top-down when it has title
                } else {
                    Gravity.CENTER_VERTICAL // Content is centered vertically when no title exists
                }
                it.gravity = contentGravity
            }
        }

        // Runs last, after the view exists, because it finds the container through the fragment's
        // view.
        updatePopupPadding()
    }

}
