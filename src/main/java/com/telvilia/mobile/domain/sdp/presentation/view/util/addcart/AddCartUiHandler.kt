/*
 * Shows the UI that follows an add-to-cart request on the product detail screen: the cart
 * animation, then a snackbar, completion dialog, threshold popup or recommendation list, plus
 * several error and confirmation dialogs. completeAnimation is the main entry; once the animation
 * finishes it calls moveToPac, which either routes to a server-supplied action or goes through
 * showRecommendOrCompleteMessage. The recommendList flag makes the first such call in a handler
 * open the recommendation list and later calls show a completion message. Cart events go to other
 * components through postCartEvent, which writes to a LiveDataBus channel keyed by event name and
 * screen instance.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.util.addcart

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.action.CoupangSchemeVO
import com.telvilia.front.datamodel.common.definition.rds.units.PopupTemplateVO
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.sdp.progress.JsonProgressVO
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.commonui.rds.RdsPopupUtils
import com.telvilia.mobile.commonui.rds.protocal.SnackBarContainer
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.domain.cart.common.widget.CartAnimationDialog
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.business.commonlistpopup.presentation.view.widget.CommonListPopup
import com.telvilia.mobile.domain.sdp.dto.Add2CartResponse
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.CartEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.widget.addcart.CartCompleteDialog
import com.telvilia.mobile.domain.sdp.presentation.view.widget.addcart.FreshThresholdDialog
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.implicitlogging.ImplicitLogDataProvider
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError
import com.telvilia.mobile.rds.parts.ContainerButton
import dagger.hilt.android.EntryPointAccessors
import kotlin.reflect.KFunction1

/**
 * 장바구니 담기 이후의 애니메이션, 다이얼로그, 스낵바, 추천 리스트 등 UI 처리를 담당한다.
 */
