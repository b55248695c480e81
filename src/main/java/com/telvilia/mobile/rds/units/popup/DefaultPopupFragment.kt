/*
 * Shows a popup whose header (title, optional divider, close icon) and body are built from fields
 * that are set before the view exists. The setters and the theme override only store state.
 * onViewCreated then inflates the default content layout into its stub, shows or hides the header
 * pieces, and places either a supplied content view or a content layout into the scrollable
 * container. After that it binds the buttons. applyTheme recolours the message text inside the
 * content view for the R-LUX themes.
 */
package com.telvilia.mobile.rds.units.popup

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.foundation.RdsFragmentArgumentDelegate
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.getDimensionPixelSizeSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.R

open class DefaultPopupFragment : RdsPopupFragment() {

    /**
     * Layout inflated into the content container stub.
     */
    @LayoutRes
    private var defaultContentLayoutId = R.layout.rds_popup_default_content

    @StyleRes
    private var themeResId: Int = R.style.Rds_PopupDialog

    /**
     * Zero, the default, means no content layout; attachCustomContent inflates it only when it is
     * above zero and contentView is null.
     */
    protected var contentLayoutId: Int by RdsFragmentArgumentDelegate(0)

    /**
     * Takes precedence over contentLayoutId; it is detached from any previous parent before it is
     * added to the scrollable container.
     */
    protected var contentView: View? = null

    private var hideTitle: Boolean = false

    private var title: CharSequence = ""

    private var showTitleDivider: Boolean = false

    /**
     * NONE hides the close button and, together with a blank title, hides the whole header.
     */
    private var closeIconType: CloseIconType = CloseIconType.NONE

    private val defaultContentPaddingTop by lazy {
        getDimensionPixelSizeSafely(context, R.dimen.rds_popup_content_padding_top)
    }

    private val closeButtonTouchDelegateSize by lazy { context.dpToPxRounded(16) }

    protected fun setCloseIconType(closeIconType: CloseIconType) {
        this.closeIconType = closeIconType
    }

    protected fun setHideTitle(hide: Boolean) {
        this.hideTitle = hide
    }

    /**
     * Before the view exists, the lookup in setTitleText finds nothing, so only the stored title
     * counts and updateHeaderViews applies it later.
     */
    fun setTitle(title: CharSequence) {
        this.title = title
        setTitleText(title)
    }

    protected fun setShowTitleDivider(show: Boolean) {
        this.showTitleDivider = show
    }

    /**
     * Only stored here; DialogFragment reads it back through getTheme when it builds the dialog.
     */
    override fun setTheme(themeResId: Int) {
        this.themeResId = themeResId
    }

    val titleView: TextView?
        get() = view?.findViewById(R.id.title)

    override fun getTheme() = themeResId

    override fun applyTheme(theme: Theme?, context: Context) {
        super.applyTheme(theme, context)

        // Message text color for the R-LUX themes.
        when (theme) {
            Theme.RLUX,
            Theme.RLUX_DARK -> {
                // The message is looked up inside contentView, so this only has effect when that
                // view contains rds_tv_message, as the default message template does.
                val textView = contentView?.findViewById<View>(R.id.rds_tv_message) as? TextView
                textView?.setTextColor(context.getColorSafely(R.color.rds_bluegray_1000))
            }
            else -> {
                // Nothing to do
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // inflate() replaces the stub in its parent, so a null parent means the stub was already
        // inflated and it is not inflated twice.
        view.findViewById<ViewStub>(R.id.content_container_stub)?.run {
            if (parent != null) {
                layoutResource = defaultContentLayoutId
                inflate()
            }
        }

        updateHeaderViews()

        // Runs after the header has been applied; both steps read only fields that were stored
        // before the view was created.
        attachCustomContent()

        bindButtons()
    }

    /**
     * True when the title has any non-blank character or a close icon is chosen; for example, a
     * title of two spaces with NONE gives false and the header container is hidden.
     */
    protected fun hasHeaderContent(): Boolean {
        return !title.isBlank() || closeIconType != CloseIconType.NONE
    }

    private fun updateHeaderViews() {
        // Nothing in the header is updated without the content container, because the close
        // button's touch delegate is attached to it.
        val contentContainer = view?.findViewById<ViewGroup>(R.id.popup_content_container) ?: return

        val divider = getView()?.findViewById<View>(R.id.title_divider)
        val titleView = getView()?.findViewById<TextView>(R.id.title)
        val closeButton = getView()?.findViewById<ImageView>(R.id.close_button)
        val headerContainer = getView()?.findViewById<ViewGroup>(R.id.popup_header_container)

        if (hasHeaderContent()) {
            headerContainer?.setVisible()
            divider?.run {
                // The divider is only reachable through the visible branch, so it is never shown
                // while the header is gone.
                if (showTitleDivider) setVisible() else setGone()
            }

            titleView?.run {
                if (title.isNotBlank()) {
                    text = title
                    setVisible()
                } else {
                    setGone()
                }
            }

            closeButton?.run {
                if (closeIconType != CloseIconType.NONE) {
                    touchDelegate = TouchDelegate(
                        Rect(
                            closeButtonTouchDelegateSize,
                            closeButtonTouchDelegateSize,
                            closeButtonTouchDelegateSize,
                            closeButtonTouchDelegateSize
                        ),
                        contentContainer
                    )
                    setImageResource(closeIconType.drawableId)
                    // The dismiss reason is recorded before dismiss() runs, and then the cancel
                    // listener, if one is set, receives the clicked view and this fragment.
                    ClickHookDispatcher.setOnClickListener(this) {
                        setDismissReason(DismissReason.DISMISS_REASON_CLOSE_BUTTON)
                        dismiss()
                        cancelListener?.invoke(it, this@DefaultPopupFragment)
                    }
                    setVisible()
                } else {
                    setGone()
                }
            }
        } else {
            headerContainer?.setGone()
        }
    }

    /**
     * Uses the same rule as updateHeaderViews: a blank title makes the view gone rather than
     * leaving an empty line.
     */
    private fun setTitleText(title: CharSequence) {
        view?.findViewById<TextView>(R.id.title)?.run {
            if (title.isNotBlank()) {
                text = title
                setVisible()
            } else {
                setGone()
            }
        }
    }

    private fun attachCustomContent() {
        val scrollableContentContainer = view?.findViewById<ViewGroup>(R.id.scrollable_popup_content_container) ?: return
        // Clears any children the container already holds, so only one content source ends up in
        // it.
        scrollableContentContainer.removeAllViews()

        if (contentView != null) {
            (contentView?.parent as? ViewGroup)?.removeView(contentView)

            // Android throws IllegalStateException when a view that already has a parent is added
            // to another ViewGroup, which is why it is removed first when the same contentView is
            // reused for a recreated fragment view.
            scrollableContentContainer.addView(contentView)
        } else if (contentLayoutId > 0) {
            // Passing the container as the root attaches the inflated layout to it directly.
            View.inflate(context, contentLayoutId, scrollableContentContainer)
        }
    }

    companion object
}
