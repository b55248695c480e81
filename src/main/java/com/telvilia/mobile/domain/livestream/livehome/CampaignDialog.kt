/*
 * Shows a campaign event as a popup anchored to the bottom of the screen, with an image, an
 * optional action button and a close icon. createAndShow stores the event on a new instance and
 * shows it at once, or posts the show when the FragmentManager has already saved its state.
 * onCreateView configures the dialog window. onViewCreated binds the event, wires the image and
 * the button to openEventLink and sizes the loaded bitmap to the screen. openEventLink sends the
 * event's click logs and routes only links that pass SchemeUtil's scheme check through the shared
 * SchemeHandler, then dismisses the dialog.
 */
package com.telvilia.mobile.domain.livestream.livehome

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.DialogCampaignBinding
import com.telvilia.mobile.domain.livestream.dto.CampaignEvent
import com.telvilia.mobile.domain.livestream.internal.WorkerExecutor
import com.telvilia.mobile.domain.livestream.util.DialogFragmentViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.DisplayUtil
import com.telvilia.mobile.domain.livestream.util.rootViewOf
import com.telvilia.mobile.duplo.ModuleManager
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CampaignDialog : Hilt_CampaignDialog() {
    private val binding by DialogFragmentViewBindingProperty { fragment: DialogFragment ->
        DialogCampaignBinding.bind(rootViewOf(fragment))
    }

    /**
     * Set only by createAndShow and not stored in the fragment's arguments, so an instance
     * recreated by the system starts with null; onViewCreated then wires only the close icon.
     */
    private var campaignEvent: CampaignEvent? = null

    override fun getTheme(): Int = R.style.NoAnimationDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.apply {
            // configureDialog runs first, so the two cancel calls below override its
            // non-cancelable flags, while its key listener stays installed.
            configureDialog(this)
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // setLayoutWindow returns null when the dialog has no window, and in that case the
            // gravity is left unchanged.
            setLayoutWindow(this)?.gravity = Gravity.BOTTOM
        }

        return inflater.inflate(R.layout.dialog_campaign, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 팝업 닫기
        ClickHookDispatcher.setOnClickListener(binding.closeIcon) { dialog?.dismiss() }
        campaignEvent?.let { event ->
            if (!event.buttonText.isNullOrBlank()){
                binding.campaignImage.shapeAppearanceModel = binding.campaignImage.shapeAppearanceModel.toBuilder()
                    .setTopLeftCornerSize(CORNER_SIZE_16.dpToPixels(context).toFloat())
                    .setTopRightCornerSize(CORNER_SIZE_16.dpToPixels(context).toFloat())
                    .setBottomLeftCornerSize(0F)
                    .setBottomRightCornerSize(0F)
                    .build()
                binding.buttonText.setVisible(true)
                binding.buttonText.text = event.buttonText
                ClickHookDispatcher.setOnClickListener(binding.buttonText) { openEventLink(event.eventLink) }
            }else{
                binding.campaignImage.shapeAppearanceModel = binding.campaignImage.shapeAppearanceModel.toBuilder()
                    .setAllCornerSizes(CORNER_SIZE_16.dpToPixels(context).toFloat())
                    .build()
                binding.buttonText.setVisible(false)
            }
            // The image and the button both lead to openEventLink with the same link, so either
            // tap sends the click logs.
            ClickHookDispatcher.setOnClickListener(binding.campaignImage) { openEventLink(event.eventLink) }
            ImageLoader.requesterFromContext(context).load(event.imageUrl).into {
                // A null bitmap, a detached fragment (null context) or a zero-sized image stops
                // here, which also keeps the ratio divisions below from dividing by zero.
                it ?: return@into
                val ctx = context
                if (ctx == null || it.width == 0 || it.height == 0) return@into
                // Scale the image to fit the maximum width and height, keeping its aspect ratio;
                // images that already fit get a fixed 264dp width
                val maxHeight = (DisplayUtil.screenWidth(ctx) * 0.7F).toInt()
                // For example, on a 1080x2340 screen maxHeight is 756 and maxWidth is 1872.
                val maxWidth = (DisplayUtil.screenHeight(ctx) * 0.8F).toInt()
                binding.campaignImage.apply {
                    when {
                        // On that screen a 2000x1000 image exceeds maxWidth, and scaledHeight =
                        // 1872 * 0.5 = 936 is more than 756, so the view becomes 756 high and 756
                        // * 2 = 1512 wide.
                        it.width > maxWidth -> {
                            val scaledHeight = maxWidth * (it.height.toFloat() / it.width)
                            val maxHeightF = maxHeight.toFloat()
                            if (scaledHeight > maxHeightF) {
                                layoutParams.height = maxHeight
                                layoutParams.width = (maxHeightF * (it.width.toFloat() / it.height)).toInt()
                            } else {
                                layoutParams.width = maxWidth
                                layoutParams.height = scaledHeight.toInt()
                            }
                        }
                        // This branch is reached only when the width already fits; on the same
                        // screen a 500x1000 image gives scaledWidth = 756 * 0.5 = 378, so the view
                        // becomes 378x756.
                        it.height > maxHeight -> {
                            val scaledWidth = maxHeight * (it.width.toFloat() / it.height)
                            val maxWidthF = maxWidth.toFloat()
                            if (scaledWidth > maxWidthF) {
                                layoutParams.width = maxWidth
                                layoutParams.height = (maxWidthF * (it.height.toFloat() / it.width)).toInt()
                            } else {
                                layoutParams.height = maxHeight
                                layoutParams.width = scaledWidth.toInt()
                            }
                        }
                        else -> {
                            // An image within both limits is always shown 264dp wide with its
                            // height following the aspect ratio, so a small image is enlarged; a
                            // 200x100 image gets half of 264dp's pixel width as its height.
                            layoutParams.width = 264.dpToPixels(ctx)
                            layoutParams.height = (264.dpToPixels(ctx) * (it.height.toFloat() / it.width.toFloat())).toInt()
                        }
                    }
                    setImageBitmap(it)
                }
            }
        }
    }


    /**
     * 클릭 로그를 전송하고, 이벤트 링크가 있는 경우에만 이동함
     */
    private fun openEventLink(link: String?){
        // The click logs are sent on every call, before the link is checked, so they go out even
        // when the link is then dropped.
        campaignEvent?.loggingVO?.run { ComponentLogFacade.sendClickLogs(this) }
        // A null or blank link, or one that fails SchemeUtil's scheme check, is dropped silently
        // and the dialog stays open; only a routed link dismisses it.
        link?.takeUnless { it.isBlank() }
            ?.takeIf { SchemeUtil.isCoupangSchemeUrl(it) }
            ?.let {
                // The URL is handled by the SchemeHandler registered in ModuleManager under
                // CommonModule.SCHEME_HANDLER, using this fragment's current context.
                val scheme = ModuleManager.get<SchemeHandler>(CommonModule.SCHEME_HANDLER)
                scheme.handleUrl(context, link)
                dialog?.dismiss()
            }
    }

    /**
     * Any exception from showing, such as the IllegalStateException that a commit after the state
     * has been saved raises, is caught and dropped, so a failed show leaves the dialog hidden
     * without a crash.
     */
    override fun showNow(manager: FragmentManager, tag: String?) {
        runCatching {
            super.showNow(manager, tag)
        }
    }

    /**
     * Returns the window's layout attributes, or null when the dialog has no window.
     */
    private inline fun setLayoutWindow(dialog: Dialog) = dialog.window?.attributes

    companion object {
        /**
         * The dialog is returned even when it was never shown because the FragmentManager was null
         * or already destroyed.
         */
        fun createAndShow(fragmentManager: FragmentManager?, campaignEvent: CampaignEvent?): CampaignDialog {
            val dialog = CampaignDialog()
            dialog.campaignEvent = campaignEvent
            if (fragmentManager != null && !fragmentManager.isDestroyed) {
                if (fragmentManager.isStateSaved) {
                    // showNow() cannot run while the state is saved, so it is posted instead
                    WorkerExecutor.postDelayed({ showDeferred(dialog, fragmentManager) }, 0L)
                } else {
                    dialog.showNow(fragmentManager, "")
                }
            }
            return dialog
        }

        /**
         * Runs from the posted callback; if the state is still saved by then, the runCatching in
         * showNow absorbs the failure and the dialog is not shown.
         */
        private fun showDeferred(dialog: CampaignDialog, fragmentManager: FragmentManager) {
            dialog.showNow(fragmentManager, "")
        }

        private fun configureDialog(dialog: Dialog) {
            dialog.let {
                it.setCancelable(false)
                it.setCanceledOnTouchOutside(false)
                // The listener returns true for Back, which consumes the key, so Back never closes
                // the dialog even after onCreateView re-enables cancelling; outside touches and
                // the close icon still do.
                it.setOnKeyListener { _, keyCode, _ -> return@setOnKeyListener keyCode == KeyEvent.KEYCODE_BACK }
            }
        }

        /**
         * A corner radius in dp, converted to pixels with the current context each time it is
         * applied.
         */
        const val CORNER_SIZE_16 = 16

    }

}
