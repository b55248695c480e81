/*
 * Handles a multi-link banner tap inside a dialog. It notifies the showing
 * DialogMultiLinkBannerNavigator and then acts on the banner's first link. That link can close the
 * showing dialog through a DialogCloseController, open a scheme URL via schemeHandler, or open an
 * event page via globalDispatcher. No navigation happens unless a matching dialog is showing and
 * an activity can be found from contextProvider.
 */
package com.telvilia.mobile.domain.home.presentation.scopedmodule.dialogscopedmodule

import com.telvilia.mobile.common.dto.widget.BannerEntity
import com.telvilia.mobile.common.landing.GlobalDispatcher
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.isCoupangSchemeUrl
import com.telvilia.mobile.common.mornitoring.referrer.ContributionContext
import com.telvilia.mobile.commonui.widget.commonlist.handler.ContextProvider
import com.telvilia.mobile.commonui.widget.commonlist.handler.DialogCloseController
import com.telvilia.mobile.commonui.widget.commonlist.handler.DialogControllerProvider
import com.telvilia.mobile.commonui.widget.commonlist.handler.DialogMultiLinkBannerNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.MultiLinkBannerNavigator
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.rds.units.popup.DismissReason

class HomeDialogMultiLinkBannerNavigatorImpl(
    private val providers: List<DialogControllerProvider>,
    private val contextProvider: ContextProvider,
    private val schemeHandler: SchemeHandler,
    private val globalDispatcher: GlobalDispatcher
) : MultiLinkBannerNavigator {

    override fun landing(entity: BannerEntity) {
        providers
            .asSequence()
            .map { it.dialogControllerProvider }
            .firstOrNull { it is DialogMultiLinkBannerNavigator && it.isShowing }
            .let { it as? DialogMultiLinkBannerNavigator }
            ?.apply {
                // onLanding always runs before any link handling. The link is followed only after
                // the dialog has been told about the landing.
                onLanding(entity)
                // Only the first entry of linkList is used. A null or empty list means onLanding
                // is the only effect.
                if (entity.linkList?.isNotEmpty() == true) {
                    handleLink(entity.linkList.first())
                }
            }
    }

    private fun handleLink(linkInfo: BannerEntity.LinkInfo?) {
        // If no activity can be resolved from the context, the link is ignored entirely, including
        // the contribution logging.
        ActivityUtil.findActivity(contextProvider.context)?.let {
            linkInfo ?: return
            (it as? ContributionContext)?.setContribution(linkInfo.logging)
            val url = linkInfo.url
            // The closePopup value is a command, not a URL. It closes the first showing
            // DialogCloseController with the close-button reason and returns, so no navigation
            // follows.
            if (url == "closePopup") {
                providers
                    .asSequence()
                    .map { it.dialogControllerProvider }
                    .firstOrNull { it is DialogCloseController && it.isShowing }
                    .let { it as? DialogCloseController }
                    ?.close(DismissReason.DISMISS_REASON_CLOSE_BUTTON)
                return
            }

            // URLs accepted by the scheme check go to schemeHandler. Every other URL is opened as
            // an event page.
            if (isCoupangSchemeUrl(url)) {
                schemeHandler.handleUrl(it, url)
            } else {
                globalDispatcher.moveToEventPage(it, url, "0")
            }
        }
    }

    companion object
}
