/*
 * Shows alternative products when the selected vendor item is sold out. Each VI_UPDATED bus action
 * checks the shared SdpModel's selected vendor item; if it is sold out and has an alternatives
 * URL, the interactor fetches the list. A non-empty result is stored, shown and bound, and a
 * failed fetch hides the view. RESET_STATUS hides the view and cancels requests still pending in
 * the interactor. Landing clicks on list items open the item's link and send a click log, and the
 * stored list supplies the impression log.
 */
package com.telvilia.mobile.domain.sdp.interstellar.presenter

import android.text.TextUtils

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventHandler
import com.telvilia.mobile.domain.sdp.common.model.dto.OosAlternativeListVO
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO
import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager
import com.telvilia.mobile.domain.sdp.interstellar.model.OosAlternativesInteractor
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpModel
import com.telvilia.mobile.domain.sdp.interstellar.view.OosAlternativesInterface
import com.telvilia.mobile.domain.sdp.util.rxbus.Action
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionProcessor
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData

class OosAlternativesPresenter(instanceId: Int) : SdpPresenter<OosAlternativesInterface, SdpModel>(instanceId),
    ViewEventHandler {

    private val interactor = OosAlternativesInteractor(instanceId)
    /**
     * Stays null until a fetch returns at least one product, so logAlternativesShown sends nothing
     * before that.
     */
    private var alternativeList: OosAlternativeListVO? = null

    override fun createModel(instanceId: Int): SdpModel = InstanceManager.getSdpModel(instanceId)

    override fun bindActions() {
        subscribeAction(Action.VI_UPDATED, object : ActionProcessor<SdpVendorItemVO>() {
            override fun process(t: SdpVendorItemVO) = fetchAlternativesIfSoldOut()
        })
        subscribeAction(Action.RESET_STATUS, object : ActionProcessor<EmptyData>() {
            override fun process(t: EmptyData) {
                view().hide()
                interactor.cancelPendingRequests()
            }
        })
    }

    override fun handle(viewEvent: ViewEvent?): Boolean {
        // Only LANDING events on a ProductVitaminEntity with a non-null displayItem are consumed;
        // anything else returns false so other handlers can take the event.
        if (viewEvent?.action == ViewEvent.Action.LANDING) {
            (viewEvent.item as? ProductVitaminEntity)?.displayItem?.let { entity ->
                (entity["link"] as? String)?.let { url -> view().openUrl(url) }
                // The click log is sent even when "link" is missing or is not a String, in which
                // case no URL is opened.
                sendBypassClickLog(DisplayItemData(entity).loggingVO)
                return true
            }
        }
        return false
    }

    private fun fetchAlternativesIfSoldOut() {
        // Both conditions must hold: a sold-out item with a null or empty alternatives URL makes
        // no request.
        if (model().selectedVendorItem.isSoldOut && !TextUtils.isEmpty(model().selectedVendorItem.apiUrl.oosAlternativesUrl))
            requestAlternatives(model().selectedVendorItem.apiUrl.oosAlternativesUrl)
    }

    private fun requestAlternatives(url: String) {
        interactor.fetchAlternatives(url,
            {
                // Nothing is shown when there are no alternative products
                if (it.productEntities.isNullOrEmpty()) return@fetchAlternatives
                alternativeList = it
                // The view is made visible before the data is bound to it.
                view().show()
                view().bindData(it)
            },
            {
                // On failure the view is hidden rather than left showing an earlier list.
                view().hide()
            })
    }


    fun logAlternativesShown() {
        alternativeList?.let { sendBypassImpressionLog(it.logging) }
    }

    fun sendLogging(loggingVO: LoggingVO?) {
        if (loggingVO != null) {
            sendBypassClickLog(loggingVO)
        }
    }
}
