/*
 * Renders a store seller block in a product detail list: seller name and logo, a region note,
 * seller review and quality-seller scores, follow and notification buttons, and a benefit coupon
 * area. setData is the entry point; it stores the follow info both in this view and in a lazily
 * created view model, then redraws each section. Clicks are passed to the view model, and its
 * LiveData results come back through the observers registered in init, which merge the new follow
 * state into followInfo and redraw. Login prompts, snackbars and popup requests are posted to
 * LiveDataBus channels keyed per product detail instance; dialogs are shown directly from this
 * view.
 */
package com.telvilia.mobile.domain.sdp.business.sellerinfo.benefits.view

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.action.DefaultActionVO
import com.telvilia.front.datamodel.common.definition.action.ToastVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TextBadgeVO
import com.telvilia.front.datamodel.common.definition.rds.units.PopupTemplateVO
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.util.DisplayMetricsProvider
import com.telvilia.mobile.commonui.rds.RdsPopupUtils
import com.telvilia.mobile.commonui.rds.mvvm.asViewModelStoreOwner
import com.telvilia.mobile.commonui.rds.mvvm.getOrCreateLifecycleOwner
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.business.sellerinfo.benefits.entity.BenefitsType
import com.telvilia.mobile.domain.sdp.business.sellerinfo.benefits.viewmodels.NewStoreSellerInfoViewModel
import com.telvilia.mobile.domain.sdp.business.sellerinfo.benefits.viewmodels.NewStoreSellerInfoViewModelFactory
import com.telvilia.mobile.domain.sdp.business.sellerinfo.presentation.view.QualitySellerScoreView
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewNewSellerInfoStoreBinding
import com.telvilia.mobile.domain.sdp.databinding.SdpViewPopupStoreBenefitsBinding
import com.telvilia.mobile.domain.sdp.dto.QualitySellerScoreContainer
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
import com.telvilia.mobile.domain.sdp.presentation.model.ShowSnackBarDetailModel
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.implicitlogging.logImplicitClick
import com.telvilia.mobile.rds.extension.bindContainerButton
import com.telvilia.mobile.rds.extension.bindTextBadge
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.buttonLayout.ButtonLayoutOrientation
import com.telvilia.mobile.rds.units.buttonLayout.NegativeButtonStyle
import com.telvilia.mobile.rds.units.buttonLayout.PositiveButtonStyle
import com.telvilia.mobile.rds.units.popup.RdsFixDialogFragment
import com.telvilia.mobile.rds.units.popup.RdsPopup
import dagger.hilt.android.EntryPointAccessors
import kotlin.jvm.JvmOverloads
import kotlin.reflect.KCallable

/**
 * Registers this view under the list view type string, so list items of that type are bound
 * through setData below.
 */
@CommonViewTypeInList(type = "PRODUCT_DETAIL_NEW_STORE_SELLER_INFO")
class NewStoreSellerInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IViewHolder<StoreSellerInfoEntity>, ContextEventHelper {

    /**
     * The view model is created only when first read. Because init calls observeViewModel, that
     * first read happens during construction.
     */
    private val viewModelHolder = lazy { createViewModel(context, this) }

    /**
     * Delegates to viewModelHolder, so every read returns the same view model instance for the
     * life of this view.
     */
    private val viewModel: NewStoreSellerInfoViewModel by viewModelHolder

    private val binding: ProductDetailViewNewSellerInfoStoreBinding

    /**
     * Derived state written by updateBenefitType. updateBenefitSection reads it to decide whether
     * the coupon area is shown.
     */
    var hasBenefit: Boolean = false
    /**
     * Nullable, so the when blocks below that switch on it each keep an else branch. A null value
     * makes them do nothing.
     */
    var benefitType: BenefitsType? = BenefitsType.NONE

    /**
     * Shared mutable state for the whole view. setData replaces it, and the view model observers
     * change its fields in place. All section updates and click handlers read it at the moment
     * they run.
     */
    var followInfo: StoreFollowInfo? = null

    init {
        // Inflating with this as the parent attaches the layout's views directly to this
        // LinearLayout.
        binding = ProductDetailViewNewSellerInfoStoreBinding.inflate(LayoutInflater.from(context), this)

        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        // The divider drawable is set here, but LinearLayout draws dividers only when showDividers
        // is also set.
        dividerDrawable = context.getDrawableSafely(R.drawable.product_detail_divider_1dp_gray)

        observeViewModel()
    }

