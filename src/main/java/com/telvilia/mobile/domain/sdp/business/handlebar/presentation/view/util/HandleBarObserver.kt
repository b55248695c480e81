/*
 * Connects a handlebar view model's LiveData streams to a HandleBarView. observe() subscribes a
 * handler to each stream, and two of those subscriptions depend on the context's config. Most
 * handlers pass the value straight to a view method. Loaded items also trigger a ReloadCommand
 * through the event center. Login events are sent to a LiveDataBus channel whose key comes from
 * the event center's context hash.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.view.util

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.HandleBarEventCenter
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.HandleBarContext
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.ReloadCommand
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.view.widget.HandleBarView
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.viewmodels.HandleBarViewModel
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.viewstate.RetryData
import com.telvilia.mobile.domain.sdp.business.handlebar.util.isSdp
import com.telvilia.mobile.domain.sdp.dto.SnackBarParamVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.LoginEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.util.EventHelper
import com.telvilia.mobile.foundation.arch.VoidEvent
import com.telvilia.mobile.foundation.util.L

/**
 * The view receives every update. The context supplies the model and config that decide the
 * subscriptions. The event center is both the ReloadCommand target and the EventHelper that
 * identifies the login bus channel.
 */
class HandleBarObserver(
    private val view: HandleBarView,
    private val handleBarContext: HandleBarContext,
    private val eventCenter: HandleBarEventCenter
) {

    /**
     * Every subscription is bound to lifecycleOwner, so LiveData stops delivering to it once that
     * owner is destroyed. Each call adds a new set of observers, so calling this twice makes every
     * handler run twice.
     */
    fun observe(lifecycleOwner: LifecycleOwner) {
        val model = handleBarContext.model

        model.listLive.observe(lifecycleOwner) { onItemsLoaded(it) }
        // Login forwarding is wired only for configs that are not SDP. SDP configs never observe
        // voidEventLive.
        if (!handleBarContext.config.isSdp()) {
            model.voidEventLive.observe(lifecycleOwner) { postLoginEvent(model, it) }
        }
        // When closing on landing failure is enabled, any landing event dismisses the view. The
        // event's content is ignored.
        if (handleBarContext.config.closeOnLandingFailure()) {
            model.landingLive.observe(lifecycleOwner) { onVoidEvent(it) }
        }
        model.urlLive.observe(lifecycleOwner) { onLoginRequested(it) }
        model.loadingLive.observe(lifecycleOwner) { onDismissRequested(it) }
        model.indexLive.observe(lifecycleOwner) { onOverEGiftQuantity(it) }
        model.snackBarLive.observe(lifecycleOwner) { onRdsSnackBar(it) }
        model.headerLive.observe(lifecycleOwner) { onEntityListLoaded(it) }
        model.subtitleLive.observe(lifecycleOwner) { onTopWidgetsLoaded(it) }
        model.priceLive.observe(lifecycleOwner) { onBottomWidgetsLoaded(it) }
        model.actionLive.observe(lifecycleOwner) { processActionInfo(it) }
        model.retryLive.observe(lifecycleOwner) { showRetryDialog(model, it) }
        model.snackBarEventLive.observe(lifecycleOwner) { showSnackBarVo(it) }
    }

    /**
     * A null list and an empty list are handled the same way and show the empty state. For
     * example, a list of three items hides the progress bar, runs a reload with no extra
     * arguments, and hides the bottom button if the config asks for it.
     */
    private fun onItemsLoaded(list: List<*>?) {
        if (list?.isNotEmpty() == true) {
            view.dismissProgressBar()
            ReloadCommand.execute(eventCenter, eventCenter.context, null, null)

            if (handleBarContext.config.hideBottomButton()) {
                view.hideBottomButton()
            }
        } else {
            view.empty()
        }
    }

    // Sends the login URL to the LoginEvent.loginSuccess bus channel; off the main thread the value
    // is posted instead of set and the call is reported.
    private fun postLoginEvent(model: HandleBarViewModel, b: Boolean) {
        // A false value is ignored, and only true sends anything.
        if (b) {
            val eventHelper: EventHelper = eventCenter
            val callable = LoginEvent::loginSuccess
            // The URL is read from urlLive at the moment the event arrives and may be null.
            val value = model.urlLive.value
            val isMainThread = Looper.getMainLooper() == Looper.myLooper()
            // A context hash of 0 is logged and leaves data null. In that case nothing is sent,
            // but the off-main-thread report below still runs.
            val data = if (eventHelper.contextHash == 0) {
                L.d("EventHelper", "Invalid context hash")
                null
            } else {
                val instanceId = ProductDetailInstanceManager.getInstanceId(eventHelper.contextHash)
                // For example, instance id 3 gives the key "<canonical LoginEvent
                // name>/loginSuccess/3". The same key must be used by whoever listens on this
                // channel.
                var key = LoginEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceId
                val annotation = LoginEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                // Fragment-scoped events also append the context info, which gives each fragment
                // its own channel.
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + eventHelper.contextInfo
                }
                L.log(
                    "EventHelper",
                    eventHelper.javaClass.simpleName + " post " + LoginEvent::class.java.simpleName + "::" +
                        callable.name + " [" + key + "]"
                )
                // If the channel is not a BusMutableLiveData, the safe cast gives null and the
                // value is dropped silently.
                LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<String?>
            }
            // LiveData only permits setting a value on the main thread. Elsewhere the value is
            // posted so it is delivered later on the main thread.
            if (isMainThread) {
                data?.value = value
            } else {
                data?.postValue(value)
                ErrorCollectorFacadeObject.startActionCrashlyticsCollect(
                    Exception("EventHelper.postEvent() not in main Thread!")
                )
            }
        }
    }

    /**
     * A null action throws here.
     */
    private fun processActionInfo(info: ActionInfo?) {
        view.processAction(info!!)
    }

    /**
     * Retrying re-initialises the model with the retry's reload parameters. The dialog's callback
     * argument is ignored.
     */
    private fun showRetryDialog(model: HandleBarViewModel, data: RetryData) {
        view.showRetryDialog(data.url) { retryAction(model, data, it) }
    }

    private fun retryAction(model: HandleBarViewModel, data: RetryData, any: Any?) {
        model.init(data.reloadParam)
    }

    private fun showSnackBarVo(vo: SnackbarVO?) {
        view.showSnackBar(vo)
    }

    private fun onVoidEvent(event: VoidEvent?) {
        view.dismissAllowingStateLoss()
    }

    private fun onLoginRequested(url: String?) {
        view.login(url)
    }

    /**
     * Only true dismisses the view, and false does nothing.
     */
    private fun onDismissRequested(b: Boolean) {
        if (b) {
            view.dismissAllowingStateLoss()
        }
    }

    /**
     * A null quantity throws here.
     */
    private fun onOverEGiftQuantity(integer: Int?) {
        view.showOverEGiftQuantity(integer!!)
    }

    /**
     * A null SnackBarParamVO still reaches the view, with every field passed as null.
     */
    private fun onRdsSnackBar(data: SnackBarParamVO?) {
        view.showRDSSnackBar(
            data?.startIcon,
            data?.message,
            data?.moreButtonText,
            data?.moreAction,
            data?.logging
        )
    }

    /**
     * This handler and the two below it throw on a null list.
     */
    private fun onEntityListLoaded(it: List<*>?) {
        view.onEntityListUpdate(it!!)
    }

    private fun onTopWidgetsLoaded(it: List<*>?) {
        view.onTopWidgetsUpdate(it!!)
    }

    private fun onBottomWidgetsLoaded(it: List<*>?) {
        view.onBottomWidgetsUpdate(it!!)
    }
}
