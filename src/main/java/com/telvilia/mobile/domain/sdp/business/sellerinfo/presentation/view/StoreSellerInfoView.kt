/*
 * Renders a store seller block in a product-detail list: seller name and logo, region description
 * visibility, a seller review summary, and follow and notification buttons. setData copies the
 * entity's follow info into both this view and the view model, then binds every section. Button
 * clicks either show a confirm popup or go straight to the view model, whose LiveData pushes new
 * follow and notification state back to re-render the buttons. When the view model signals that
 * login is needed, a login event is posted on a LiveDataBus channel keyed by this product-detail
 * instance. When the body-reload channel later delivers one of the login tags, the pending follow
 * or notify request is replayed.
 */
package com.telvilia.mobile.domain.sdp.business.sellerinfo.presentation.view

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.action.DefaultActionVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO
import com.telvilia.front.datamodel.common.definition.rds.units.PopupTemplateVO
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.commonui.rds.RdsPopupUtils
import com.telvilia.mobile.commonui.rds.mvvm.asViewModelStoreOwner
import com.telvilia.mobile.commonui.rds.mvvm.getOrCreateLifecycleOwner
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewSellerInfoStoreBinding
import com.telvilia.mobile.domain.sdp.di.factory.StoreSellerInfoViewModelFactory
import com.telvilia.mobile.domain.sdp.dto.SellerReviewInfo
import com.telvilia.mobile.domain.sdp.dto.StoreFollowInfo
import com.telvilia.mobile.domain.sdp.dto.StoreNotificationInfo
import com.telvilia.mobile.domain.sdp.dto.StoreSellerInfoEntity
import com.telvilia.mobile.domain.sdp.dto.StoreSellerInfoItemDTO
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.event.activity.LoginEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.presentation.viewmodels.StoreSellerInfoViewModel
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.implicitlogging.logImplicitClick
import com.telvilia.mobile.rds.extension.bindContainerButton
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.gone
import com.telvilia.mobile.rds.parts.util.visible
import dagger.hilt.android.EntryPointAccessors
import kotlin.jvm.JvmOverloads
import kotlin.reflect.KCallable

@CommonViewTypeInList(type = "PRODUCT_DETAIL_STORE_SELLER_INFO")
class StoreSellerInfoView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr), IViewHolder<StoreSellerInfoEntity>, ContextEventHelper {
    /**
     * Passing this as the parent attaches the inflated layout's views directly inside this
     * LinearLayout.
     */
    private val binding: ProductDetailViewSellerInfoStoreBinding = ProductDetailViewSellerInfoStoreBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Although lazy, it is first read in init by observeViewModel, so it is created during
     * construction.
     */
    private val viewModel: StoreSellerInfoViewModel by lazy { createViewModel(context, this) }
    /**
     * Local copy of the follow state that the button rendering reads; setData and followLiveData
     * replace it, and null hides all follow controls.
     */
    var followInfo: StoreFollowInfo? = null

    init {
        // 16dp of padding on start, top and end, with zero bottom padding.
        dpToPixels(16, context).apply {
            setPadding(this, this, this, 0)
        }
        orientation = VERTICAL
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Paired with SHOW_DIVIDER_BEGINNING, a 1dp gray divider is drawn only above the first
        // child.
        dividerDrawable = context.getDrawableSafely(R.drawable.product_detail_divider_1dp_gray)
        showDividers = SHOW_DIVIDER_BEGINNING
        // Both subscriptions are made once per view instance here, not in setData, so rebinding
        // data does not add observers.
        registerEvent()
        observeViewModel()
    }

