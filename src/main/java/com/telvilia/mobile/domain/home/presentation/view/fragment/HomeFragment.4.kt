/*
 * Home screen fragment that turns view model output into UI and user actions back into view model
 * calls. LiveData from the add-to-cart delegate becomes snack bars or confirm dialogs, and image
 * value objects are bound with tint, padding and pixel size through ImageLoader, some behind
 * feature-control fallbacks. Auto easy login is started with a built login parameter, then ends in
 * a success snack bar with a cancel action or a failure popup, each logging through the view
 * model. Many helpers take the fragment as a parameter and reach its members through it, so they
 * act on the instance passed rather than on this.
 */
package com.telvilia.mobile.domain.home.presentation.view.fragment

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.FamilyAppItemVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.module.runIfFallbackNeeded
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.login.AutoEasyLoginSnackBarLayout
import com.telvilia.mobile.commonui.rds.mvvm.data.model.AddToCartResult
import com.telvilia.mobile.commonui.widget.WidgetImpressionStrategy
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.handler.BasicNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminProxyImpl
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLoggerImpl
import com.telvilia.mobile.commonui.widget.scrollcontrol.legacy.CompatListViewUtil
import com.telvilia.mobile.domain.advertising.common.addtocart.AdsSnackBarListener
import com.telvilia.mobile.domain.home.R
import com.telvilia.mobile.domain.home.common.ActivityIntentActionInterface
import com.telvilia.mobile.domain.home.common.data.repository.HomeAutoEasyLoginRepository
import com.telvilia.mobile.domain.home.databinding.ViewHomeMainBinding
import com.telvilia.mobile.domain.home.monitoring.logger.HomeSectionLogger
import com.telvilia.mobile.domain.home.monitoring.logger.HomeWidgetImpressionStrategy
import com.telvilia.mobile.domain.home.monitoring.logger.IHomeLogManager
import com.telvilia.mobile.domain.home.monitoring.logger.LanguagesConfigurationLogger
import com.telvilia.mobile.domain.home.presentation.view.handler.GnbAppBarController
import com.telvilia.mobile.domain.home.presentation.view.util.isAccountLocked
import com.telvilia.mobile.domain.home.presentation.view.widget.splashnudge.SplashNudgeView
import com.telvilia.mobile.domain.home.presentation.viewmodels.HomeViewModel
import com.telvilia.mobile.domain.home.presentation.viewstate.AddToCartMessageViewState
import com.telvilia.mobile.domain.home.presentation.viewstate.MessageBoxNudgeViewState
import com.telvilia.mobile.domain.home.presentation.viewstate.ReviewRatingCompletedState
import com.telvilia.mobile.domain.home.presentation.viewstate.WriteReviewNavigationState
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountMvpView
import com.telvilia.mobile.domain.notification.interfaces.model.RefreshFlexBoxVO
import com.telvilia.mobile.domain.notification.interfaces.module.LocalNotifyActionListener
import com.telvilia.mobile.domain.notification.interfaces.mvvm.presentation.view.IRefreshFlexBoxView
import com.telvilia.mobile.domain.plp.common.activitymodule.LinkCategoryGroupNavigator
import com.telvilia.mobile.foundation.arch.EventObserver
import com.telvilia.mobile.foundation.util.performance.FramesCollector
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.i18n.region.RegionBehaviorProvider
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.AutoEasyLoginParamV2
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.schema.core.MyaccountLogoutDialogConfirm
import com.telvilia.mobile.platform.member.service.dto.LoginParam
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.buttonLayout.PositiveButtonStyle
import com.telvilia.mobile.rds.units.popup.CloseIconType
import com.telvilia.mobile.rds.units.popup.RdsPopup
import com.telvilia.mobile.rds.units.popup.RdsPopupFragment

