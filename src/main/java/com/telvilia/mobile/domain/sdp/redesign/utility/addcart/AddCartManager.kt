/*
 * Runs an add-to-cart request from a product detail screen and shows its UI. addToCart opens a
 * fresh cart animation dialog and hands the URL and params to the presenter, which reports back
 * through the AddCartInterface methods here. A confirmed overwrite and the end of the animation
 * become CartEvent posts on a LiveDataBus channel whose key is built from the class name, the
 * event name and the screen's instance id. The animation helper is the only state shared between
 * calls: completeAnimation and hideAddCartAnimation act on whichever helper the latest addToCart
 * created.
 */
package com.telvilia.mobile.domain.sdp.redesign.utility.addcart

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import com.telvilia.mobile.common.action.dto.RdsTemplatePopupVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.action.CommonActionHandler
import com.telvilia.mobile.commonui.rds.RdsPopupUtils
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.common.model.dto.EventInfo
import com.telvilia.mobile.domain.sdp.common.widget.commonlistpopup.CommonListPopup
import com.telvilia.mobile.domain.sdp.redesign.action.SdpActionType
import com.telvilia.mobile.domain.sdp.redesign.event.activity.CartEvent
import com.telvilia.mobile.domain.sdp.redesign.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.redesign.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.redesign.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.redesign.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.redesign.utility.ContextEventHelper
import com.telvilia.mobile.foundation.util.L

class AddCartManager(private val context: Context, private val sharedViewModel: ProductDetailSharedViewModel?) : AddCartInterface,ContextEventHelper {

    /**
     * Created eagerly, so the presenter exists before any addToCart call; it gets this manager as
     * its callback target and an interactor bound to the same context.
     */
    private var presenter: AddCartPresenter? = AddCartPresenter(this, sharedViewModel, AddCartNetworkInteractor(
            CommonActionHandler(context)))
    /**
     * Null until the first addToCart, so hideAddCartAnimation and completeAnimation do nothing
     * before then.
     */
    private var animationHelper: AddCartAnimationHelper? = null

    override fun getEventContext(): Context = context

    @SuppressLint("InflateParams")
    override fun showOverwriteConfirmDialog(message: String, retryUrl: String, params: MutableMap<String, Any>?, confirmLog: LoggingVO?, cancelLog: LoggingVO?) {
        // Both dialogs need an Activity for its layout inflater and lifecycle checks; any other
        // context shows nothing.
        val activity = context
        if (activity !is Activity) {
            return
        }

        // Inflated with no parent, which is what the InflateParams lint suppression covers.
        val view = activity
                .layoutInflater
                .inflate(R.layout.sdp_dialog_overwrite_confirm, null, false)

        val messageTextView = view.findViewById<TextView?>(R.id.text_message)
        messageTextView?.text = message

        val dialog = CommonDialog.create(context, view)
        // Checked after create so a finishing or destroyed activity never gets a dialog shown on
        // it; click listeners are wired only once the dialog has been shown.
        if (dialog == null || activity.isFinishing || activity.isDestroyed) {
            return
        }

        dialog.show()

        // 장바구니에 추가 (이전 상품 삭제 후 장바구니 추가)
        val confirmButton = view.findViewById<View>(R.id.button_positive)
        confirmButton.setOnClickListener {
            // 장바구니 추가 재요청
            val eventInfo = EventInfo(retryUrl, params)
            val event = CartEvent::addCart
            // The key is canonical class name/event name/instance id, ending for example in
            // CartEvent/addCart/<id>, with /contextInfo appended when CartEvent is
            // fragment-scoped; a contextHash of 0 only logs a warning and posts nothing.
            val liveData: LiveDataBus.BusMutableLiveData<Any>? = if (contextHash == 0) {
                L.warn("EventHelper", "Invalid context hash")
                null
            } else {
                val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
                var key = "${CartEvent::class.java.canonicalName}/${event.name}/$instanceId"
                // fragment-scoped events are keyed per fragment as well
                if (CartEvent::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
                    key = "$key/$contextInfo"
                }
                L.debug("EventHelper",
                        "${this@AddCartManager.javaClass.simpleName} post ${CartEvent::class.java.simpleName}::${event.name} [$key]")
                LiveDataBus.getInstance().getChannel<Any>(key) as? LiveDataBus.BusMutableLiveData<Any>
            }
            liveData?.postValue(eventInfo)
            // The confirm log is sent and the dialog dismissed even when liveData is null and
            // nothing was posted.
            ComponentLogFacade.sendLog(confirmLog)
            dialog.dismiss()
        }

        // 취소
        val cancelButton = view.findViewById<View>(R.id.button_negative)
        cancelButton.setOnClickListener {
            ComponentLogFacade.sendLog(cancelLog)
            dialog.dismiss()
        }
    }

