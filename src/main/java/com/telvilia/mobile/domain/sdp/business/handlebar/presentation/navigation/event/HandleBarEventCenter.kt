/*
 * Connects a product page's handle bar to the shared LiveDataBus: at construction it subscribes to
 * cart, checkout, dispatch, dismiss and page or option channels, each keyed to this page instance
 * and bound to the lifecycle owner. Each value that arrives takes one of two paths. It may become
 * a HandleBarEvent passed to the optional eventProcessor through notifyEvent. Or it may run a
 * command object with the same arguments, with the run wrapped between START and END calls to
 * dispatchEvent, which HandleBarExecutor provides. Without a lifecycle owner nothing is
 * subscribed, and with a context hash of 0 no bus channel is observed.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event

import androidx.lifecycle.Observer

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.landing.scheme.getQueryParam
import com.telvilia.mobile.domain.sdp.abtest.SdpABTest
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.AddSubscribeCartCommand
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.BottomItemButtonClickCommand
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.BundleOptionChangedCommand
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.ChangeOptionCommand
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.CloseCommand
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.HandleBarContext
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.OptionChangeCommand
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.ReloadWithUrlCommand
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.SeeAllOptionCommand
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.ShowNudgeBarCommand
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.ShowSnackBarCommand
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.UpdateRequestParamsCommand
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.invokeCallbackByContext
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.base.HandleBarExecutor
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.view.util.HandleBarPool
import com.telvilia.mobile.domain.sdp.business.handlebar.util.isSdp
import com.telvilia.mobile.domain.sdp.dto.CommonTabItemDTO
import com.telvilia.mobile.domain.sdp.dto.OptionPickerItem
import com.telvilia.mobile.domain.sdp.dto.RequestParamInfo
import com.telvilia.mobile.domain.sdp.dto.SnackBarParamVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.RdsButtonWrapper
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarEvent
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarEvent.CUSTOM
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarEvent.EVENT_CART_ADD
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarEvent.EVENT_CART_CHANGE_OPTION_IN_CART
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarEvent.EVENT_CART_OPEN_INTERSTITIAL_PAGE
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarEvent.EVENT_CART_RESTOCK
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarEvent.EVENT_CART_SHOW_SEE_ALL_OPTION_PAGE
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarEvent.EVENT_CHECKOUT
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarEvent.EVENT_CHECKOUT_ONE_CLICK_PURCHASE
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarEvent.EVENT_CLOSE
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarEvent.EVENT_REVIEW
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarEventProcessor
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarEventStatus.END
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarEventStatus.START
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarLogger
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarResponse
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.command.IHandleBar
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.event.activity.CartEvent
import com.telvilia.mobile.domain.sdp.presentation.event.activity.CheckoutEvent
import com.telvilia.mobile.domain.sdp.presentation.event.activity.IHandleBarEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.event.fragment.OptionViewEvent
import com.telvilia.mobile.domain.sdp.presentation.event.fragment.PageEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.foundation.mvp.MvpView
import com.telvilia.mobile.foundation.util.L

import java.net.URLDecoder

import kotlin.reflect.KCallable

class HandleBarEventCenter(
    mvpView: MvpView,
    private val handleBarContext: HandleBarContext,
    private val eventProcessor: HandleBarEventProcessor?,
    private val logger: HandleBarLogger?
) : HandleBarExecutor(mvpView, handleBarContext) {

    /**
     * Created on the first notifyEvent call, and only when that call happens. It is the object
     * handed to the processor with every event, and it wraps the page context together with this
     * center.
     */
    private val handleBar: IHandleBar by lazy { IHandleBarImpl(handleBarContext.context, this) }
    /**
     * Built only when registerSelfEvents reaches registry.register(), which happens only for
     * configs where isSdp() is false.
     */
    private val registry: Registry by lazy { Registry(mvpView, handleBarContext) }

    init {
        // Registration runs inside the constructor. With no lifecycle owner, no bus channel is
        // subscribed at all.
        if (lifecycleOwner != null) registerAllEvents()
    }

    /**
     * The event is dropped when no processor was supplied. When there is a processor, the lazy
     * handleBar is created on first use.
     */
    private fun notifyEvent(event: HandleBarEvent, info: EventInfo?) {
        eventProcessor?.onEvent(handleBar, event, info)
    }

    // Observes the bus channel keyed by the event class, the member name and the page instance.
    private inline fun <reified T : Any, R> registerEvent(callable: KCallable<*>, noinline onChanged: (R) -> Unit) {
        // Observation is tied to this owner, so LiveData stops delivering values when the owner is
        // destroyed.
        val owner = lifecycleOwner ?: return
        // A hash of 0 cannot be mapped to a page instance, so the event is only logged and nothing
        // is observed.
        val liveData = if (contextHash == 0) {
            L.d("EventHelper", "Invalid context hash")
            null
        } else {
            val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
            // The key joins the event class, the member name and the instance id. For example,
            // CartEvent::dispatchCartAdd on instance 3 gives "<CartEvent canonical
            // name>/dispatchCartAdd/3". A publisher must build the same key for its posts to reach
            // this observer.
            var key = "${T::class.java.canonicalName}/${callable.name}/$instanceId"
            // Event classes with fragment scope also append contextInfo. Two fragments under the
            // same page instance therefore get separate channels.
            if (T::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
                key += "/$contextInfo"
            }
            L.log(
                "EventHelper",
                "${javaClass.simpleName} observe ${T::class.java.simpleName}::${callable.name} [$key]"
            )
            // The as? check only confirms the channel type, because R is erased at runtime.
            // Publishers on this key must post values of type R.
            @Suppress("UNCHECKED_CAST")
            LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<R>
        }
        // Each bus value is handed unchanged to the handler lambda on delivery.
        liveData?.observe(owner, Observer<R> { onChanged(it) })
    }

    /**
     * Most handlers here only translate to a processor event. The exception is
     * executeAddSubscribeCart, which runs a command itself. Restock comes from ActivityEvent and
     * carries a plain URL string.
     */
    private fun registerCartEvents() {
        registerEvent<CartEvent, EventInfo?>(CartEvent::dispatchCartAdd) { dispatchCartAdd(it) }
        registerEvent<CartEvent, EventInfo?>(CartEvent::executeAddSubscribeCart) { executeAddSubscribeCart(it) }
        registerEvent<CartEvent, EventInfo?>(CartEvent::dispatchCartOpenInterstitial) { dispatchCartOpenInterstitial(it) }
        registerEvent<ActivityEvent, String>(ActivityEvent::dispatchCartRestock) { dispatchCartRestock(it) }
        registerEvent<CartEvent, EventInfo?>(CartEvent::dispatchCartChangeOption) { dispatchCartChangeOption(it) }
        registerEvent<CartEvent, EventInfo?>(CartEvent::dispatchCartSeeAllOption) { dispatchCartSeeAllOption(it) }
    }

    private fun dispatchCartAdd(eventInfo: EventInfo?) {
        notifyEvent(EVENT_CART_ADD, eventInfo)
    }

    /**
     * The START and END notices wrap the command's run, so listeners see one pair for each bus
     * value, in that order.
     */
    private fun executeAddSubscribeCart(eventInfo: EventInfo?) {
        dispatchEvent(AddSubscribeCartCommand.event, START, eventInfo)
        AddSubscribeCartCommand.execute(this, context, eventInfo, null)
        dispatchEvent(AddSubscribeCartCommand.event, END, eventInfo)
    }

    private fun dispatchCartOpenInterstitial(eventInfo: EventInfo?) {
        notifyEvent(EVENT_CART_OPEN_INTERSTITIAL_PAGE, eventInfo)
    }

    /**
     * The raw string is wrapped in EventInfo so the processor gets the same payload type as the
     * other cart events.
     */
    private fun dispatchCartRestock(url: String) {
        notifyEvent(EVENT_CART_RESTOCK, EventInfo(url))
    }

    private fun dispatchCartChangeOption(eventInfo: EventInfo?) {
        notifyEvent(EVENT_CART_CHANGE_OPTION_IN_CART, eventInfo)
    }

    private fun dispatchCartSeeAllOption(eventInfo: EventInfo?) {
        notifyEvent(EVENT_CART_SHOW_SEE_ALL_OPTION_PAGE, eventInfo)
    }

    private fun registerCheckoutEvents() {
        registerEvent<CheckoutEvent, EventInfo?>(CheckoutEvent::dispatchCheckout) { dispatchCheckout(it) }

        // One-click purchase is left unobserved only when the A/B flag is on and the config is
        // isSdp(). In every other combination both checkout channels are observed.
        if (!SdpABTest.isTcFixDoubleJumpCheckoutIssue() || !context.config.isSdp()) {
            registerEvent<CheckoutEvent, EventInfo?>(CheckoutEvent::dispatchCheckoutOneClickPurchase) {
                dispatchCheckoutOneClickPurchase(it)
            }
        }
    }

    private fun dispatchCheckout(eventInfo: EventInfo?) {
        notifyEvent(EVENT_CHECKOUT, eventInfo)
    }

    private fun dispatchCheckoutOneClickPurchase(eventInfo: EventInfo?) {
        notifyEvent(EVENT_CHECKOUT_ONE_CLICK_PURCHASE, eventInfo)
    }

    private fun registerDismissEvents() {
        registerEvent<ActivityEvent, String>(ActivityEvent::dismissWhenIntentUrlMatch) { dismissIfSamePage(it) }
    }

    /**
     * The close is sent only when the URL targets this page. For example, a URL with page=Home
     * closes a bar whose pageName is Home, and the URL is passed along as the event info.
     */
    private fun dismissIfSamePage(url: String) {
        if (isSamePage(url)) notifyEvent(EVENT_CLOSE, EventInfo(url))
    }

    private fun isSamePage(url: String): Boolean {
        // Only the "page" query parameter is compared. The rest of the URL is ignored.
        val page = getQueryParam(url, "page")
        return page == handleBarContext.config.pageName
    }

    private fun registerDispatchEvents() {
        registerEvent<DispatchEvent, HandleBarResponse?>(DispatchEvent::dispatchResponse) { handleDispatchResponse(it) }
        registerEvent<DispatchEvent, EventInfo?>(DispatchEvent::dispatchCustom) { dispatchCustom(it) }
        registerEvent<ActivityEvent, LoggingVO?>(ActivityEvent::dispatchLog) { dispatchLog(it) }
    }

    /**
     * A null response is ignored. Otherwise HandleBarPool delivers it to the callback registered
     * for this page's context.
     */
    private fun handleDispatchResponse(response: HandleBarResponse?) {
        response?.let { HandleBarPool.invokeCallbackByContext(context.context, it) }
    }

    private fun dispatchCustom(event: EventInfo?) {
        notifyEvent(CUSTOM, event)
    }

    private fun dispatchLog(log: LoggingVO?) {
        // The log is dropped when it is null or when no logger was supplied.
        log?.run { logger?.onLog(this) }
    }

    /**
     * Each call below observes its own set of channels. Together they cover every bus event this
     * center handles.
     */
    private fun registerAllEvents() {
        registerSelfEvents()
        registerCartEvents()
        registerCheckoutEvents()
        registerDispatchEvents()
        registerDismissEvents()
    }

    private fun registerSelfEvents() {
        registerEvent<PageEvent, RequestParamInfo?>(PageEvent::updateRequestParams) { updateRequestParams(it) }
        registerEvent<PageEvent, String>(PageEvent::bundleOptionChanged) { bundleOptionChanged(it) }
        registerEvent<PageEvent, String>(PageEvent::dispatchClose) { dispatchClose(it) }
        registerEvent<OptionViewEvent, OptionPickerItem?>(OptionViewEvent::changeOption) { changeOption(it) }
        registerEvent<OptionViewEvent, CommonTabItemDTO?>(OptionViewEvent::changeOptionFromTab) { changeOptionFromTab(it) }
        registerEvent<ActivityEvent, ActionInfo?>(ActivityEvent::changeOptionFromAction) { changeOptionFromAction(it) }
        registerEvent<ActivityEvent, CommonTabItemDTO?>(ActivityEvent::seeAllOption) { seeAllOption(it) }
        registerEvent<IHandleBarEvent, String?>(IHandleBarEvent::reloadWithUrl) { reloadWithUrl(it) }
        registerEvent<PageEvent, SnackBarParamVO?>(PageEvent::showNudgeBar) { showNudgeBar(it) }
        registerEvent<PageEvent, RdsButtonWrapper?>(PageEvent::bottomItemButtonClick) { bottomItemButtonClick(it) }
        registerEvent<PageEvent, SnackbarVO?>(PageEvent::showSnackBar) { showSnackBar(it) }
        registerEvent<ActivityEvent, String>(ActivityEvent::dispatchReview) { dispatchReview(it) }

        // The extra registry channels are added only outside isSdp() configs. The registry is also
        // created only here, because it is lazy.
        if (!context.config.isSdp()) {
            registry.register()
        }
    }

    private fun reloadWithUrl(url: String?) {
        url?.let {
            // The address to load is read from the "url" query parameter of the incoming string
            // and URL-decoded as UTF-8. For example, a parameter value of a%2Fb becomes a/b.
            val newUrl = URLDecoder.decode(getQueryParam(it, "url"), "UTF-8")
            // If decoding gives an empty or null string, no command runs and no START or END
            // notice is sent.
            if (!newUrl.isNullOrEmpty()) {
                dispatchEvent(ReloadWithUrlCommand.event, START, newUrl)
                ReloadWithUrlCommand.execute(this, context, newUrl, null)
                dispatchEvent(ReloadWithUrlCommand.event, END, newUrl)
            }
        }
    }

    /**
     * Same wrapping as the other command handlers: START, the command run, then END, all with the
     * same nudge value, which may be null.
     */
    private fun showNudgeBar(nudge: SnackBarParamVO?) {
        dispatchEvent(ShowNudgeBarCommand.event, START, nudge)
        ShowNudgeBarCommand.execute(this, context, nudge, null)
        dispatchEvent(ShowNudgeBarCommand.event, END, nudge)
    }

    /**
     * The button wrapper, even if null, is passed unchanged to both notices and the command.
     */
    private fun bottomItemButtonClick(button: RdsButtonWrapper?) {
        dispatchEvent(BottomItemButtonClickCommand.event, START, button)
        BottomItemButtonClickCommand.execute(this, context, button, null)
        dispatchEvent(BottomItemButtonClickCommand.event, END, button)
    }

    private fun showSnackBar(snackBar: SnackbarVO?) {
        dispatchEvent(ShowSnackBarCommand.event, START, snackBar)
        ShowSnackBarCommand.execute(this, context, snackBar, null)
        dispatchEvent(ShowSnackBarCommand.event, END, snackBar)
    }

    private fun dispatchReview(review: String) {
        notifyEvent(EVENT_REVIEW, EventInfo(review))
    }

    /**
     * The request parameter info, which may be null, goes straight to the command. No filtering is
     * done here.
     */
    private fun updateRequestParams(event: RequestParamInfo?) {
        dispatchEvent(UpdateRequestParamsCommand.event, START, event)
        UpdateRequestParamsCommand.execute(this, context, event, null)
        dispatchEvent(UpdateRequestParamsCommand.event, END, event)
    }

    /**
     * The bundle string is passed unchanged to both notices and the command.
     */
    private fun bundleOptionChanged(bundle: String) {
        dispatchEvent(BundleOptionChangedCommand.event, START, bundle)
        BundleOptionChangedCommand.execute(this, context, bundle, null)
        dispatchEvent(BundleOptionChangedCommand.event, END, bundle)
    }

    private fun dispatchClose(packageName: String) {
        // Package name and page name are joined with no separator. For example, "pkg" and "Home"
        // give "pkgHome".
        notifyEvent(EVENT_CLOSE, EventInfo(packageName + context.config.pageName))
    }

    private fun changeOption(item: OptionPickerItem?) {
        dispatchEvent(OptionChangeCommand.event, START, item)
        OptionChangeCommand.execute(this, context, item, null)
        dispatchEvent(OptionChangeCommand.event, END, item)
    }

    private fun changeOptionFromTab(item: CommonTabItemDTO?) {
        // Only the tab item's action is used. A null item gives a null action to the notices and
        // the command.
        dispatchEvent(ChangeOptionCommand.event, START, item?.action)
        ChangeOptionCommand.execute(this, context, item?.action, null)
        dispatchEvent(ChangeOptionCommand.event, END, item?.action)
    }

    private fun changeOptionFromAction(action: ActionInfo?) {
        // Only actions whose event params have scenario equal to "HANDLEBAR" are handled. Any
        // other action, or a null one, is ignored silently.
        val isHandleBar = action?.event?.params?.get("scenario") == "HANDLEBAR"
        if (isHandleBar) {
            dispatchEvent(ChangeOptionCommand.event, START, action)
            ChangeOptionCommand.execute(this, context, action, null)
            dispatchEvent(ChangeOptionCommand.event, END, action)
        }
    }

    private fun seeAllOption(tabItem: CommonTabItemDTO?) {
        // The bar runs its full close sequence, START through END, before the see-all sequence
        // begins. Listeners therefore see the close pair first.
        dispatchEvent(CloseCommand.event, START, null)
        // The typed null gives the close command an EventInfo? input even though no event info is
        // passed.
        CloseCommand.execute(this, context, null as EventInfo?, null)
        dispatchEvent(CloseCommand.event, END, null)
        dispatchEvent(SeeAllOptionCommand.event, START, tabItem)
        // The tab item passed to the see-all command may be null, and it is handed over unchanged.
        SeeAllOptionCommand.execute(this, context, tabItem, null)
        dispatchEvent(SeeAllOptionCommand.event, END, tabItem)
    }

}