import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment(), HomeFragmentInterface, ActivityIntentActionInterface,
        IHomeLogManager, SplashNudgeView.Listener, LocalNotifyActionListener, AdsSnackBarListener, CartCountMvpView {
    /**
     * These lateinit fields are assigned outside the shown code, and reading any of them before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var basicNavigator: BasicNavigator
    lateinit var regionBehaviorProvider: RegionBehaviorProvider
    lateinit var languagesConfigurationLogger: LanguagesConfigurationLogger
    lateinit var referrerStore: ReferrerStore
    lateinit var addToCartLazy: Lazy<*>
    private lateinit var binding: ViewHomeMainBinding
    private var splashNudgeView: SplashNudgeView? = null

    /**
     * Built on first access and scoped to this fragment, so every helper below that reaches
     * homeViewModel through a fragment shares that one instance.
     */
    private val homeViewModel: HomeViewModel by lazy { ViewModelProvider(this).get(HomeViewModel::class.java) }
    private lateinit var adapter: CommonListAdapter
    private lateinit var gnbController: GnbAppBarController
    private lateinit var homeSectionLogger: HomeSectionLogger
    private var autoLoginPending = false
    private val framesCollector = FramesCollector()

    /**
     * With checkAlive, the URL is handled only when the host activity exists and is the top
     * activity, and only then is the handled result reported to the view model. If the activity is
     * null or not on top, nothing happens. Without checkAlive, the URL is always handled and
     * nothing is reported.
     */
    private fun openUrl(url: String, checkAlive: Boolean) {
        if (checkAlive) {
            activity?.let {
                if (ActivityUtil.isTopActivity(it)) {
                    val handledUrl = schemeHandler.handleUrl(context, url)
                    homeViewModel.onSchemeUrlHandled(handledUrl)
                }
            }
        } else {
            schemeHandler.handleUrl(context, url)
        }
    }

    /**
     * Returns false without starting anything when the view model has no variant. Otherwise it
     * requests login and returns true, which means the request was sent, not that login succeeded.
     */
    private fun startAutoEasyLogin(): Boolean {
        val variant = homeViewModel.autoEasyLoginVariant ?: return false
        // Only the exact variant "D" picks the first id; every other non-null variant falls
        // through to the second.
        val easyLoginLoginId = if (variant == "D") {
            "ECFS-145407-D"
        } else {
            "ECFS-145407-C"
        }
        // run returns the value of build(), so param is the finished LoginParam with the auto easy
        // login part set and the source "home".
        val param = LoginParam.Builder().run {
            autoEasyLoginParamV2(AutoEasyLoginParamV2(easyLoginLoginId, "home"))
            build()
        }
        memberManager.login(this, param, 1011)
        return true
    }

    private fun resetGnbAppBar() = gnbController.reset()

    /**
     * Uses the activity of the fragment passed in, which may be null if that fragment is detached.
     */
    private fun openFamilyApp(fragment: HomeFragment, vo: FamilyAppItemVO) {
        fragment.schemeHandler.handleUrl(fragment.activity, vo.url)
    }

    /**
     * Observers are bound to viewLifecycleOwner, so this must run after the view exists and they
     * stop when the view is destroyed. The result stream uses a plain Observer whose value arrives
     * as nullable, while the two delegate streams are wrapped in EventObserver.
     */
    private fun observeViewModel() {
        homeViewModel.addToCartResult.observe(viewLifecycleOwner, Observer { handleAddToCartResult(this, it) })
        homeViewModel.addToCartDelegate.addToCartMessageAction.observe(viewLifecycleOwner,
                EventObserver<AddToCartMessageViewState> { handleAddToCartMessageState(this, it) })
        homeViewModel.addToCartDelegate.moveToCart.observe(viewLifecycleOwner,
                EventObserver<Unit> { handleMoveToCart(this, it) })
    }

    /**
     * Exhaustive when over the sealed state. Each subtype maps to exactly one fragment call, and
     * only the show and set-up states carry a payload (nudge, message or url).
     */
    private fun handleMessageBoxNudgeState(fragment: HomeFragment, state: MessageBoxNudgeViewState) {
        when (state) {
            is MessageBoxNudgeViewState.ShowPostPurchaseMessageBoxNudge -> fragment.showNudge(state.nudge)
            is MessageBoxNudgeViewState.ShowEatsBenefitMessageBoxNudge -> fragment.showEatsBenefitMessageBox(state.message)
            is MessageBoxNudgeViewState.HidePostPurchaseMessageBoxNudge -> fragment.hidePostPurchaseMessageBox()
            is MessageBoxNudgeViewState.HideEatsBenefitMessageBoxNudge -> fragment.hideEatsBenefitMessageBox()
            is MessageBoxNudgeViewState.HideAllMessageBoxNudge -> fragment.hideAllMessageBoxes()
            is MessageBoxNudgeViewState.ShowFirstPurchaseMessageBoxNudge -> fragment.showFirstPurchaseTimerMessagebox(state.nudge)
            is MessageBoxNudgeViewState.SetUpMoreViewMessageBoxNudge -> fragment.showMoreViewNudge(state.url)
            is MessageBoxNudgeViewState.ShowMoreViewMessageBoxNudge -> fragment.dismissMoreViewNudgeIfNoTooltip()
        }
    }

    private fun provideLinkCategoryGroupNavigator(fragment: HomeFragment): LinkCategoryGroupNavigator =
            fragment.linkCategoryGroupNavigator

    /**
     * Name, prefix and suffix are passed as separate pieces so the layout can compose them. A
     * missing member name becomes an empty string. The cancel action routes to
     * onAutoLoginCancelClick with this same fragment.
     */
    private fun setupAutoLoginSucceededSnackBar(fragment: HomeFragment, layout: AutoEasyLoginSnackBarLayout) {
        layout.setStartIcon(R.drawable.rds_ic_check_circle_animated, null)
        layout.setMessage(
                Member.getInstance().name.orEmpty(),
                fragment.getString(R.string.member_easy_login_auto_login_succeeded_prefix),
                fragment.getString(R.string.member_easy_login_auto_login_succeeded_suffix))
        layout.setActionText(
                fragment.getString(R.string.member_str_cancel),
                View.OnClickListener { view -> onAutoLoginCancelClick(fragment, view) })
    }

    /**
     * The data range skips header and footer rows. For example, with headerCount 1, itemCount 12
     * and footerCount 1 it is 1..10. With no content rows, end falls below begin and the range is
     * empty. Visible positions come straight from the list and include headers.
     */
    private fun prefetchVisibleItems() {
        val begin = adapter.headerCount
        val end = adapter.itemCount - adapter.footerCount - 1
        val visibleBegin = CompatListViewUtil.getFirstVisiblePosition(binding.contentList)
        val visibleEnd = CompatListViewUtil.getLastVisiblePosition(binding.contentList)
        homeViewModel.onListItemRangeChanged(begin..end, visibleBegin..visibleEnd)
    }

    /**
     * The style is applied only when it differs from the current one, so repeated flex box updates
     * do not rebuild the title bar. Binding still runs every time.
     */
    private fun applyGrayFlexBoxStyle(vo: RefreshFlexBoxVO) {
        if (gnbController.titleBar?.titleBarStyle != TitleBarStyle.GRAY_GNB_LOGO_WITH_FLEXBOX_NOTI) {
            gnbController.applyTitleBarStyle(requireActivity(), titleBarBuilder, TitleBarStyle.GRAY_GNB_LOGO_WITH_FLEXBOX_NOTI)
        }
        bindRefreshFlexBox(vo)
    }

    /**
     * Takes the fragment explicitly and disables the home setting on that fragment's view model.
     */
    private fun turnOffHomeSetting(fragment: HomeFragment) {
        fragment.homeViewModel.setHomeSettingEnabled(false)
    }

    /**
     * The item cart state is updated before the outcome is checked, so it happens for success and
     * error alike. An error with overwriteError opens a confirm dialog; any other error shows the
     * same snack bar as success.
     */
    private fun handleAddToCartResult(fragment: HomeFragment, result: AddToCartResult?) {
        fragment.updateItemCartStateUseCase.updateItemCartState(result!!)
        when (result) {
            is AddToCartResult.Success -> {
                fragment.showAddToCartMessage(result.snackBar.message,
                        result.snackBar.showGoToCartAction, result.snackBar.startIcon)
            }
            is AddToCartResult.Error -> {
                if (result.overwriteError)
                    fragment.showConfirmDialog(result.snackBar.message)
                else
                    fragment.showAddToCartMessage(result.snackBar.message,
                            result.snackBar.showGoToCartAction, result.snackBar.startIcon)
            }
        }
    }

    private fun createTrackingLogger(fragment: HomeFragment): TrackingLogger =
            TrackingLoggerImpl(fragment.homeSectionLogger)

    /**
     * Cancels the pending auto login first, then sends two log events: the nudge cancel click with
     * source "home", and the cancel click with its event name and close area.
     */
    private fun onAutoLoginCancelClick(fragment: HomeFragment, view: View) {
        fragment.homeViewModel.cancelAutoEasyLogin()
        fragment.autoEasyLoginLogger.logAutoAttemptLoginSuccessNudgeCancelClick("home")
        fragment.autoEasyLoginLogger.logAutoAttemptLoginCancelClick(
                MyaccountLogoutDialogConfirm.EventName.AUTO_ATTEMPT_LOGIN_CANCEL_CLICK,
                MyaccountLogoutDialogConfirm.CloseArea.CANCEL)
    }

    /**
     * Same pattern as applyGrayFlexBoxStyle with the left-aligned style: restyle only on change,
     * then always bind.
     */
    private fun applyLeftGrayFlexBoxStyle(vo: RefreshFlexBoxVO) {
        if (gnbController.titleBar?.titleBarStyle != TitleBarStyle.LEFT_GRAY_GNB_LOGO_WITH_FLEXBOX) {
            gnbController.applyTitleBarStyle(requireActivity(), titleBarBuilder, TitleBarStyle.LEFT_GRAY_GNB_LOGO_WITH_FLEXBOX)
        }
        bindRefreshFlexBox(vo)
    }

    /**
     * A null value hides the view and returns. Otherwise the view is shown and tinted from the
     * parsed color. With no tint color the tint list is set to null, so a tint from an earlier
     * binding of this view does not remain.
     */
    private fun bindImageVO(view: ImageView, fragment: HomeFragment, vo: ImageVO?) {
        if (vo == null) {
            view.setGone()
            return
        }

        view.setVisible()
        val context = view.context
        vo.tintColor?.let {
            ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(WidgetUtil.parseColor(it)))
        } ?: ImageViewCompat.setImageTintList(view, null)
        WidgetUtil.setPaddingFromVo(view, vo.imageMargin)
        // Width and height come in dp and are converted to pixels for the request. The completion
        // callback goes to onHeroImageLoaded with the given fragment.
        ImageLoader.requesterFromContext(context)
                .load(vo.url)
                .size(Dp.toPixels(vo.width, context), Dp.toPixels(vo.height, context))
                .into(view) { loaded, source -> onHeroImageLoaded(fragment, loaded, source) }
        view.visibility = View.VISIBLE
    }

    /**
     * Success shows a star icon snack bar. The as? cast passes null logging when the snack bar's
     * logging is not a LoggingVO. Failure shows the plain snack bar from the same value object.
     */
    private fun handleReviewRatingCompleted(fragment: HomeFragment, result: ReviewRatingCompletedState) {
        if (result.success) {
            fragment.showIconSnackBar(R.drawable.orange_400_star_16_16_full, null, result.snackbarVO.text,
                    logging = result.snackbarVO.logging as? LoggingVO)
        } else {
            fragment.showSnackBar(result.snackbarVO)
        }
    }

    private fun createWidgetImpressionStrategy(): WidgetImpressionStrategy = HomeWidgetImpressionStrategy()

    /**
     * The locked check chooses the message text, log code and error type together as one Triple. A
     * null email is inserted as an empty string.
     */
    private fun showAutoEasyLoginFailurePopup(failed: HomeAutoEasyLoginRepository.AutoEasyLoginState.Failed) {
        val email = failed.account.email
        val (message, logCode, errorType) = if (failed.isAccountLocked()) {
            Triple(
                    getString(R.string.auto_easy_login_failure_popup_description_locked, email ?: ""),
                    "account_locked",
                    "RET0508")
        } else {
            Triple(
                    getString(R.string.auto_easy_login_failure_popup_description_blocked, email ?: ""),
                    "account_blocked",
                    "RET0509")
        }

        // No close icon and a single positive button, so the confirm handler is where the click is
        // logged and the popup is dismissed.
        RdsPopup.DefaultBuilder(
                closeIconType = CloseIconType.NONE,
                message = message,
                positiveButtonText = getString(R.string.auto_easy_login_failure_popup_ok),
                positiveButtonStyle = PositiveButtonStyle.FILL_BLUE,
                positiveButtonListener = { view, popup ->
                    onAutoLoginFailurePopupConfirm(this, failed, logCode, errorType, view, popup)
                })
                .build()
                .show(context, "autoLoginFailurePopup")

        // The impression is logged right after show is called, using the same member, log code and
        // error type that the click log later uses.
        homeViewModel.logAutoLoginFailurePopupImpression(failed.account.memberSrl, logCode, errorType)
    }

    /**
     * Looks up the flex box inside the app bar. If the view is missing or is not an
     * IRefreshFlexBoxView, the safe cast yields null and nothing is bound. Its refresh callback
     * asks the view model to refresh the flex box.
     */
    private fun bindRefreshFlexBox(vo: RefreshFlexBoxVO) {
        (gnbController.appBarView.findViewById<View>(R.id.refresh_flexbox_view) as? IRefreshFlexBoxView)?.apply {
            bind(vo, this@HomeFragment.chronometer, this@HomeFragment.rightFlexboxTooltipManager) {
                refreshHome(this@HomeFragment)
            }
        }
    }

    /**
     * Unlike bindImageVO, a null value returns without hiding the view. Two paths are handed to
     * runIfFallbackNeeded, the feature block binding with tint and padding and the fallback block
     * only loading the image, and which one runs is decided there. The view is made visible either
     * way.
     */
    private fun bindFallbackImage(view: ImageView, fragment: HomeFragment, vo: ImageVO?) {
        if (vo == null) return

        runIfFallbackNeeded(FeatureControl.createFeature("EATSE-28093") {
            bindImageWithFeatureControl(view, vo, fragment)
        }) {
            loadImageInto(view, vo)
        }
        view.visibility = View.VISIBLE
    }

    /**
     * Success builds its text through getAddToCartMessage and passes -1 as the icon. Fail never
     * offers the go-to-cart action. Overwrite asks for confirmation instead of showing a snack
     * bar.
     */
    private fun handleAddToCartMessageState(fragment: HomeFragment, state: AddToCartMessageViewState) {
        when (state) {
            is AddToCartMessageViewState.Success -> {
                fragment.showAddToCartMessage(fragment.getAddToCartMessage(state), state.showGoToCartAction, -1)
            }
            is AddToCartMessageViewState.Block -> {
                fragment.showAddToCartMessage(state.message, state.showGoToCartAction, state.startIcon)
            }
            is AddToCartMessageViewState.Fail -> {
                fragment.showAddToCartMessage(state.message, false, state.startIcon)
            }
            is AddToCartMessageViewState.Overwrite -> {
                fragment.showConfirmDialog(state.message)
            }
        }
    }

    /**
     * Forwards every field of the state together with the fixed code 1040 to the review navigator.
     */
    private fun navigateToWriteReview(fragment: HomeFragment, state: WriteReviewNavigationState) {
        fragment.reviewNavigator.toCustomerFeedbackActivity(1040,
                state.productId, state.reviewId, state.vendorItemId, state.orderId, state.source, state.modifyTemplateUrl)
    }

    /**
     * Each call creates a new proxy with a fresh add-to-cart action from the fragment; the last
     * three arguments are passed as null.
     */
    private fun createProductVitaminProxy(fragment: HomeFragment): ProductVitaminProxy {
        return ProductVitaminProxyImpl(fragment, fragment.createAddToCartAction(), null, null, null)
    }

    /**
     * Logs the click with the action "confirm" using the same identifiers as the impression log,
     * then dismisses the popup; the clicked view is not used.
     */
    private fun onAutoLoginFailurePopupConfirm(
            fragment: HomeFragment,
            failed: HomeAutoEasyLoginRepository.AutoEasyLoginState.Failed,
            logCode: String,
            errorType: String,
            view: View,
            popup: RdsPopupFragment
    ) {
        fragment.homeViewModel.logAutoLoginFailurePopupClick(
                failed.account.memberSrl,
                logCode,
                errorType,
                "confirm")
        popup.dismiss()
    }

    private fun refreshHome(fragment: HomeFragment) {
        fragment.homeViewModel.refreshFlexBox()
    }

    /**
     * A nested feature control chooses between applyImageTint and applyOptionalImageTint. Padding
     * and a pixel-sized load follow on both paths, and completion goes to onImageLoaded rather
     * than the hero callback.
     */
    private fun bindImageWithFeatureControl(view: ImageView, vo: ImageVO, fragment: HomeFragment) {
        val context = view.context
        runIfFallbackNeeded(FeatureControl.createFeature("PEQA-62858") {
            applyImageTint(vo, fragment, view)
        }) {
            applyOptionalImageTint(vo, view)
        }
        WidgetUtil.setPaddingFromVo(view, vo.imageMargin)

        ImageLoader.requesterFromContext(context)
                .load(vo.url)
                .size(Dp.toPixels(vo.width, context), Dp.toPixels(vo.height, context))
                .into(view) { loaded, source -> onImageLoaded(fragment, loaded, source) }
    }
}