class AddCartUiHandler(
    private val context: Context,
    private val addCartAnimation: AddCartAnimation,
    private val sharedViewModel: ProductDetailSharedViewModel?,
    private var schemeHandler: SchemeHandler
) : AddCartUiInterface, ContextEventHelper {

    companion object {
        const val PAC_THRESHOLD_RESIDUAL = "thresholdResidual"
    }

    /** 추천 리스트를 처음 표시할 때 true → 이후 완료 메시지로 분기 */
    private var recommendListPending: Boolean = true

    /**
     * Shows a fixed snackbar whose button opens the cart scheme, then starts the cart count
     * animation at once without waiting for any callback. The response is passed as the snackbar's
     * implicit logging provider, which is later used to log the snackbar click.
     */
    private fun handleRemovePacCase(response: Add2CartResponse?) {
        val title = context.getString(R.string.add_to_cart_snack_bar_message_first_time)
        val snackBarLink = ActionVO("COUPANG_SCHEME", CoupangSchemeVO("app://cart"))
        val snackBarButtonTitle = context.getString(R.string.move)

        showSnackBar(
            SnackbarVO(
                title,
                buttonTitle = snackBarButtonTitle,
                deepLinkAction = snackBarLink,
                position = "BOTTOM",
                dismissible = true
            ), response)
        // The empty string is only the payload; listeners on startCartCountAnimation react to the
        // emission itself.
        postCartEvent(CartEvent::startCartCountAnimation, "")
    }

    /**
     * CartEvent 채널에 값을 전달한다. 메인 스레드가 아니면 postValue 후 오류를 수집한다.
     */
    private fun <T> postCartEvent(event: KFunction1<CartEvent, LiveDataBus.BusMutableLiveData<T>>, value: T) {
        // A context hash of 0 gives no channel, so the event is dropped and only a debug log is
        // written.
        val liveData: LiveDataBus.BusMutableLiveData<T>? = if (getContextHash() == 0) {
            L.d("EventHelper", "Invalid context hash")
            null
        } else {
            val instanceId = ProductDetailInstanceManager.getInstanceId(getContextHash())
            // The key joins the event class, the event name and the instance id, e.g.
            // ".../CartEvent/addCart/<instanceId>", so each product detail instance gets its own
            // channel.
            var key = CartEvent::class.java.canonicalName + "/" + event.name + "/" + instanceId
            // With fragment scope the context info is appended as a fourth segment, so fragments
            // in one instance do not share a channel.
            if (CartEvent::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
                key = key + "/" + getContextInfo()
            }
            L.i(
                "EventHelper",
                javaClass.simpleName + " post " + CartEvent::class.java.simpleName + "::" + event.name + " [" + key + "]"
            )
            // If the channel is not a BusMutableLiveData the safe cast yields null and nothing is
            // posted.
            @Suppress("UNCHECKED_CAST")
            LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<T>
        }
        // On the main thread setValue delivers at once. Elsewhere postValue defers delivery to the
        // main thread, and a non-fatal exception is reported so off-thread callers can be found.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            liveData?.setValue(value)
        } else {
            liveData?.postValue(value)
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
        }
    }

    /**
     * The argument order matters: originThreshold becomes showRecommendList's pdpLink and
     * thresholdLink its trackingItemInfo.
     */
    private fun showRecommendOrCompleteMessage(
        originThreshold: String,
        thresholdLink: String?,
        pacRequest: Any?,
        snackBarVO: SnackbarVO?,
        implicitLogDataProvider: ImplicitLogDataProvider?,
        isMopCase4Wing: Boolean
    ) {
        // The flag is cleared before the list is shown, so only the first call on this handler
        // opens the list; every later call shows the completion message.
        if (recommendListPending) {
            recommendListPending = false
            showRecommendList(originThreshold, thresholdLink, pacRequest, implicitLogDataProvider, isMopCase4Wing)
        } else {
            showCompleteMessage(snackBarVO, implicitLogDataProvider)
        }
    }

    /**
     * AB tracking logs are sent first on every call. A response action wins over everything else;
     * without one, a non-null originThreshold leads to the recommendation or completion flow, and
     * with both null nothing is shown.
     */
    override fun moveToPac(
        originThreshold: String?,
        response: Add2CartResponse?,
        isOpenPacDetailPage: Boolean
    ) {
        val thresholdLink = sharedViewModel?.dataStore?.property?.pageSession?.thresholdLink
        val pacRequestObject = response?.pacRequest
        val nextNativePage = response?.action
        ComponentLogFacade.sendAbTrackings(response?.logging)

        if (nextNativePage != null) {
            EventRouter.routeAction(context, nextNativePage)
        } else if (originThreshold != null) {
            // The response's threshold link is preferred, falling back to the page session link
            // read above.
            showRecommendOrCompleteMessage(
                originThreshold,
                response?.thresholdLink ?: thresholdLink,
                pacRequestObject,
                response?.snackBar,
                response,
                isOpenPacDetailPage
            )
        }
    }

    /**
     * Fetches threshold progress asynchronously and picks the dialog when the reply arrives.
     */
    private fun showThresholdPopup(thresholdLink: String, implicitLogDataProvider: ImplicitLogDataProvider?) {
        CommonListPopup.getProgressAsync(
            EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).getNetwork(),
            thresholdLink,
            object : HttpResponseCallback<JsonProgressVO> {
                override fun onResponse(progressVO: JsonProgressVO?) {
                    // A missing rData or an isDisplay that is not true falls back to the plain
                    // completion dialog with animation target false.
                    if (progressVO?.rData == null || progressVO.rData?.isDisplay != true) {
                        TouchHookDispatcher.showDialog(CartCompleteDialog(context, false, implicitLogDataProvider))
                        return
                    }
                    // The animation target flag comes from the bottom GNB; null anywhere in the
                    // chain counts as false.
                    TouchHookDispatcher.showDialog(
                        FreshThresholdDialog(
                            context,
                            progressVO.rData,
                            sharedViewModel?.dataStore?.property?.bottomGnb?.isAddToCartAnimationTarget == true
                        )
                    )
                }

                // A network error shows the same fallback completion dialog, so the user always
                // gets some confirmation.
                override fun onError(httpNetworkError: HttpNetworkError?) {
                    TouchHookDispatcher.showDialog(CartCompleteDialog(context, false, implicitLogDataProvider))
                }
            })
    }

    /**
     * A non-empty page session threshold link takes precedence, so the given snackbar is ignored
     * in that case. With no link, the snackbar is shown if present, otherwise the completion
     * dialog.
     */
    override fun showCompleteMessage(
        snackbarVO: SnackbarVO?,
        implicitLogDataProvider: ImplicitLogDataProvider?
    ) {
        val thresholdLink = sharedViewModel?.dataStore?.property?.pageSession?.thresholdLink
        if (thresholdLink != null && thresholdLink.isNotEmpty()) {
            showThresholdPopup(thresholdLink, implicitLogDataProvider)
        } else {
            snackbarVO?.let {
                showSnackBar(it, implicitLogDataProvider)
            } ?: run {
                TouchHookDispatcher.showDialog(
                    CartCompleteDialog(
                        context,
                        sharedViewModel?.dataStore?.property?.bottomGnb?.isAddToCartAnimationTarget == true,
                        implicitLogDataProvider
                    )
                )
            }
        }
    }

    /**
     * Nothing is shown when vo is null or the context is not a SnackBarContainer. The exposure log
     * is sent only when the snackbar is actually shown.
     */
    override fun showSnackBar(
        vo: SnackbarVO?,
        implicitLogDataProvider: ImplicitLogDataProvider?
    ) {
        vo ?: return
        (context as? SnackBarContainer)?.let { snackBarContainer ->
            ComponentLogFacade.sendExposureLogsForObject(vo.logging)

            // Taps on the snackbar action go to handleSnackBarAction, which logs the implicit
            // click.
            snackBarContainer.showSnackBar(vo, { v, actionVO ->
                handleSnackBarAction(implicitLogDataProvider, v, actionVO)
            })
        }
    }

    /**
     * 추천조합상품 팝업 호출
     */
    override fun showRecommendList(
        pdpLink: String?,
        trackingItemInfo: String?,
        pacRequestToken: Any?,
        implicitLogDataProvider: ImplicitLogDataProvider?,
        isMopCase4Wing: Boolean
    ) {
        // With a PAC request token the popup is shown with the fresh check; without one the popup
        // fetches progress itself via pdpLink.
        pacRequestToken?.let {
            CommonListPopup.showPopupWithFreshCheck(
                context,
                pdpLink,
                trackingItemInfo,
                it,
                isLoading = null,
                forceShow = false,
                onClosed = { overwrite ->
                    if (!overwrite) {
                        // When the popup closes without an overwrite, the completion message
                        // follows. No snackbar is passed here, so it becomes a threshold popup or
                        // the completion dialog.
                        showCompleteMessage(implicitLogDataProvider = implicitLogDataProvider)
                    }
                },
                actionRunner = null
            )
        } ?: run {
            CommonListPopup.showPopupWithProgressFetch(
                context,
                pdpLink,
                trackingItemInfo,
                null,
                false,
                onDismissed = { overwrite ->
                    if (!overwrite) {
                        showCompleteMessage(implicitLogDataProvider = implicitLogDataProvider)
                    }
                },
                actionRunner = null
            )
        }
    }

    /**
     * Asks whether to overwrite the cart. Confirming re-sends the add-to-cart request through the
     * event bus with the given retry URL and params.
     */
    override fun showOverwriteConfirmDialog(
        message: String,
        retryUrl: String,
        params: Map<String, Any?>?,
        logging: LoggingVO?,
        cancelLogging: LoggingVO?
    ) {
        // Without a host activity there is nothing to inflate into, so the method returns
        // silently.
        val hostActivity = ActivityUtil.findActivity(context) ?: return

        val rootView = hostActivity.layoutInflater.inflate(R.layout.sdp_dialog_overwrite_confirm, null, false)
        val messageTextView = rootView.findViewById<TextView>(R.id.text_message)
        messageTextView?.text = message

        val dialog = CommonDialog.createViewDialog(hostActivity, rootView)
        // The dialog is not shown for an activity that is finishing or destroyed, since showing it
        // then would fail.
        if (dialog == null || hostActivity.isFinishing || hostActivity.isDestroyed) {
            return
        }

        TouchHookDispatcher.showDialog(dialog)

        val negativeButton = rootView.findViewById<View>(R.id.button_negative)
        // Cancel only sends the cancel click log and closes the dialog.
        ClickHookDispatcher.setOnClickListener(negativeButton) {
            ComponentLogFacade.sendClickLogs(cancelLogging)
            dialog.dismiss()
        }

        val positiveButton = rootView.findViewById<View>(R.id.button_positive)
        ClickHookDispatcher.setOnClickListener(positiveButton) {
            // Posting addCart with the retry URL and params makes the addCart listener repeat the
            // request; the click log and dismiss follow.
            postCartEvent(CartEvent::addCart, EventInfo(retryUrl, params))
            ComponentLogFacade.sendClickLogs(logging)
            dialog.dismiss()
        }
    }

    /**
     * Shows a single-button alert with the server message; the button only dismisses it.
     */
    override fun showBundleSizeOverLimitDialog(message: String?) {
        val hostActivity = ActivityUtil.findActivity(context) ?: return

        val rootView = hostActivity.layoutInflater.inflate(R.layout.sdp_dialog_bundle_size_over_limit, null, false)
        // Unlike the other dialogs, this lookup is not null-safe, so the layout must contain
        // text_message.
        rootView.findViewById<TextView>(R.id.text_message).text = message

        val dialog = CommonDialog.createViewDialog(hostActivity, rootView)
        if (dialog == null || hostActivity.isFinishing || hostActivity.isDestroyed) {
            return
        }

        TouchHookDispatcher.showDialog(dialog)

        val confirmButton = rootView.findViewById<View>(R.id.button_confirm)
        ClickHookDispatcher.setOnClickListener(confirmButton) {
            dialog.dismiss()
        }
    }

    /**
     * Shows the home fitting failure alert with a button that leads to WOW registration.
     */
    override fun showAddWowHomeFittingCartMemberDialog(message: String?) {
        val hostActivity = ActivityUtil.findActivity(context) ?: return

        // Dialog 생성
        val rootView = hostActivity.layoutInflater.inflate(R.layout.sdp_dialog_message_alert, null, false) ?: return

        // The title is fixed, while the body is the server message, which may be null.
        rootView.findViewById<TextView>(R.id.text_title)?.text = hostActivity.getString(R.string.sdp_add_wow_home_fitting_cart_fail_title)
        rootView.findViewById<TextView>(R.id.text_message)?.text = message
        // The confirm button is made visible and relabeled as the register button.
        val cancelButton = rootView.findViewById<ContainerButton>(R.id.button_confirm)?.apply {
            visibility = View.VISIBLE
            text = context.getString(R.string.sdp_wow_register_text)
        }

        val dialog = CommonDialog.createViewDialog(hostActivity, rootView)

        if (dialog == null || hostActivity.isFinishing || hostActivity.isDestroyed) {
            return
        }

        TouchHookDispatcher.showDialog(dialog)

        // The close button is looked up on the dialog rather than the inflated view, and it gets a
        // listener only if found.
        val closeButton: View? = dialog.findViewById(R.id.button_close)
        closeButton?.let { view ->
            ClickHookDispatcher.setOnClickListener(view) {
                dialog.dismiss()
            }
        }

        cancelButton?.let { view ->
            ClickHookDispatcher.setOnClickListener(view) {
                // The dialog is dismissed before routing, and routing happens only when the item
                // detail supplies a non-blank register URL.
                dialog.dismiss()
                val registerUrl = sharedViewModel?.dataStore?.property?.itemDetail?.wowRegisterUrl
                if (!registerUrl.isNullOrBlank()) {
                    EventRouter.sendEvent(hostActivity, registerUrl, null, null)
                }
            }
        }
    }

    /**
     * Builds the RDS popup and passes it a press handler bound to this template.
     */
    override fun handlePopUpAction(rdsTemplatePopupVO: PopupTemplateVO) {
        RdsPopupUtils.buildPopupDialog(
            context = context,
            template = rdsTemplatePopupVO,
            onPress = handlePopupAction(rdsTemplatePopupVO)
        )
    }

    /**
     * Logs the click as a SNACK_BAR implicit click and always returns false.
     */
    private fun handleSnackBarAction(implicitLogDataProvider: ImplicitLogDataProvider?, view: View, actionVO: ActionVO<*>?): Boolean {
        ImplicitLoggingUtil.logImplicitClick(
            view,
            implicitLogDataProvider = implicitLogDataProvider,
            allianceItemImpression = "SNACK_BAR"
        )
        return false
    }

    /**
     * Returns a press handler that reports true only for SDP_COMMON_EVENT actions; any other type
     * returns false.
     */
    private fun handlePopupAction(rdsTemplatePopupVO: PopupTemplateVO): (ActionVO<*>) -> Boolean {
        return handlePopupAction@{ action ->
            var handled = false

            when (action.type) {
                "SDP_COMMON_EVENT" -> {
                    // Data that is not an EventInfo sends no event, but the action still counts as
                    // handled.
                    val eventInfo = action.data as? EventInfo

                    eventInfo?.let {
                        // The positive button's logging is attached whichever button raised the
                        // action.
                        val eventLogging = ComponentLogFacade.toLoggingVO(rdsTemplatePopupVO.positiveButton?.logging)
                        EventRouter.sendEvent(context, it.url, eventLogging, it.params)
                    }
                    handled = true
                }
            }

            return@handlePopupAction handled
        }
    }

    override fun cancelAnimation() {
        addCartAnimation.cancelAnimation()
    }

    override fun startAnimation(direction: CartAnimationDialog.AtcAnimationDirection?) {
        // A null direction falls back to TOP_RIGHT.
        addCartAnimation.startAnimation(direction ?: CartAnimationDialog.AtcAnimationDirection.TOP_RIGHT)
    }

    /**
     * With completeSdp4GoldSnackBar the gold snackbar appears immediately and the animation
     * completion callback is never registered. Otherwise moveToPac and the count animation are
     * queued until the animation reports completion.
     */
    override fun completeAnimation(
        itemId: String?,
        response: Add2CartResponse?,
        isFromPromotionItem: Boolean,
        completeSdp4GoldSnackBar: Boolean
    ) {
        val actions = mutableListOf<() -> Unit>()

        if (completeSdp4GoldSnackBar) {
            handleRemovePacCase(response)
            return
        } else {
            actions.add {
                // itemId is passed as moveToPac's originThreshold, so a null itemId skips the
                // recommendation and completion flow unless the response carries an action.
                moveToPac(itemId, response)
                postCartEvent(CartEvent::startCartCountAnimation, "")
            }
        }

        // The queued actions run in insertion order inside the completion callback; the dialog
        // interface argument is unused.
        addCartAnimation.completeAnimation { dialogInterface ->
            actions.forEach { it() }
        }
    }

    /**
     * Forwards the page string to the event router without logging or params.
     */
    override fun processNextNativePage(nextNativePage: String) {
        EventRouter.sendEvent(context, nextNativePage, null, null)
    }

    override fun provideContext(): Context = context
}
