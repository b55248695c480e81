/*
 * Extends RdsPopupFragment with a body given either as a ready View or as a layout resource, plus
 * an optional close icon. The companion create applies every option before the fragment is shown,
 * because onViewCreated reads them all. onViewCreated first inflates the content ViewStub with
 * stubLayoutId, then wires the close button, attaches the body to the scrollable container and
 * binds the base-class buttons. This order lets any views the stub adds be found by the later
 * steps.
 */
package com.telvilia.mobile.rds.units.popup

import android.graphics.Rect
import android.os.Bundle
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.rds.foundation.RdsFragmentArgumentDelegate
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.units.R
import com.telvilia.mobile.rds.units.buttonLayout.ButtonLayoutOrientation
import com.telvilia.mobile.rds.units.buttonLayout.NegativeButtonStyle
import com.telvilia.mobile.rds.units.buttonLayout.PositiveButtonStyle

open class CustomPopupFragment : RdsPopupFragment() {

    /**
     * Subclasses may replace this layout through setStubLayoutId, but only before the view is
     * created, because that is when it is read.
     */
    private var stubLayoutId = R.layout.rds_popup_custom_content
    /**
     * Kept in a plain field, unlike contentLayoutId, which goes through
     * RdsFragmentArgumentDelegate with a default of 0.
     */
    private var contentView: View? = null

    private val contentLayoutDelegate = RdsFragmentArgumentDelegate(0)
    protected var contentLayoutId: Int by contentLayoutDelegate

    private var closeIconType = CloseIconType.NONE

    /**
     * Computed lazily, so context is first read during onViewCreated, when the fragment is
     * attached. The value is 16 dp rounded to pixels.
     */
    private val closeButtonTouchDelegateSize by lazy { context.dpToPxRounded(16) }

    protected fun setCloseIconType(type: CloseIconType) {
        closeIconType = type
    }

    protected fun setStubLayoutId(layoutId: Int) {
        stubLayoutId = layoutId
    }

    protected fun setContentView(view: View?) {
        contentView = view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A ViewStub loses its parent once it has been inflated, so the parent check keeps a
        // second onViewCreated from inflating it again.
        view.findViewById<ViewStub>(R.id.content_container_stub)
            ?.takeIf { it.parent != null }
            ?.apply {
                layoutResource = stubLayoutId
                inflate()
            }
        setupCloseButton()
        attachContent()
        bindButtons()
    }

    private fun attachContent() {
        // Returns without attaching anything if the layout has no scrollable container.
        val container = view?.findViewById<ViewGroup>(R.id.scrollable_popup_content_container) ?: return
        // The container is cleared first, so running this again does not add the body twice.
        container.removeAllViews()
        when {
            contentView != null -> {
                (contentView?.parent as? ViewGroup)?.removeView(contentView)
                container.addView(contentView)
            }

            // A non-null contentView takes priority. With neither a view nor a positive layout id,
            // the container stays empty.
            contentLayoutId > 0 -> {
                // Because the container is passed as root, the inflated layout is added to it
                // directly.
                View.inflate(context, contentLayoutId, container)
            }
        }
    }

    private fun setupCloseButton() {
        val container = view?.findViewById<ViewGroup>(R.id.popup_content_container) ?: return
        (view?.findViewById<View>(R.id.close_button) as? ImageView)?.let { closeButton ->
            closeButton.touchDelegate = TouchDelegate(
                Rect(
                    closeButtonTouchDelegateSize,
                    closeButtonTouchDelegateSize,
                    closeButtonTouchDelegateSize,
                    closeButtonTouchDelegateSize
                ),
                container
            )
            // With NONE this passes resource id 0.
            closeButton.setImageResource(closeIconType.drawableId)
            // The close reason is recorded before dismiss() runs. The listener is called
            // afterwards with the close button and this fragment.
            ClickHookDispatcher.setOnClickListener(closeButton) { clickedView ->
                setDismissReason(DismissReason.DISMISS_REASON_CLOSE_BUTTON)
                dismiss()
                cancelListener?.invoke(clickedView, this)
            }
        }
    }

    companion object {
        /**
         * Builds the popup and applies every option before it is attached.
         * closeButtonClickListener is stored as cancelListener, so it fires after the close button
         * dismisses the popup. If contentView is non-null, it wins over contentLayoutId.
         */
        fun create(
            closeIconType: CloseIconType,
            closeButtonClickListener: ButtonClickHandler?,
            positiveButtonText: CharSequence,
            positiveButtonStyle: PositiveButtonStyle,
            negativeButtonText: CharSequence,
            negativeButtonStyle: NegativeButtonStyle,
            buttonOrientation: ButtonLayoutOrientation,
            contentLayoutId: Int,
            contentView: View?,
            minHeight: Int?,
        ): CustomPopupFragment = CustomPopupFragment().also {
            it.setCloseIconType(closeIconType)
            it.setPositiveButtonText(positiveButtonText)
            it.setPositiveButtonStyle(positiveButtonStyle)
            it.setNegativeButtonText(negativeButtonText)
            it.setNegativeButtonStyle(negativeButtonStyle)
            it.setButtonLayoutOrientation(buttonOrientation)
            it.contentLayoutId = contentLayoutId
            it.setContentView(contentView)
            it.cancelListener = closeButtonClickListener
            it.setMinHeight(minHeight)
        }
    }
}