    /**
     * Each observer shares the lifecycle owner obtained from this view. The three benefit streams
     * differ only in follow-up work: only followBenefits opens the benefit popup after merging.
     */
    private fun observeViewModel() {
        viewModel.noneBenefits.observe(getOrCreateLifecycleOwner()) { mergeFollowInfo(it) }
        viewModel.followBenefits.observe(getOrCreateLifecycleOwner()) { mergeFollowInfoAndShowBenefits(it) }
        viewModel.subscribeBenefits.observe(getOrCreateLifecycleOwner()) { mergeFollowInfoOnly(it) }
        // The action is non-null asserted before dispatch. bindAction handles popup and toast
        // action types and ignores the rest.
        viewModel.receiveAction.observe(getOrCreateLifecycleOwner()) { bindAction(it!!) }
        viewModel.notification.observe(getOrCreateLifecycleOwner()) { updateNotificationInfo(it) }
        viewModel.loginRequired.observe(getOrCreateLifecycleOwner()) { loginStoreFollow() }
        viewModel.notifyLoginRequired.observe(getOrCreateLifecycleOwner()) { loginStoreNotify() }
    }

    /**
     * Copies the incoming fields into the existing followInfo object rather than replacing it, so
     * fields the result does not carry, such as the follow popups, stay as they were. When
     * followInfo is null, the copies do nothing: updateFollowSection hides the follow row and the
     * benefit steps return early.
     */
    private fun mergeFollowInfo(info: StoreFollowInfo?) {
        info?.let {
            followInfo?.url = it.url
            followInfo?.favorite = it.favorite
            followInfo?.followCountStr = it.followCountStr
            followInfo?.notificationSwitch = it.notificationSwitch
            followInfo?.followButton = it.followButton
            followInfo?.notificationSwitchButton = it.notificationSwitchButton
            followInfo?.logging = it.logging
            followInfo?.sdpShopBenefitInfo = it.sdpShopBenefitInfo

            // Keeps the coupon receive flags used by the benefit popup in step with the fresh
            // benefit info, so a reopened popup shows the current claimed state.
            followInfo?.benefitPopup?.followCoupon?.receiveStatus = info.sdpShopBenefitInfo?.followBenefit?.benefitData?.receiveStatus
            followInfo?.benefitPopup?.subscribeCoupon?.receiveStatus = info.sdpShopBenefitInfo?.subscribeBenefit?.benefitData?.receiveStatus

            updateFollowSection()

            // The benefit type must be recomputed before the benefit section is redrawn, because
            // updateBenefitSection chooses its coupon by benefitType.
            updateBenefitType()
            updateBenefitSection()
        }
    }

    /**
     * A null info clears notificationSwitch. updateNotificationSection then hides the notification
     * button.
     */
    private fun updateNotificationInfo(info: StoreNotificationInfo?) {
        followInfo?.notificationSwitch = info
        followInfo?.notificationSwitchButton = info?.notificationSwitchButton
        followInfo?.sdpShopBenefitInfo = info?.sdpShopBenefitInfo

        // The coupon flags are set inside the let because the target is followInfo's popup. When
        // info is null they are reset to null as well.
        followInfo?.let {
            it.benefitPopup?.followCoupon?.receiveStatus = info?.sdpShopBenefitInfo?.followBenefit?.benefitData?.receiveStatus
            it.benefitPopup?.subscribeCoupon?.receiveStatus = info?.sdpShopBenefitInfo?.subscribeBenefit?.benefitData?.receiveStatus
        }

        updateNotificationSection()

        updateBenefitType()
        updateBenefitSection()
    }

    /**
     * Used for the followBenefits stream. The popup is shown only after the merge, so
     * showBenefitPopup sees the updated benefitType and coupon flags.
     */
    private fun mergeFollowInfoAndShowBenefits(info: StoreFollowInfo?) {
        mergeFollowInfo(info)
        showBenefitPopup()
    }

    private fun mergeFollowInfoOnly(info: StoreFollowInfo?) {
        mergeFollowInfo(info)
    }

