/*
 * Builds a coupon-download button as the footer of a mixed product group and drives it from one
 * display status. createFooter returns null unless the entity is a MixedProductGroupEntity whose
 * footer has the COUPON_DOWNLOAD_RDS_BUTTON type. Otherwise a FooterCreator builds the button,
 * sets its margins and applies the footer's initial status. While the status is ENABLED, a tap
 * sends a GET to the footer's moreLink URL. The reply either switches the button to its DISABLED,
 * completed look, or re-enables it and shows a dialog or a failure toast. Each status change
 * updates visibility, completed flag, title, icon and click listener together.
 */
package com.telvilia.mobile.domain.mlp.scopedmodule

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.rds.ContainerButtonUtil
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.commonui.widget.toast.ToastManager
import com.telvilia.mobile.domain.mlp.extension.nullIfEmpty
import com.telvilia.mobile.domain.mlp.interfaces.widget.ChameleonFooterFactory
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.CouponDownloadAllResultVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.JsonCouponDownloadAllVO
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError
import com.telvilia.mobile.rds.parts.ContainerButton

class ChameleonFooterFactoryImpl (
        private val network: CoupangNetwork
) : ChameleonFooterFactory {

    /**
     * Only a matching footer gets a view. Any other entity type, a missing footer or another
     * footer type yields null, so no footer is shown.
     */
    override fun createFooter(context: Context, item: CommonListEntity): View? {
        if (item !is MixedProductGroupEntity) return null
        return item.footer?.takeIf { it.type == "COUPON_DOWNLOAD_RDS_BUTTON" }?.let {
            FooterCreator(context, item, it, network).view
        }
    }


    class FooterCreator (
            context: Context,
            item: CommonListEntity,
            private val footerData: HeaderVO,
            private val network: CoupangNetwork
    ) {
        /**
         * Built from the footer's rdsComponent and returned as view, so every later state change
         * acts on this same instance.
         */
        private val button: ContainerButton = ContainerButtonUtil.createButton(context, footerData.rdsComponent)
        /**
         * Created on first use, which happens only when a failure toast is shown.
         */
        private val toastManager: ToastManager by lazy { ToastManager(context) }
        val view: View
            get() = button

        /**
         * Without a style the margins are 8dp left, 0 top, 8dp right and 16dp bottom. With a
         * style, each side takes its own dp value, converted to pixels.
         */
        init {
            val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                footerData.style?.let {
                    setMargins(dpToPixels(it.leftSpace, context), dpToPixels(it.topSpace, context), dpToPixels(it.rightSpace, context), dpToPixels(it.bottomSpace, context))
                } ?: run {
                    setMargins(dpToPixels(8, context), 0, dpToPixels(8, context), dpToPixels(16, context))
                }
            }
            button.layoutParams = layoutParams
            applyDisplayStatus(footerData.displayStatus)
        }

        /**
         * Starts the request, then sends the click log from the moreLink logging data; logging
         * does not wait for the reply.
         */
        private fun handleClick() {
            requestCouponDownload(footerData)
            ComponentLogFacade.sendClickLogs(footerData.moreLink?.loggingVO)
        }

        private fun requestCouponDownload(headerVo: HeaderVO?) {
            val couponApi: String? = headerVo?.moreLink?.url

            val request = network.get(couponApi, JsonCouponDownloadAllVO::class.java)

            request.build().execute(object : HttpResponseCallback<JsonCouponDownloadAllVO> {
                override fun onResponse(vo: JsonCouponDownloadAllVO?) {
                    // A missing body, or an rdata of another type, counts as a failure: it only
                    // shows the toast and leaves the button state as it was.
                    val rdata: CouponDownloadAllResultVO? = vo?.rdata as? CouponDownloadAllResultVO
                    if (rdata == null) {
                        notifyDownloadFailed()
                        return
                    }

                    when {
                        // The let returns Unit, so this branch is taken only when the list is
                        // non-empty and its first entry has downloaded true. Only that first entry
                        // is checked.
                        rdata.couponDownloadList?.takeIf { !it.isNullOrEmpty() && it[0]?.downloaded == true }?.let {
                            applyDisplayStatus(HeaderVO.DisplayStatusType.DISABLED)
                        }  != null -> {
                        }
                        else -> {
                            // Any other reply re-enables the button and shows the server message
                            // in a dialog. If the message is missing or nullIfEmpty yields null,
                            // it shows the failure toast instead.
                            applyDisplayStatus(HeaderVO.DisplayStatusType.ENABLED)
                            rdata.message?.nullIfEmpty()?.let {
                                showMessageDialog(it)
                            } ?: run {
                                notifyDownloadFailed()
                                return
                            }
                        }
                    }
                }

                override fun onError(e: HttpNetworkError?) {
                    // A network error restores the clickable state before telling the user.
                    applyDisplayStatus(HeaderVO.DisplayStatusType.ENABLED)
                    notifyDownloadFailed()
                }

            })
        }

        private fun showMessageDialog(message: String){
            CommonDialog.showAlertMixed(button.context, null, message, R.string.str_identify, -1, null)
        }

        private fun showDownloadFailToast() {
            button.context?.let{
                toastManager.showMessage(it.getString(R.string.coupon_download_fail))
            }
        }

        private fun notifyDownloadFailed() {
            showDownloadFailToast()
        }

        /**
         * ENABLED and DISABLED restyle the button; any other status hides it. The click listener
         * is attached only for ENABLED and cleared otherwise, so a completed or hidden button
         * starts no further request.
         */
        private fun applyDisplayStatus(displayStatusType : HeaderVO.DisplayStatusType) {
            when (displayStatusType) {
                HeaderVO.DisplayStatusType.ENABLED -> applyDisplayState(displayStatusType)
                HeaderVO.DisplayStatusType.DISABLED -> applyDisplayState(displayStatusType)
                else -> button?.visibility = View.GONE
            }

            if(displayStatusType == HeaderVO.DisplayStatusType.ENABLED) {
                ClickHookDispatcher.setOnClickListener(button) {
                    handleClick()
                }
            } else {
                ClickHookDispatcher.setOnClickListener(button, null)
            }
        }

        private fun applyIcon(
                displayStatusType: HeaderVO.DisplayStatusType,
                vo: HeaderVO,
                button: ContainerButton
        ) {
            // A remote icon URL from the footer takes precedence. When it is null, the bundled
            // download or check drawable is used, and any other status maps to 0.
            var iconUrl: String? = null
            val iconId = when (displayStatusType) {
                HeaderVO.DisplayStatusType.ENABLED -> {
                    iconUrl = vo.iconUrlBeforeAction
                    com.telvilia.mobile.rds.parts.R.drawable.rds_ic_download_outline
                }
                HeaderVO.DisplayStatusType.DISABLED -> {
                    iconUrl = vo.iconUrlAfterAction
                    com.telvilia.mobile.rds.parts.R.drawable.rds_ic_check_outline
                }
                else -> 0
            }

            iconUrl?.let {
                ContainerButtonUtil.loadStartIcon(button, it)
            } ?: run {
                button.setStartIconResource(iconId)
            }
        }

        private fun applyDisplayState(displayStatusType: HeaderVO.DisplayStatusType) {
            button?.apply {
                applyCompletedState(displayStatusType, this)
                applyButtonText(displayStatusType, footerData, this)
                applyIcon(displayStatusType, footerData, this)
            }
        }

        private fun applyCompletedState(
                displayStatusType: HeaderVO.DisplayStatusType,
                button: ContainerButton
        ) {
            // Visibility is set first so a button hidden by an earlier status shows again when it
            // returns to ENABLED or DISABLED.
            button.visibility = View.VISIBLE

            when (displayStatusType) {
                HeaderVO.DisplayStatusType.ENABLED -> button.isCompleted = false
                HeaderVO.DisplayStatusType.DISABLED -> button.isCompleted = true
                else -> {
                }
            }

        }

        private fun applyButtonText(
                displayStatusType: HeaderVO.DisplayStatusType,
                vo: HeaderVO,
                button: ContainerButton
        ) {
            // ENABLED uses beforeActionTitle and DISABLED uses afterActionTitle; a null title
            // falls through to setText(0).
            val titleString: String? = when (displayStatusType) {
                HeaderVO.DisplayStatusType.ENABLED -> {
                    button.isCompleted = false
                    vo.beforeActionTitle
                }
                HeaderVO.DisplayStatusType.DISABLED -> {
                    vo.afterActionTitle
                }
                else -> null
            }

            titleString?.let {
                button.text = it
            } ?: run {
                button.setText(0)
            }

        }
    }
}
