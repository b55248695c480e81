/*
 * Shows a banner as a dialog popup, sizes it to the screen and turns taps on its linked regions
 * into actions. show builds the dialog once, shows it, binds the image and its links, then logs an
 * impression. Each link tap goes through a new PopupBannerSchemeHandler, which may dismiss the
 * popup, notify the mediator or hand the link to the dispatcher, and is then logged as a click.
 * setViewEventSender should be called before show so that impression and click logs receive the
 * sender.
 */
package com.telvilia.mobile.domain.plp.common.widget.popup

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.FrameLayout
import com.telvilia.mobile.common.dto.widget.BannerEntity
import com.telvilia.mobile.common.dto.widget.BannerExtraVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.commonui.widget.multiplelink.MultipleLinkImageView
import com.telvilia.mobile.domain.plp.common.R
import com.telvilia.mobile.domain.plp.common.widget.popup.logging.PopupLoggingInteractor
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader

class PopupBannerManager(
    private val context: Context?,
    private val mediator: PopupBannerMediator?,
    private val dispatcher: PopupDispatcher,
    private val loggingInteractor: PopupLoggingInteractor
) : PopupManager, MultipleLinkImageView.OnLinkClickListener {

    private var imageView: MultipleLinkImageView? = null
    private var dialog: Dialog? = null
    /**
     * Read once at construction, so later rotation or resizing does not change it.
     */
    private val screenWidth: Int = DeviceInfoUtil.getScreenWidth(context)
    private var eventSender: ViewEventSender? = null

    override fun show(popupBanner: BannerExtraVO) {
        val view = LayoutInflater.from(context).inflate(R.layout.plp_dialog_banner, null, false)
        imageView = view.findViewById(R.id.popup_banner_image)
        // The dialog is built only on the first show and reused afterwards, so dismiss followed by
        // show redisplays the same dialog.
        if (dialog == null) {
            dialog = CommonDialog.create(context, view)
        }

        dialog?.let { dialog ->
            if (!dialog.isShowing) {
                dialog.show()
            }
        }

        // Binding runs after the dialog exists so that applyBannerImage can resize its window.
        bindBanner(imageView, popupBanner)
        imageView?.setOnLinkClickListener(this)
        imageView?.let {
            ViewEventLogHelper.logImpression(eventSender, it, popupBanner.logging) // dispatch impression event
        }
    }

    override fun onLinkClick(link: BannerEntity.LinkInfo?): Boolean {
        PopupBannerSchemeHandler(mediator, this, dispatcher).handle(link)
        // Contribution is recorded after the scheme handler runs; a null link passes null logging.
        loggingInteractor.setContribution(link?.logging) // Set contribution value for loggingVO
        imageView?.let {
            ViewEventLogHelper.logClick(eventSender, it, link?.logging) // dispatch click event
        }
        return false
    }

    override fun dismiss() {
        dialog?.let { dialog ->
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
    }

    override fun setViewEventSender(viewEventSender: ViewEventSender?) {
        eventSender = viewEventSender
    }

    private fun bindBanner(imageView: MultipleLinkImageView?, popupBanner: BannerExtraVO) {
        // Without an image nothing is bound, including the link regions.
        val image = popupBanner.image ?: return
        applyBannerImage(imageView, image)
        // Link regions are laid out against the image's own width and height.
        imageView?.setLinks(
            popupBanner.linkList,
            image.width,
            image.height
        )
    }

    private fun applyBannerImage(imageView: MultipleLinkImageView?, item: ImageVO?) {
        if (imageView != null && item != null) {
            val margin: Int = Dp.toPx(context, 92)
            // Example: if Dp.toPx gives 276 for 92 and the screen is 1080 wide, both the image and
            // the window are 804 wide.
            val width = screenWidth - margin
            val height = WidgetUtil.getScaledHeight(context, item.width, item.height, margin)
            imageView.setLayoutParams(FrameLayout.LayoutParams(width, height))

            // The window copies its current attributes, then takes the image's width and height
            // and a transparent background.
            dialog?.window?.let { window ->
                val lp = WindowManager.LayoutParams().apply { copyFrom(window.attributes) }
                lp.width = width
                lp.height = height
                window.attributes = lp
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }

            ImageLoader.getInstance().load(item.url, true).into(imageView)
        }
    }
}