    // region Login callbacks

    private fun loginStoreFollow() {
        // Both login paths post to the same LoginEvent::login channel. Only the string value
        // ("storeFollow" or "storeFollowNotify") tells the receiver which action started the
        // login.
        postEvent(LoginEvent::class.java, LoginEvent::login, "storeFollow")
    }

    private fun loginStoreNotify() {
        postEvent(LoginEvent::class.java, LoginEvent::login, "storeFollowNotify")
    }

    // endregion

    // region Events

    // Delivers the value on the event's bus channel; off the main thread it is posted and reported
    private fun postEvent(eventClass: Class<*>, event: KCallable<*>, value: Any?) {
        // Comparing loopers tells whether this runs on the main thread. setValue delivers at once
        // there, while postValue defers delivery to the main thread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            findEventLiveData(eventClass, event)?.setValue(value)
        } else {
            findEventLiveData(eventClass, event)?.postValue(value)
            // Off the main thread the value is still posted, and an exception is also reported to
            // the crash collector.
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
        }
    }

    // The channel key is made of the event class, the event name, the product detail instance and, for fragment scoped events, the context info
    private fun findEventLiveData(eventClass: Class<*>, event: KCallable<*>): LiveDataBus.BusMutableLiveData<Any?>? {
        // contextHash comes from ContextEventHelper. When it is 0, no channel is looked up and the
        // event is dropped with a debug log.
        if (contextHash == 0) {
            L.d("EventHelper", "Invalid context hash")
            return null
        }
        val instanceIndex = ProductDetailInstanceManager.getInstanceIndex(contextHash)
        // Example: a LoginEvent::login post with instance index 0 uses the key
        // "com.telvilia.mobile.domain.sdp.presentation.event.activity.LoginEvent/login/0". A
        // fragment-scoped event class gets "/" plus contextInfo appended.
        var key = eventClass.canonicalName + "/" + event.name + "/" + instanceIndex
        if (eventClass.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
            key = key + "/" + contextInfo
        }
        L.i("EventHelper", javaClass.simpleName + " post " + eventClass.simpleName + "::" + event.name + " [" + key + "]")
        // The safe cast returns null if the channel is some other LiveData type. postEvent then
        // silently skips the event.
        @Suppress("UNCHECKED_CAST")
        return LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<Any?>
    }

    // endregion

    // region Actions

    private fun bindAction(vo: ActionVO) {
        // Only two action types are handled; any other type is ignored. The popup type needs
        // PopupTemplateVO data and the toast type needs ToastVO data, otherwise nothing happens.
        if (vo.type == "SHOW_RDS_DEFAULT_POPUP") {
            val template = vo.data as? PopupTemplateVO
            template?.run {
                // Both button actions are overwritten with a new DefaultActionVO before the dialog
                // is built. The positive click only returns true.
                positiveButton?.action = DefaultActionVO()
                negativeButton?.action = DefaultActionVO()

                RdsPopupUtils.buildFixDialog(
                    context = context,
                    template = this,
                    positiveClick = {
                        true
                    }
                )
            }
        } else if (vo.type == "SHOW_TOAST") {
            val toast = vo.data as? ToastVO
            toast?.run {
                // The toast message is turned into a snackbar model and posted on the BodyEvent
                // channel; no toast is shown from here.
                val snackData = SnackbarVO(message)

                postEvent(BodyEvent::class.java, BodyEvent::showSnackBarMessage, ShowSnackBarDetailModel(snackData))
            }
        }
    }

    // endregion

    // region Popups

    private fun showFollowPopup() {
        // Reached from the follow button when the store is not yet followed. Both clicks return
        // true.
        followInfo?.followPopup?.let {
            it.positiveButton?.action = DefaultActionVO()
            it.negativeButton?.action = DefaultActionVO()

            RdsPopupUtils.buildFixDialog(
                context = context,
                template = it,
                positiveClick = {
                    if (followInfo?.favorite == false) {
                        // Before the notify request, the positive button marks that following
                        // should happen, but only when the store is known not to be followed. When
                        // favorite is true or null, only setNotifyRequest is called.
                        viewModel.enableFollow = true
                    }
                    viewModel.setNotifyRequest()
                    true
                },
                negativeClick = {
                    if (followInfo?.favorite == false) {
                        // The negative button still sends the notify request with following turned
                        // off, but only when favorite is false. When favorite is true or null it
                        // just closes.
                        viewModel.enableFollow = false
                        viewModel.setNotifyRequest()
                    }
                    true
                }
            )
        }
    }

    /**
     * Does nothing when there is no benefit. A null benefitType is not NONE, so it still builds
     * the popup, with a null title that is then shown as an empty string.
     */
    private fun showBenefitPopup() {
        if (benefitType == BenefitsType.NONE) return

        // The content view is inflated without a parent, so it can be handed to the popup builder
        // as its content.
        val benefitPopupView = SdpViewPopupStoreBenefitsBinding.inflate(LayoutInflater.from(context))

        followInfo?.benefitPopup?.let {
            it.followCoupon?.let { benefit ->
                benefitPopupView.followBenefitsView.bindBenefitCoupon(benefit, true, benefitType)
            }

            it.subscribeCoupon?.let { benefit ->
                benefitPopupView.subscribeBenefitsView.bindBenefitCoupon(benefit, true, benefitType)
            }

            it.message?.let { message ->
                benefitPopupView.descText.text = message
            }

            // For ALL, the alternate widgetPopupTitle is used once the follow coupon is received.
            // Example: ALL with followCoupon.receiveStatus true picks widgetPopupTitle; ALL with
            // false or null picks title.
            val title = when (benefitType) {
                BenefitsType.FOLLOW, BenefitsType.SUBSCRIBE -> it.title
                BenefitsType.ALL -> {
                    if (it.followCoupon?.receiveStatus == true) {
                        it.widgetPopupTitle
                    } else {
                        it.title
                    }
                }
                else -> null
            }

            // with(RdsFixDialogFragment) brings that companion's members into scope for the
            // build().show(context) chain.
            with(RdsFixDialogFragment) {
                RdsPopup.DefaultBuilder(
                    title ?: "",
                    contentView = benefitPopupView.root,
                    positiveButtonText = it.positiveButton ?: "",
                    positiveButtonStyle = PositiveButtonStyle.FILL_BLUE,
                    positiveButtonClickListener = { _, popupFragment ->
                        if (followInfo?.favorite == true) {
                            // For a store already followed, the positive button toggles
                            // notifications. Otherwise it asks to follow with enableFollow set to
                            // true. Either way the popup is then dismissed.
                            viewModel.onNotificationSwitchClick()
                        } else {
                            viewModel.enableFollow = true
                            viewModel.setNotifyRequest()
                        }

                        popupFragment.dismiss()
                    },
                    negativeButtonText = it.negativeButton ?: "",
                    negativeButtonStyle = NegativeButtonStyle.TEXT_BUTTON,
                    negativeButtonClickListener = { _, popupFragment ->
                        popupFragment.dismiss()
                    },
                    buttonLayoutOrientation = ButtonLayoutOrientation.VERTICAL
                ).build().show(context)
            }
        }
    }

    /**
     * Its positive button sends only setNotifyRequest and does not change enableFollow. Its
     * negative button just closes the dialog.
     */
    private fun showUnfollowPopup() {
        followInfo?.unfollowPopup?.let {
            it.positiveButton?.action = DefaultActionVO()
            it.negativeButton?.action = DefaultActionVO()

            RdsPopupUtils.buildFixDialog(
                context = context,
                template = it,
                positiveClick = {
                    viewModel.setNotifyRequest()
                    true
                },
                negativeClick = {
                    true
                }
            )
        }
    }

    /**
     * Confirming calls the same notification toggle that bindNotificationButton uses when
     * notifications are off.
     */
    private fun showUnsubscribePopup() {
        followInfo?.unsubscribePopup?.let {
            it.positiveButton?.action = DefaultActionVO()
            it.negativeButton?.action = DefaultActionVO()

            RdsPopupUtils.buildFixDialog(
                context = context,
                template = it,
                positiveClick = {
                    viewModel.onNotificationSwitchClick()
                    true
                },
                negativeClick = {
                    true
                }
            )
        }
    }

    // endregion

    fun bindFollowButton(
        containerButton: ContainerButton,
        containerButtonData: ContainerButtonVO?
    ) {
        // Each branch returns true from the click lambda. A logged-out user is only sent to login;
        // no follow state is read.
        containerButton.bindContainerButton(
            containerButtonData,
            onClick = { _, _ ->
                if (!viewModel.isLoggedIn()) {
                    loginStoreFollow()
                    return@bindContainerButton true
                }

                if (followInfo?.favorite == true) {
                    // A store already followed always goes to the unfollow confirmation, whatever
                    // the benefit type.
                    showUnfollowPopup()
                } else when (benefitType) {
                    BenefitsType.NONE -> {
                        showFollowPopup()
                    }
                    // Example: FOLLOW with the follow coupon already received shows the follow
                    // popup. With receiveStatus false or null, the follow request is sent directly
                    // with enableFollow false and the current benefitType.
                    BenefitsType.FOLLOW -> {
                        if (followInfo?.sdpShopBenefitInfo?.followBenefit?.benefitData?.receiveStatus == true) {
                            showFollowPopup()
                        } else {
                            viewModel.enableFollow = false
                            viewModel.requestFollow(benefitType)
                        }
                    }
                    // SUBSCRIBE and ALL both look at the subscribe coupon's receive flag, not the
                    // follow coupon's.
                    BenefitsType.SUBSCRIBE, BenefitsType.ALL -> {
                        if (followInfo?.sdpShopBenefitInfo?.subscribeBenefit?.benefitData?.receiveStatus == true) {
                            showFollowPopup()
                        } else {
                            viewModel.enableFollow = false
                            viewModel.requestFollow(benefitType)
                        }
                    }
                    else -> Unit
                }
                true
            }
        )
    }

    /**
     * Logged-out users are sent to the notify login. Otherwise, notifications that are on go
     * through the unsubscribe confirmation, and any other state toggles right away.
     */
    private fun bindNotificationButton(
        containerButton: ContainerButton,
        containerButtonData: ContainerButtonVO?
    ) {
        containerButton.bindContainerButton(
            containerButtonData,
            onClick = { _, _ ->
                if (!viewModel.isLoggedIn()) {
                    loginStoreNotify()
                    return@bindContainerButton true
                }

                if (followInfo?.notificationSwitch?.enabled == true) {
                    showUnsubscribePopup()
                } else {
                    viewModel.onNotificationSwitchClick()
                }
                true
            }
        )
    }

    /**
     * Rebinds the follow button on every call, so its click lambda reads followInfo and
     * benefitType as they are at click time. It ends by refreshing the notification button.
     */
    private fun updateFollowSection() {
        if (followInfo == null) {
            binding.btFollow.setGone()
            binding.btNotification.setGone()
            binding.llFollow.setGone()
        } else {
            binding.llFollow.setVisible()
            binding.btFollow.setVisible()

            // The start icon is 16dp only when favorite is false; a true or null favorite gives
            // 13dp. The size is converted to pixels with the button's context.
            binding.btFollow.setStartIconSize(
                if (followInfo?.favorite == false) {
                    dpToPixels(16, binding.btFollow.context)
                } else {
                    dpToPixels(13, binding.btFollow.context)
                }
            )

            bindFollowButton(binding.btFollow, followInfo?.followButton)

            updateNotificationSection()
        }
    }

    private fun updateNotificationSection() {
        // Both the switch state and its button data must be present; if either is missing the
        // button is hidden.
        if (followInfo?.notificationSwitch != null && followInfo?.notificationSwitchButton != null) {
            binding.btNotification.setVisible()

            bindNotificationButton(
                binding.btNotification,
                followInfo?.notificationSwitchButton
            )
        } else {
            binding.btNotification.setGone()
        }
    }

    /**
     * Leaves the previous type unchanged when there is no follow info. Example: followBenefit set
     * and subscribeBenefit null gives FOLLOW; both set gives ALL; only subscribeBenefit gives
     * SUBSCRIBE; both null gives NONE with hasBenefit false.
     */
    private fun updateBenefitType() {
        if (followInfo == null) return

        if (followInfo?.sdpShopBenefitInfo == null ||
            (followInfo?.sdpShopBenefitInfo?.followBenefit == null && followInfo?.sdpShopBenefitInfo?.subscribeBenefit == null)
        ) {
            hasBenefit = false
            benefitType = BenefitsType.NONE
        } else {
            hasBenefit = true
            val type = when {
                followInfo?.sdpShopBenefitInfo?.followBenefit != null && followInfo?.sdpShopBenefitInfo?.subscribeBenefit != null -> BenefitsType.ALL
                followInfo?.sdpShopBenefitInfo?.followBenefit == null && followInfo?.sdpShopBenefitInfo?.subscribeBenefit != null -> BenefitsType.SUBSCRIBE
                followInfo?.sdpShopBenefitInfo?.followBenefit != null && followInfo?.sdpShopBenefitInfo?.subscribeBenefit == null -> BenefitsType.FOLLOW
                else -> BenefitsType.NONE
            }

            benefitType = type
        }
    }

    private fun updateBenefitSection() {
        followInfo?.run {
            if (hasBenefit) {
                binding.llBenefits.setVisible()
                binding.dividerBenefits.setVisible()

                // Only FOLLOW reads followBenefit. ALL and SUBSCRIBE show the subscribe coupon in
                // the inline area.
                val benefitData = if (benefitType == BenefitsType.FOLLOW) sdpShopBenefitInfo?.followBenefit else sdpShopBenefitInfo?.subscribeBenefit

                // The inline coupon is bound with false as the second argument, while
                // showBenefitPopup passes true for its popup coupons.
                binding.benefitsView.bindBenefitCoupon(benefitData?.benefitData, false, benefitType)
                SdpTextUtil.setPlainText(binding.benefitsTitle, sdpShopBenefitInfo?.title)
                SdpTextUtil.setPlainText(binding.benefitsDescription, sdpShopBenefitInfo?.message)
            } else {
                binding.llBenefits.setGone()
                binding.dividerBenefits.setGone()
            }
        }
    }

    /**
     * Registered once per setData. The handler reads benefitType and followInfo at click time.
     * Nothing happens unless the relevant coupon's receiveStatus is exactly false.
     */
    private fun bindBenefitButton() {
        ClickHookDispatcher.setOnClickListener(binding.benefitsView) {
            if (!viewModel.isLoggedIn()) {
                loginStoreFollow()
                return@setOnClickListener
            }

            when (benefitType) {
                BenefitsType.FOLLOW -> {
                    if (followInfo?.sdpShopBenefitInfo?.followBenefit?.benefitData?.receiveStatus == false) {
                        // A store not yet followed is followed with enableFollow false. When
                        // favorite is true or null, the benefit itself is requested instead.
                        if (followInfo?.favorite == false) {
                            viewModel.enableFollow = false
                            viewModel.requestFollow(benefitType)
                        } else {
                            viewModel.requestBenefits(benefitType)
                        }
                    }
                }
                BenefitsType.SUBSCRIBE, BenefitsType.ALL -> {
                    if (followInfo?.sdpShopBenefitInfo?.subscribeBenefit?.benefitData?.receiveStatus == false) {
                        // For a followed store with notifications off, tapping turns notifications
                        // on. With them on or unknown, the benefit is requested. A store that is
                        // not followed, or whose follow state is null, gets the benefit popup.
                        if (followInfo?.favorite == true) {
                            if (followInfo?.notificationSwitch?.enabled == false) {
                                viewModel.onNotificationSwitchClick()
                            } else {
                                viewModel.requestBenefits(benefitType)
                            }
                        } else {
                            showBenefitPopup()
                        }
                    }
                }
                else -> return@setOnClickListener
            }
        }
    }

    /**
     * A null review hides the whole review container. The quality-seller parts are bound first,
     * inside the same non-null branch.
     */
    private fun showSellerReviewInfo(sellerReviewInfo: SellerReviewInfo?) {
        if (sellerReviewInfo != null) {
            showQualitySellerInfo(sellerReviewInfo)
            binding.sellerReviewContainer.setVisible()

            ProductDetailUtil.loadImage(
                binding.thumbUpIcon,
                sellerReviewInfo.thumbUpIcon,
                null
            )

            SdpTextUtil.setPlainText(
                binding.sellerReviewRatingPercent,
                sellerReviewInfo.sellerReviewRatingPercent
            )
            SdpTextUtil.setPlainText(
                binding.sellerReviewRatingCount,
                sellerReviewInfo.sellerReviewRatingCount
            )

            ProductDetailUtil.loadImage(
                binding.sellerReviewInfoIcon,
                sellerReviewInfo.infoIcon?.image,
                null
            )

            // The click does nothing without an info-icon action. An eventType query value of
            // openSellerReviewPopup posts the popup data on the activity channel, and any other
            // action is routed. The click log is written only when an action exists.
            ClickHookDispatcher.setOnClickListener(binding.sellerReviewContainer) {
                sellerReviewInfo.infoIcon?.action?.let { action ->
                    if (SchemeUtil.getQueryParameter(action.event?.url, "eventType") == "openSellerReviewPopup") {
                        postEvent(
                            ActivityEvent::class.java,
                            ActivityEvent::openSellerReviewPopup,
                            sellerReviewInfo.sellerReviewPopup
                        )
                    } else {
                        EventRouter.routeAction(context, action)
                    }

                    logImplicitClick(plog = "infoIcon")
                }
            }

            // Exposure logs are sent every time the review info is bound, not once per view.
            ComponentLogFacade.sendExposureLogs(sellerReviewInfo.logging)
        } else {
            binding.sellerReviewContainer.setGone()
        }
    }

    // region Seller Info

    private fun setSellerInfo(dto: StoreSellerInfoItemDTO?) {
        // A null dto leaves the name, logo and click handlers as they were before.
        dto?.run {
            ProductDetailUtil.bindTextButton(
                binding.tvBrandName,
                dto.sellerName,
                true,
                "sellerName"
            )

            ProductDetailUtil.bindImageButtonSimple(
                binding.imageBrandIcon,
                dto.storeLogoV2,
                true,
                "storeLogo"
            )

            // The name row and the whole info container share one target, so either tap routes the
            // seller name action and logs under "sellerName".
            ClickHookDispatcher.setOnClickListener(binding.brandNameLayout) {
                EventRouter.routeAction(context, dto.sellerName?.action)
                this@NewStoreSellerInfoView.logImplicitClick(plog = "sellerName")
            }

            ClickHookDispatcher.setOnClickListener(binding.sellerInfoContainer) {
                EventRouter.routeAction(context, dto.sellerName?.action)
                this@NewStoreSellerInfoView.logImplicitClick(plog = "sellerName")
            }
        }
    }

    /**
     * Toggles visibility only; the region text itself is not set here. A null dto leaves the
     * current visibility.
     */
    private fun updateSellerRegion(dto: StoreSellerInfoItemDTO?) {
        dto?.run {
            if (dto.sellerRegionInfo != null) {
                binding.sellerRegionDescription.setVisible()
            } else {
                binding.sellerRegionDescription.setGone()
            }
        }
    }

    // endregion

    // region Quality Seller

    private fun showQualitySellerInfo(sellerReviewInfo: SellerReviewInfo?) {
        bindQualitySellerBadge(sellerReviewInfo?.qualitySellerBadge)
        bindQualitySellerScores(sellerReviewInfo?.qualitySellerScoreContainer)

        ProductDetailUtil.loadImage(
            binding.qualitySellerBadgeInfoIcon,
            sellerReviewInfo?.qualitySellerInfoIcon?.image,
            null
        )

        // Works like the review container click, but the "qualitySellerInfoIcon" click log is
        // written even when there is no action.
        ClickHookDispatcher.setOnClickListener(binding.qualitySellerBadgeContainer) { clickedView ->
            sellerReviewInfo?.qualitySellerInfoIcon?.action?.let { action ->
                if (SchemeUtil.getQueryParameter(action.event?.url, "eventType") == "openQualitySellerPopup") {
                    postEvent(
                        ActivityEvent::class.java,
                        ActivityEvent::openQualitySellerPopup,
                        sellerReviewInfo.qualitySellerPopup
                    )
                } else {
                    EventRouter.routeAction(context, action)
                }
            }

            clickedView.logImplicitClick(plog = "qualitySellerInfoIcon")
        }
    }

    private fun bindQualitySellerBadge(data: TextBadgeVO?) {
        if (data != null) {
            binding.qualitySellerBadgeContainer.visibility = VISIBLE
            binding.qualitySellerTextBadge.bindTextBadge(data)
        } else {
            binding.qualitySellerBadgeContainer.visibility = GONE
        }
    }

    /**
     * Background, padding and earlier children are cleared first, so rebinding does not stack
     * duplicate score views. Example: three scores add five children, score, spacer, score,
     * spacer, score. The weight-1 spacers split the remaining width evenly.
     */
    private fun bindQualitySellerScores(container: QualitySellerScoreContainer?) {
        if (container != null) {
            binding.qualitySellerScoreContainer.visibility = VISIBLE
            binding.qualitySellerScoreDivider.visibility = VISIBLE
            binding.qualitySellerScoreContainer.background = null
            binding.qualitySellerScoreContainer.setPadding(0, 0, 0, 0)
            binding.qualitySellerScoreContainer.removeAllViews()

            container.scores?.forEachIndexed { index, score ->
                QualitySellerScoreView(context).run {
                    layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    bindScore(score)
                    binding.qualitySellerScoreContainer.addView(this)
                }

                // spacer between items, none after the last one
                if ((container.scores?.lastIndex ?: -1) != index) {
                    View(context).run {
                        layoutParams = LinearLayout.LayoutParams(0, 0, 1f)
                        binding.qualitySellerScoreContainer.addView(this)
                    }
                }
            }

            // Posted so that it runs after layout, when the children have measured widths to
            // compare against.
            binding.qualitySellerScoreContainer.post {
                adjustQualitySellerScoreWidths(container, this@NewStoreSellerInfoView)
            }
        } else {
            binding.qualitySellerScoreContainer.setGone()
            binding.qualitySellerScoreDivider.setGone()
        }
    }

    /**
     * Divides the screen width minus this view's start and end padding by the score count, then
     * shrinks only children wider than that share. Example: a 1080px screen, 32px padding on each
     * side and 3 scores give 1016 / 3 = 338px; a 400px child becomes 338, a 300px child stays.
     */
    private fun adjustQualitySellerScoreWidths(
        container: QualitySellerScoreContainer,
        view: NewStoreSellerInfoView
    ) {

        if (container.scores.isNullOrEmpty()) return

        val horizontalPadding = view.paddingStart + view.paddingEnd
        val adjustedWidth = (DisplayMetricsProvider.getScreenWidth(view.context) - horizontalPadding) / container.scores!!.size

        // Spacers are children too: they also get full height, and their zero width is never above
        // the limit.
        binding.qualitySellerScoreContainer.children.forEach { child ->
            child.layoutParams = (child.layoutParams ?: return@forEach).apply {
                height = LayoutParams.MATCH_PARENT
                if (child.width > adjustedWidth) {
                    width = adjustedWidth
                }
            }
        }
    }

    // endregion

    override fun setData(entity: StoreSellerInfoEntity?) {
        // A null entity or inner dto returns early and leaves the previous binding on screen.
        entity ?: return
        val dto = entity.entity ?: return

        followInfo = dto.followInfo
        // The view model gets the same object reference, so it sees the in-place field changes
        // made by the merge methods.
        viewModel.storeFollowInfo = dto.followInfo

        updateFollowSection()
        setSellerInfo(dto)
        updateSellerRegion(dto)

        showSellerReviewInfo(dto.sellerReviewInfo)

        // Benefit type is recomputed after updateFollowSection, so the follow button's click
        // lambda, which reads benefitType at click time, sees the new value by the time it can be
        // tapped.
        updateBenefitType()
        updateBenefitSection()

        bindBenefitButton()
    }

    /**
     * No style changes are applied for this view type.
     */
    override fun adjustStyle(entity: StoreSellerInfoEntity) = Unit

    companion object {
        private fun createViewModel(
            context: Context,
            view: NewStoreSellerInfoView
        ): NewStoreSellerInfoViewModel {
            // Each call asks the provider for the NewStoreSellerInfoViewModel class. The store
            // owner comes from this view, and the factory's network dependency comes from the
            // application's Hilt entry point.
            return ViewModelProvider(
                view.asViewModelStoreOwner(),
                NewStoreSellerInfoViewModelFactory(
                    EntryPointAccessors.fromApplication(
                        context,
                        CommonModuleEntryPoint::class.java
                    ).getNetwork()
                )
            )[NewStoreSellerInfoViewModel::class.java]
        }
    }
}