    override fun showRecommendList(recommendUrl:String?) {
        CommonListPopup.show(context, recommendUrl, null,
                { b ->
                    if (!b) {
                        showCartCompleteDialog()
                    }
                }, null)
    }

    override fun hideAddCartAnimation() {
        // Goes through the helper's clearDismissListener, which passes null to the dialog's
        // dismissAnimation.
        animationHelper?.clearDismissListener()
    }

    override fun showCartCompleteDialog() {
        CartCompleteDialog(context, true).show()
    }

    override fun handlePopUpAction(rdsTemplatePopupVO: RdsTemplatePopupVO) {
        // The listener returns true for SDP_COMMON_EVENT actions even when their data is not an
        // EventInfo, and false for every other type; routing uses the popup's positive button
        // logging.
        RdsPopupUtils.showTemplatePopup(context, rdsTemplatePopupVO, { actionVO ->
            if (actionVO.type == SdpActionType.SDP_COMMON_EVENT.name) {
                (actionVO.data as? EventInfo)?.let { event ->
                    EventRouter.routeUrl(context, event.url, rdsTemplatePopupVO.positiveButton?.logging, event.params)
                }
                true
            } else {
                false
            }
        })
    }

    /**
     * url을 받았을 때는 장바구니 전용 팝업을 띄우지 않음
     */
    override fun completeAnimation(pacUrl: String?) {
        // The body runs when the animation dialog is dismissed, not now, and attaches to the
        // dialog of the latest addToCart.
        animationHelper?.setDismissListener(DialogInterface.OnDismissListener {
            // A non-null pacUrl opens the recommendation list first; either way the cart count
            // animation event is posted with an empty string, under a key built the same way as
            // for the addCart retry.
            if(pacUrl != null) {
                presenter?.showRecommendList(pacUrl)
            }
            val event = CartEvent::startCartCountAnimation
            val liveData: LiveDataBus.BusMutableLiveData<Any>? = if (contextHash == 0) {
                L.warn("EventHelper", "Invalid context hash")
                null
            } else {
                val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
                var key = "${CartEvent::class.java.canonicalName}/${event.name}/$instanceId"
                // fragment-scoped events are keyed per fragment as well
                if (CartEvent::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
                    key = "$key/$contextInfo"
                }
                L.debug("EventHelper",
                        "${this@AddCartManager.javaClass.simpleName} post ${CartEvent::class.java.simpleName}::${event.name} [$key]")
                LiveDataBus.getInstance().getChannel<Any>(key) as? LiveDataBus.BusMutableLiveData<Any>
            }
            liveData?.postValue("")
        })
    }

    fun addToCart(url: String, params: MutableMap<String, Any>?) {
        startAddCart(url, params)
    }

    private fun startAddCart(cartUrl: String, contextParams: MutableMap<String, Any>?) {
        // Each call replaces the helper, so later animation callbacks act on this call's dialog;
        // the dialog is shown before the request is sent.
        animationHelper = AddCartAnimationHelper.create(context);
        animationHelper?.show()
        presenter?.addToCart(cartUrl, contextParams)
    }

    override fun showBundleSizeOverLimitDialog(msg: String?) {
        val activity = context
        if (activity !is Activity) {
            return
        }

        val view = activity
            .layoutInflater
            .inflate(R.layout.sdp_dialog_bundle_size_over_limit, null, false)

        // Unlike the overwrite dialog, the message view is looked up as non-null; a null msg
        // leaves the text empty.
        val messageTextView = view.findViewById<TextView>(R.id.text_message)
        messageTextView.text = msg

        val dialog = CommonDialog.create(context, view)
        if (dialog == null || activity.isFinishing || activity.isDestroyed) {
            return
        }

        dialog.show()

        // 확인
        val confirmButton = view.findViewById<View>(R.id.button_confirm)
        // The only button dismisses; nothing is retried or logged.
        confirmButton.setOnClickListener {
            dialog.dismiss()
        }
    }

}