    companion object {
        private const val EVENT_HELPER_TAG = "EventHelper"
        private const val SCOPE_FRAGMENT = "SCOPE_FRAGMENT"
        /**
         * STORE_FOLLOW and STORE_FOLLOW_NOTIFY are sent as login event values; the matching
         * *_LOGIN tags, when they arrive on the body-reload channel, drive the replay in
         * onLoginEvent.
         */
        private const val STORE_FOLLOW = "storeFollow"
        private const val STORE_FOLLOW_NOTIFY = "storeFollowNotify"
        private const val STORE_FOLLOW_LOGIN = "storeFollowLogin"
        private const val STORE_FOLLOW_NOTIFY_LOGIN = "storeFollowNotifyLogin"
        /**
         * Action type that makes the button handlers show a confirm popup instead of acting at
         * once.
         */
        private const val SHOW_RDS_DEFAULT_POPUP = "SHOW_RDS_DEFAULT_POPUP"
        /**
         * eventType query value that sends a review info click to the seller review popup instead
         * of the router.
         */
        private const val SHOW_SELLER_REVIEW = "openSellerReviewPopup"
        private const val SELLER_NAME = "sellerName"
        private const val STORE_LOGO = "storeLogo"

        /**
         * Uses the network from the Hilt application entry point. ViewModelProvider.get returns an
         * instance of this class already held in the store from asViewModelStoreOwner, or builds
         * one with the factory.
         */
        private fun createViewModel(context: Context, view: StoreSellerInfoView): StoreSellerInfoViewModel {
            val network = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).network
            return ViewModelProvider((view.asViewModelStoreOwner()), StoreSellerInfoViewModelFactory(network)).get(StoreSellerInfoViewModel::class.java)
        }
    }

    /**
     * Resolves the bus channel of the given event for this view's product detail instance.
     */
    @Suppress("UNCHECKED_CAST")
    private fun findEventLiveData(eventClass: Class<*>, event: KCallable<*>, action: String): LiveDataBus.BusMutableLiveData<Any?>? {
        // A zero hash resolves no channel, and callers use ?. on the result, so posting or
        // observing silently does nothing.
        if (getContextHash() == 0) {
            L.d(EVENT_HELPER_TAG, "Invalid context hash")
            return null
        }
        val instanceId = ProductDetailInstanceManager.getInstanceId(getContextHash())
        // Key is class name, event name and instance id; for instance id 3 it reads
        // ".../LoginEvent/login/3" after the canonical class name.
        var key = eventClass.canonicalName + "/" + event.name + "/" + instanceId
        // Events scoped to a fragment get the context info appended, so different fragments in the
        // same instance use separate channels.
        if (eventClass.getAnnotation(ProductDetailEvent::class.java)?.scope == SCOPE_FRAGMENT) {
            key = key + "/" + getContextInfo()
        }
        L.trace(
            EVENT_HELPER_TAG,
            javaClass.simpleName + " " + action + " " + eventClass.simpleName + "::" + event.name + " [" + key + "]"
        )
        // The safe cast yields null when the channel is not of the expected type, which again
        // makes the caller a no-op.
        return LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<Any?>
    }

    /**
     * Sends a value on the event bus; off the main thread it is posted and the call is reported.
     */
    private fun postEvent(eventClass: Class<*>, event: KCallable<*>, value: Any?) {
        // LiveData setValue is only allowed on the main thread; postValue delivers the value later
        // on the main thread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            findEventLiveData(eventClass, event, "post")?.value = value
        } else {
            findEventLiveData(eventClass, event, "post")?.postValue(value)
            // The value is still posted; the exception is only reported, never thrown.
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
        }
    }

    /**
     * Subscribes only when a lifecycle owner is available; without one, login replays never happen
     * for this view.
     */
    private fun registerEvent() {
        val event = BodyEvent::bodyReloaded
        getLifecycleOwner()?.let { owner ->
            findEventLiveData(BodyEvent::class.java, event, "observe")?.observe(owner) { onLoginEvent(it as String?) }
        }
    }

    /**
     * Replays, after a login, the action that the view model had deferred; any other reload value
     * is ignored.
     */
    private fun onLoginEvent(event: String?) {
        when (event) {
            STORE_FOLLOW_LOGIN -> {
                viewModel.followInfo?.apply {
                    // Re-sends the wish request with the stored url and current favorite flag,
                    // then logs the click only if the follow button carries logging data.
                    viewModel.requestWish(url, favorite)
                    followButton?.logging?.apply {
                        ComponentLogFacade.sendClickLogsForObject(this)
                        this@StoreSellerInfoView.logImplicitClick(emptyArray(), "followButton")
                    }
                }
            }
            STORE_FOLLOW_NOTIFY_LOGIN -> {
                // Replays only when the follow info still has a notification switch.
                viewModel.followInfo?.notificationSwitch?.also {
                    viewModel.requestNotify(it.url)
                    this@StoreSellerInfoView.logImplicitClick(emptyArray(), "notificationSwitch")
                }
            }
            else -> {
                // no ops
            }
        }
    }

    private fun observeViewModel() {
        viewModel.followLiveData.observe(getOrCreateLifecycleOwner()) { updateFollowInfo(it) }
        viewModel.notificationLiveData.observe(getOrCreateLifecycleOwner()) { updateNotification(it) }
        // Login-required signals from the view model become login events on the bus.
        viewModel.wishLoginEvent.observe(getOrCreateLifecycleOwner()) { postFollowLogin() }
        viewModel.notifyLoginEvent.observe(getOrCreateLifecycleOwner()) { postNotifyLogin() }
    }

    private fun updateFollowInfo(followInfo: StoreFollowInfo?) {
        this.followInfo = followInfo
        updateFollowButtons()
    }

    private fun updateNotification(notification: StoreNotificationInfo?) {
        // Mutates the current followInfo in place; if followInfo is null, the notification is
        // dropped and the button ends up hidden.
        followInfo?.notificationSwitch = notification
        followInfo?.notificationSwitchButton = notification?.notificationSwitchButton
        updateNotificationButton()
    }

    private fun postFollowLogin() {
        postEvent(LoginEvent::class.java, LoginEvent::login, STORE_FOLLOW)
    }

    private fun postNotifyLogin() {
        postEvent(LoginEvent::class.java, LoginEvent::login, STORE_FOLLOW_NOTIFY)
    }

    /**
     * Null follow info hides the whole follow row; otherwise the row and follow button are shown
     * and the notification button is re-evaluated.
     */
    private fun updateFollowButtons() {
        if (null == followInfo) {
            binding.btFollow.gone()
            binding.btNotification.gone()
            binding.llFollow.gone()
        } else {
            binding.llFollow.visible()
            binding.btFollow.apply {
                visible()
                // Icon is 13dp when favorite is true or null, and 16dp only when favorite is
                // explicitly false.
                setStartIconSize(if (followInfo?.favorite != false) 13.dpToPixels(context) else 16.dpToPixels(context))
                bindFollowButton(this, followInfo?.followButton)
            }
            updateNotificationButton()
        }

    }

    private fun updateNotificationButton() {
        // The notification button needs both the switch and its button data; either one missing
        // hides it.
        if (followInfo?.notificationSwitch == null || followInfo?.notificationSwitchButton == null) {
            binding.btNotification.gone()
        } else {
            binding.btNotification.apply {
                visible()
                bindNotificationButton(this, followInfo?.notificationSwitchButton)
            }
        }
    }

    override fun adjustStyle(data: StoreSellerInfoEntity?) {
        // no ops
    }

    /**
     * Null data or a null entity leaves the previous binding on screen.
     */
    override fun setData(data: StoreSellerInfoEntity?) {
        if (data == null) return
        data.entity?.apply {
            this@StoreSellerInfoView.followInfo = this.followInfo
            // The view model receives the same follow info, so later toggles and login replays
            // start from this state.
            viewModel.setFollowInfo(this.followInfo)
            updateFollowButtons()
            setSellerInfo(this)
            setRegionDescription(this)
            setSellerReview(this.sellerReviewInfo)
        }
    }

    /**
     * A null review hides the container; otherwise it is filled, given a click handler and
     * reported for exposure.
     */
    private fun setSellerReview(sellerReviewInfo: SellerReviewInfo?) {
        sellerReviewInfo?.let { info ->
            binding.sellerReviewContainer.visible()
            ProductDetailUtil.loadImage(binding.thumbUpIcon, info.thumbUpIcon, null)
            SdpTextUtil.setPlainText(binding.sellerReviewRatingPercent, info.sellerReviewRatingPercent)
            SdpTextUtil.setPlainText(binding.sellerReviewRatingCount, info.sellerReviewRatingCount)
            ProductDetailUtil.loadImage(binding.sellerReviewInfoIcon, info.infoIcon?.image, null)
            ClickHookDispatcher.setOnClickListener(binding.sellerReviewContainer) {
                // With no info icon action, a click does nothing, not even logging.
                info.infoIcon?.action?.apply {
                    // Example: an action url whose eventType query parameter is
                    // openSellerReviewPopup posts info.sellerReviewPopup on the ActivityEvent bus;
                    // any other url goes to EventRouter.
                    if (SchemeUtil.getQueryParameter2(event?.url, "eventType") == SHOW_SELLER_REVIEW) {
                        postEvent(ActivityEvent::class.java, ActivityEvent::openSellerReviewPopup, info.sellerReviewPopup)
                    } else {
                        EventRouter.routeAction(context, this)
                    }
                    this@StoreSellerInfoView.logImplicitClick(emptyArray(), "infoIcon")
                }
            }
            // Exposure is logged on every bind, not once per view.
            ComponentLogFacade.sendExposureLogs(info.logging)
        } ?: binding.sellerReviewContainer.gone()
    }

    /**
     * Only toggles visibility by whether region info exists; a null sellerInfo leaves the current
     * state unchanged.
     */
    private fun setRegionDescription(sellerInfo: StoreSellerInfoItemDTO?) {
        sellerInfo?.let { sellerInfo ->
           if (null == sellerInfo.sellerRegionInfo) {
               binding.sellerRegionDescription.gone()
           } else {
               binding.sellerRegionDescription.visible()
           }
        }
    }

    private fun setSellerInfo(sellerInfo: StoreSellerInfoItemDTO?) {
        sellerInfo?.let { sellerInfo ->
            val isBrandContainer = true
            // Name and logo are bound as brand-container buttons under the sellerName and
            // storeLogo keys.
            ProductDetailUtil.bindTextButton(binding.tvBrandName, sellerInfo.sellerName, isBrandContainer, SELLER_NAME)
            ProductDetailUtil.bindImageButton(binding.imageBrandIcon, sellerInfo.storeLogoV2, isBrandContainer, STORE_LOGO)
            // Both the name row and the seller info block route the same sellerName action and log
            // under sellerName.
            ClickHookDispatcher.setOnClickListener(binding.rlBrandName) {
                EventRouter.routeAction(context, sellerInfo.sellerName?.action)
                this@StoreSellerInfoView.logImplicitClick(emptyArray(), SELLER_NAME)
            }
            ClickHookDispatcher.setOnClickListener(binding.llSellerInfo) {
                EventRouter.routeAction(context, sellerInfo.sellerName?.action)
                this@StoreSellerInfoView.logImplicitClick(emptyArray(), SELLER_NAME)
            }
        }
    }


    /**
     * The handler's Boolean goes back to bindContainerButton, which is told not to run its default
     * click: true for popup actions, false after an immediate toggle.
     */
    private fun bindNotificationButton(button: ContainerButton, actionVO: ContainerButtonVO?) {
        val handler: ((View, ActionVO?) -> Boolean) = { _: View, action: ActionVO? ->
            if (action != null && action.type == SHOW_RDS_DEFAULT_POPUP) {
                (action.data as? PopupTemplateVO)?.apply {
                    // Before the dialog is built, the popup's button actions are replaced with
                    // DefaultActionVO, overriding whatever actions the template carried.
                    positiveButton?.action = DefaultActionVO()
                    negativeButton?.action = DefaultActionVO()
                    // Only the positive choice toggles notifications; no negative callback is
                    // given.
                    RdsPopupUtils.buildFixDialog(context = context, vo = this, onPositive = { postiveActionVO: ActionVO ->
                        viewModel.toggleNotify()
                        true
                    })
                }
                true
            } else {
                // Actions of any other type, or no action, toggle notifications at once.
                viewModel.toggleNotify()
                false
            }
        }
        button.bindContainerButton(actionVO, actionHandler = handler, defaultClickEnabled = false)
    }

    /**
     * Only popup-type actions do anything here; any other action returns false without touching
     * the view model.
     */
    fun bindFollowButton(containerButton: ContainerButton, actionVO: ContainerButtonVO?) {
        val handler: ((View, ActionVO?) -> Boolean) = { _: View, action: ActionVO? ->
            if (action != null && action.type == SHOW_RDS_DEFAULT_POPUP) {
                (action.data as? PopupTemplateVO)?.apply {
                    this.positiveButton?.action = DefaultActionVO()
                    this.negativeButton?.action = DefaultActionVO()
                    // When not yet following, positive sets the enable flag to true and negative
                    // sets it to false, and both then call toggleWish. When favorite is true or
                    // null, only positive toggles and negative does nothing.
                    RdsPopupUtils.buildFixDialog(context = context, vo = this, onPositive = {
                        if (followInfo?.favorite == false) {
                            viewModel.setEnableFlag(true)
                        }
                        viewModel.toggleWish()
                        true
                    },
                        onNegative = {
                            if (followInfo?.favorite == false) {
                                viewModel.setEnableFlag(false)
                                viewModel.toggleWish()
                            }
                            true
                        })
                }
                true
            } else {
                false
            }
        }
        // Default click handling is off, so the handler above decides every click.
        containerButton.bindContainerButton(actionVO, actionHandler = handler, defaultClickEnabled = false)
    }
}
