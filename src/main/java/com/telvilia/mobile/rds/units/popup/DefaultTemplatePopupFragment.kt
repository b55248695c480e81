/*
 * Builds a popup with a title, a message and buttons from factory arguments. create stores every
 * argument on a new fragment. onCreateView supplies the default message template as contentView
 * when no content was given, and the parent onViewCreated attaches it. This class's onViewCreated
 * then fills in the message and its gravity, and centres the content when there is no header. It
 * also sets the scroll container's padding from whether a header and buttons exist, and enables
 * link taps if asked.
 */
package com.telvilia.mobile.rds.units.popup

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.telvilia.mobile.rds.parts.util.getDimensionPixelSizeSafely
import com.telvilia.mobile.rds.units.R
import com.telvilia.mobile.rds.units.buttonLayout.ButtonLayoutOrientation
import com.telvilia.mobile.rds.units.buttonLayout.NegativeButtonStyle
import com.telvilia.mobile.rds.units.buttonLayout.PositiveButtonStyle

open class DefaultTemplatePopupFragment : DefaultPopupFragment() {

    /**
     * When spanClickable is true, taps on links in the message are handled.
     */
    private var messageTextSetting: TextSetting? = null
    private var message: CharSequence = ""
    /**
     * -1 means the gravity is chosen from header presence; any value of 0 or more is used as
     * given.
     */
    private var messageGravity: Int = -1

    val messageView: TextView?
        get() = view?.findViewById(R.id.rds_tv_message)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Runs before super.onCreateView, so contentView is already set when the parent
        // onViewCreated attaches it; it is inflated without a parent because attachCustomContent
        // adds it later.
        if (contentView == null && contentLayoutId == 0) {
            contentView = inflater.inflate(R.layout.rds_popup_content_default_template, null)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val hasHeaderContent = hasHeaderContent()

        (view.findViewById<View>(R.id.rds_tv_message) as? TextView)?.apply {
            text = message
            // Example: create(message = m) with no title and no close icon keeps -1, so the
            // message is centred; adding a title gives NO_GRAVITY instead. Passing 0 also yields
            // NO_GRAVITY, because 0 passes the test.
            gravity = messageGravity.takeIf { it >= 0 } ?: if (hasHeaderContent) {
                Gravity.NO_GRAVITY
            } else {
                Gravity.CENTER
            }
        }

        (view.findViewById<View>(R.id.popup_content_container) as? LinearLayout).apply {
            // Content is centred vertically only when the header is hidden.
            this?.gravity = if (hasHeaderContent) Gravity.NO_GRAVITY else Gravity.CENTER_VERTICAL
        }

        updateContentPadding()

        // An existing movementMethod is kept; LinkMovementMethod makes ClickableSpans in the
        // message respond to taps.
        if (messageTextSetting != null && messageTextSetting?.spanClickable == true) {
            messageView?.run {
                if (movementMethod == null) {
                    movementMethod = LinkMovementMethod.getInstance()
                }
            }
        }
    }

    private fun updateContentPadding() {
        // A footer counts as present when either button reference is non-null.
        val hasButtons = positiveButton != null || negativeButton != null
        view?.findViewById<View>(R.id.scrollable_popup_content_container)?.run {
            val paddingTop = if (hasHeaderContent()) {
                getDimensionPixelSizeSafely(context, R.dimen.rds_popup_content_padding_top)
            } else {
                getDimensionPixelSizeSafely(context, R.dimen.rds_popup_content_padding_top_without_header)
            }

            // Footer buttons decide the bottom padding.
            val paddingBottom = if (hasButtons) {
                getDimensionPixelSizeSafely(context, R.dimen.rds_popup_content_padding_bottom)
            } else {
                getDimensionPixelSizeSafely(context, R.dimen.rds_popup_content_padding_bottom_without_footer)
            }

            // Only the top and bottom padding change; left and right keep the layout's values.
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        }
    }

    /**
     * Options for the message text; spanClickable switches on link handling.
     */
    data class TextSetting constructor(val spanClickable: Boolean)

    companion object {

        /**
         * Every argument is stored before the fragment has a view and takes effect in onCreateView
         * and onViewCreated. The defaults give an empty title and message, no close icon,
         * horizontal buttons and no custom content.
         */
        fun create(
            title: CharSequence = "",
            message: CharSequence = "",
            messageGravity: Int = -1,
            closeIconType: CloseIconType = CloseIconType.NONE,
            showTitleDivider: Boolean = false,
            positiveButtonText: CharSequence = "",
            positiveButtonStyle: PositiveButtonStyle = PositiveButtonStyle.FILL_BLUE,
            negativeButtonText: CharSequence = "",
            negativeButtonStyle: NegativeButtonStyle = NegativeButtonStyle.OUTLINE_BLUE,
            hideTitle: Boolean = false,
            buttonOrientation: ButtonLayoutOrientation = ButtonLayoutOrientation.HORIZONTAL,
            contentLayoutId: Int = 0,
            contentView: View? = null,
            minHeight: Int? = null,
            messageTextSetting: TextSetting? = null
        ) = DefaultTemplatePopupFragment().apply {
            // No view exists yet, so setTitle only stores the title here.
            setTitle(title)
            this.message = message
            this.messageGravity = messageGravity
            setCloseIconType(closeIconType)
            setShowTitleDivider(showTitleDivider)
            setPositiveButtonText(positiveButtonText)
            setPositiveButtonStyle(positiveButtonStyle)
            setNegativeButtonText(negativeButtonText)
            setNegativeButtonStyle(negativeButtonStyle)
            setHideTitle(hideTitle)
            setButtonLayoutOrientation(buttonOrientation)
            this.contentLayoutId = contentLayoutId
            this.contentView = contentView
            setMinHeight(minHeight)
            this.messageTextSetting = messageTextSetting
        }
    }
}
