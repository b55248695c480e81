/*
 * Runs the home screen's UI logic on the fragment side. It takes view-model state objects (header,
 * expanded logo, loading, splash nudge, auto easy-login and add-to-cart message) and turns them
 * into title-bar styling, bottom sheets, popups, snackbars and Member.login calls. Auto easy-login
 * results are routed by type and entry point, and the view model's auto easy-login state is
 * cleared once they are handled. Widget factories, add-to-cart actions and review handlers are
 * built here with this fragment as their host. The view binding and gnbController are shared by
 * most methods and must be set before any of them run.
 */
package com.telvilia.mobile.domain.home.presentation.view.fragment;

import android.graphics.Color;

import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;
import com.telvilia.mobile.common.dto.ContributionVO;
import com.telvilia.mobile.common.dto.HomeSectionVO;
import com.telvilia.mobile.common.dto.messageboxnudging.MessageBoxNudgingVO;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.module.CommonABTest;
import com.telvilia.mobile.common.module.CommonABTestMap;
import com.telvilia.mobile.commonui.business.easylogin.EasyLoginNudgeBottomSheetBFragment;
import com.telvilia.mobile.commonui.business.easylogin.EasyLoginNudgeBottomSheetCFragment;
import com.telvilia.mobile.commonui.business.easylogin.EasyLoginNudgeBottomSheetDFragment;
import com.telvilia.mobile.commonui.business.easylogin.EasyLoginNudgeBottomSheetEFragment;
import com.telvilia.mobile.commonui.business.easylogin.EasyLoginNudgeBottomSheetV3Fragment;
import com.telvilia.mobile.commonui.business.easylogin.EasyLoginNudgeConfig;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.login.AutoEasyLoginSnackBar;
import com.telvilia.mobile.commonui.promotionheader.PromotionHeaderAttachableLayout;
import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetDependencyFactoryProxy;
import com.telvilia.mobile.commonui.widget.HorizontalSectionViewScrollPositionUIController;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminProxyImpl;
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.NoOpsTooltipStateProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.TooltipStateProxy;
import com.telvilia.mobile.commonui.widget.tooltip.ToolTipPopup;
import com.telvilia.mobile.domain.advertising.common.addtocart.AdsSnackBarListener;
import com.telvilia.mobile.domain.home.R;
import com.telvilia.mobile.domain.home.business.loginprompt.loginparambuilder.EasyLoginBottomSheetLoginParamBuilder;
import com.telvilia.mobile.domain.home.common.ActivityIntentActionInterface;
import com.telvilia.mobile.domain.home.common.data.repository.HomeAutoEasyLoginRepository;
import com.telvilia.mobile.domain.home.databinding.ViewHomeMainBinding;
import com.telvilia.mobile.domain.home.monitoring.logger.HomeSectionLogger;
import com.telvilia.mobile.domain.home.monitoring.logger.HomeWidgetImpressionStrategy;
import com.telvilia.mobile.domain.home.monitoring.logger.IHomeLogManager;
import com.telvilia.mobile.domain.home.presentation.model.StartType;
import com.telvilia.mobile.domain.home.presentation.scopedmodule.HomeProductReviewActionHandler;
import com.telvilia.mobile.domain.home.presentation.scopedmodule.HomeUWidgetDependencyFactoryProxy;
import com.telvilia.mobile.domain.home.presentation.view.handler.GnbAppBarController;
import com.telvilia.mobile.domain.home.presentation.view.util.isAccountBlocked;
import com.telvilia.mobile.domain.home.presentation.view.util.isAccountLocked;
import com.telvilia.mobile.domain.home.presentation.view.util.isAccountWithdrawn;
import com.telvilia.mobile.domain.home.presentation.view.util.isTokenExpired;
import com.telvilia.mobile.domain.home.presentation.view.util.isTokenNotExistOrMismatch;
import com.telvilia.mobile.domain.home.presentation.view.util.isUnrecoverableFailure;
import com.telvilia.mobile.domain.home.presentation.view.widget.EatsBenefitMessageBoxNudging;
import com.telvilia.mobile.domain.home.presentation.view.widget.splashnudge.SplashNudgeView;
import com.telvilia.mobile.domain.home.presentation.view.widget.splashnudge.SplashPopupNudge;
import com.telvilia.mobile.domain.home.presentation.view.widget.viewtype.ProductReviewActionHandler;
import com.telvilia.mobile.domain.home.presentation.viewstate.AddToCartMessageViewState;
import com.telvilia.mobile.domain.home.presentation.viewstate.ExpandedLogoViewState;
import com.telvilia.mobile.domain.home.presentation.viewstate.HeaderUiState;
import com.telvilia.mobile.domain.home.presentation.viewstate.HomeLoadingViewState;
import com.telvilia.mobile.domain.home.presentation.viewstate.SplashNudgeViewState;
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountMvpView;
import com.telvilia.mobile.domain.notification.interfaces.model.ImageLogoPosition;
import com.telvilia.mobile.domain.notification.interfaces.model.RefreshFlexBoxVO;
import com.telvilia.mobile.domain.notification.interfaces.module.LocalNotifyActionListener;
import com.telvilia.mobile.domain.notification.interfaces.module.SnSNotificationManager;
import com.telvilia.mobile.foundation.util.performance.FramesCollector;
import com.telvilia.mobile.foundation.util.view.setVisible;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.HandleAutoEasyLoginFailureUseCase;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.SaveAccountUseCase;
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.AutoEasyLoginFailureType;
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view.util.isCredentialFailure;
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view.util.isSystemErrorCode;
import com.telvilia.mobile.platform.member.init.Member;
import com.telvilia.mobile.platform.member.service.dto.LoginParam;
import com.telvilia.mobile.platform.member.view.EnrollAutoEasyLoginBottomSheetFragment;
import com.telvilia.mobile.platform.member.view.EnrollAutoEasyLoginConfig;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.Lazy;
import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Hilt entry point that implements many listener and host interfaces, so the fragment itself is
 * handed to factories and Member.login as the callback target.
 */
@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment(), HomeFragmentInterface, IHomeLogManager, CartCountMvpView,
    SplashNudgeView.Listener, LocalNotifyActionListener, AdsSnackBarListener,
    ActivityIntentActionInterface {

    /**
     * Read by the header, loading and snackbar code, so it must be assigned before any of those
     * run, or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ViewHomeMainBinding
    private var rootView: PromotionHeaderAttachableLayout? = null
    private var startType: StartType? = null
    /**
     * Passed into every widget dependency proxy, so it must be assigned before
     * createWidgetDependencyProxy is called.
     */
    private lateinit var homeSectionLogger: HomeSectionLogger
    /**
     * Nullable; dismissBottomSheet acts on it only while it is non-null and visible.
     */
    private var bottomSheetFragment: BottomSheetDialogFragment? = null
    /**
     * Owns title-bar style, expanded-logo symbol and transparency; the logo methods read its state
     * back after changing it.
     */
    private lateinit var gnbController: GnbAppBarController
    /**
     * Nullable; dismissTooltip does nothing while it is null.
     */
    private var toolTipPopup: ToolTipPopup? = null

    private val framesCollector: FramesCollector

    @Inject
    lateinit var snsNotificationManager: SnSNotificationManager

    @Inject
    lateinit var factoryProvider: Provider<HomeUWidgetDependencyFactoryProxy.AssistedFactory>

    private val homeViewModelLazy: kotlin.Lazy<*>
    private val analytics: kotlin.Lazy<*>

    @Inject
    lateinit var addToCartLazy: Lazy<*>

    private var homeSection: HomeSectionVO? = null

    private var splashPopupNudge: SplashPopupNudge? = null
    private var autoEasyLoginSnackBar: AutoEasyLoginSnackBar? = null
    private var autoLoginPending = false
    /**
     * Holds the stored positions that resetHorizontalScroll clears.
     */
    private val scrollPositionController: HorizontalSectionViewScrollPositionUIController

    /**
     * Forgets every position the controller holds at once; no per-section reset exists here.
     */
    private fun resetHorizontalScroll() {
        scrollPositionController.clearPositions()
    }

    /**
     * Scopes the proxy to viewLifecycleOwner, which Android only provides while the fragment has a
     * view, so this must run between view creation and destruction. The index callback routes
     * widget change requests through notifyItemChangedAt's bounds check.
     */
    private fun createWidgetDependencyProxy(host: HomeFragment): UWidgetDependencyFactoryProxy {
        return host.getHomeUWidgetDependencyFactoryProxyAssistedFactory().create(
            AndroidLifecycleScopeProvider.from(host.viewLifecycleOwner),
            host.homeSectionLogger,
            host,
            HomeWidgetImpressionStrategy(),
            { index: Int -> notifyItemChangedAt(host, index) },
            host.getImagePreloaderManager(),
        )
    }

    private fun notifyItemChangedAt(host: HomeFragment, index: Int) {
        // Drops out-of-range indexes: with 10 items, -1 and 10 are ignored and 9 is refreshed. A
        // missing adapter counts as 0 items, so every index is ignored.
        if (index < 0 || (host.recyclerView.adapter?.itemCount ?: 0) <= index) return
        host.recyclerView.adapter?.notifyItemChanged(index)
    }

    /**
     * Binds the title bar first, then the right flexbox with its chronometer, tooltip manager and
     * refresh click, then the family-app dropdown. The header style is applied after that. Both
     * exposure logs are sent on every call, so re-binding the same state logs again.
     */
    private fun bindHeaderState(headerState: HeaderUiState) {
        with(binding.homeAppBarLayout.homeTitleBar) {
            bindHeaderState(headerState)
            rightFlexbox.bind(
                headerState.rightFlexBoxInfo,
                getChronometer(),
                getRightFlexboxTooltipManager(),
                {
                    // The refresh click only notifies the view model; the new header arrives later
                    // as fresh state.
                    onFlexboxRefreshClicked(this@HomeFragment)
                },
            )
            bindFamilyAppDropDown(headerState, familyAppDropDownView)
        }
        applyHeaderStyle(headerState.headerStyle)
        ComponentLogFacade.sendExposureLogs(headerState.rightFlexBoxInfo?.imageLogoLogging)
        ComponentLogFacade.sendExposureLogs(headerState.logging)
    }

    /**
     * Order matters: the logo style and expand symbol are updated first, then transparency is read
     * from the controller, so it reflects the symbol just set.
     */
    private fun applyExpandedLogo(state: ExpandedLogoViewState.Show) {
        updateImageLogo(state.rightFlexBoxInfo)
        gnbController.updateExpandLogo(state.expandLogoSymbol)
        applyTransparentGnb(gnbController.isTransparent())
    }

    /**
     * Picks a title-bar style from the flexbox info. If it is null,
     * LEFT_GRAY_GNB_LOGO_WITH_FLEXBOX is applied only when isGrayGnbLogoWithFlexbox() holds. LEFT
     * position takes the left gray style, and any other position takes the plain gray style.
     */
    private fun updateImageLogo(rightFlexBox: RefreshFlexBoxVO?) {
        val eligibility = rightFlexBox
        if (eligibility == null) {
            if (isGrayGnbLogoWithFlexbox()) {
                gnbController.applyTitleBarStyle(
                    requireActivity(),
                    getTitleBarBuilder(),
                    TitleBarStyle.LEFT_GRAY_GNB_LOGO_WITH_FLEXBOX,
                )
                // Only this branch calls refreshTitleBar here; the two flexbox branches rely on
                // their own helpers.
                gnbController.refreshTitleBar()
            }
        } else if (eligibility.imageLogoPosition == ImageLogoPosition.LEFT) {
            applyLeftGrayFlexBoxStyle(eligibility)
        } else {
            applyGrayFlexBoxStyle(eligibility)
        }
        // Runs for all three cases; when the flexbox is null the safe call passes null.
        ComponentLogFacade.sendExposureLogs(rightFlexBox?.imageLogoLogging)
    }

    /**
     * Any state that is not Succeeded makes the cast yield null and falls into the delayed branch,
     * just like a Succeeded state from Home. A Splash success is posted to run on the next pass of
     * the container's message queue. Every other case waits 500 on postDelayed.
     */
    private fun onAutoEasyLoginSucceeded(host: HomeFragment, state: HomeAutoEasyLoginRepository.AutoEasyLoginState) {
        val succeededState = state as? HomeAutoEasyLoginRepository.AutoEasyLoginState.Succeeded
        if (succeededState?.entryPoint == HomeAutoEasyLoginRepository.AutoEasyLoginState.EntryPoint.Splash) {
            host.binding.snackBarContainer.post {
                refreshAfterSplashLogin(host)
            }
        } else {
            host.binding.snackBarContainer.postDelayed({
                runDelayedHomeRefresh(host)
            }, 500)
        }
    }

    /**
     * Shows the snackbar with its default argument and clears the login state, with no isAdded
     * check, unlike the delayed path.
     */
    private fun refreshAfterSplashLogin(host: HomeFragment) {
        host.showAutoLoginSnackBar()
        host.getHomeViewModel().clearAutoEasyLoginState()
    }

    private fun runDelayedHomeRefresh(host: HomeFragment) {
        // After the 500 delay the fragment may be gone; it then returns early, and the state is
        // neither shown nor cleared.
        if (!host.isAdded || host.isRemoving) return
        host.showAutoLoginSnackBar(5000)
        host.getHomeViewModel().clearAutoEasyLoginState()
    }

    /**
     * Decision table for auto easy-login results. A cancel from Home opens the bottom sheet with
     * "account_switch", and a cancel from Splash uses "account_change". A failure from Splash
     * picks a login retry, a popup or the easy-login bottom sheet. A failure from Home, or any
     * other state, only reaches the final clear.
     */
    private fun handleAutoEasyLoginState(
        state: HomeAutoEasyLoginRepository.AutoEasyLoginState,
        host: HomeFragment,
    ) {
        val homeEntryPoint = HomeAutoEasyLoginRepository.AutoEasyLoginState.EntryPoint.Home
        val splashEntryPoint = HomeAutoEasyLoginRepository.AutoEasyLoginState.EntryPoint.Splash
        if (state is HomeAutoEasyLoginRepository.AutoEasyLoginState.Cancelled && state.entryPoint == homeEntryPoint) {
            host.launchHomeBottomSheetLogin("account_switch")
        } else if (state is HomeAutoEasyLoginRepository.AutoEasyLoginState.Cancelled && state.entryPoint == splashEntryPoint) {
            host.launchHomeBottomSheetLogin("account_change")
        } else if (state is HomeAutoEasyLoginRepository.AutoEasyLoginState.Failed && state.entryPoint == splashEntryPoint) {
            // Checked before the unrecoverable branch, so a state that matches both takes this v1
            // retry when the flag is on. The failed account is stored in the view model before
            // login starts, under request code 1030.
            if (isTokenNotExistOrMismatch(state) && CommonABTest.isEasyLoginFailureRcV2Enabled()) {
                host.getHomeViewModel().setFailedAccount(state.account)
                Member.login(
                    host,
                    LoginParam.Builder().apply {
                        isAutoEasyLoginFailure(true)
                        isEasyLoginRetry(true)
                        failureVersion("v1")
                        memberSrl(state.account.memberSrl)
                        recoveryEnabled(CommonABTest.isEasyLoginFailureRcEnabled())
                    }.build(),
                    1030,
                )
            } else if (isUnrecoverableFailure(state)) {
                // Among unrecoverable failures, an expired token starts a v2 retry that carries
                // the email, reason, error code and language tag, under request code 1031.
                if (isTokenExpired(state)) {
                    host.getHomeViewModel().setFailedAccount(state.account)
                    Member.login(
                        host,
                        LoginParam.Builder().apply {
                            isAutoEasyLoginFailure(true)
                            isEasyLoginRetry(true)
                            failureVersion("v2")
                            email(state.account.email)
                            memberSrl(state.account.memberSrl)
                            failureReason("token_expired")
                            failureErrorCode("RET0505")
                            // The tag comes from the locale behavior provider's current locale at
                            // call time.
                            languageTag(host.getLocaleBehaviorProvider().getLocaleBehavior().getLocale().languageTag)
                        }.build(),
                        1031,
                    )
                } else if (isAccountLocked(state) || isAccountBlocked(state)) {
                    // Locked and blocked accounts share one popup and start no login.
                    host.showAutoEasyLoginFailurePopup(state)
                } else if (isAccountWithdrawn(state)) {
                    // Withdrawn accounts use a different popup method; an unrecoverable failure
                    // matching none of these three checks shows nothing.
                    host.showAutoLoginFailurePopup(state)
                }
            } else if (isCredentialFailure(state.errorMessage) || isSystemErrorCode(state.errorMessage)) {
                // Decided from errorMessage, not the failure type. This starts a bare retry with
                // no version or account fields and reuses request code 1030, the same code as the
                // v1 path.
                host.getHomeViewModel().setFailedAccount(state.account)
                Member.login(
                    host,
                    LoginParam.Builder().apply {
                        isAutoEasyLoginFailure(true)
                        isEasyLoginRetry(true)
                    }.build(),
                    1030,
                )
            } else {
                // Every other Splash failure falls back to the easy-login bottom sheet.
                host.launchEasyLoginBottomSheet()
            }
        }
        // Runs after every branch, including states matched by none, so each state is handled only
        // once.
        host.getHomeViewModel().clearAutoEasyLoginState()
    }

    /**
     * Opens the login flow as a notice popup tagged with this entry source, with no request code,
     * so no result is routed back by code.
     */
    private fun showAutoLoginFailureNotice() {
        Member.login(
            this,
            LoginParam.Builder().apply {
                isNoticePopup(true)
                entrySource("auto_attempt_login_failure_notice_popup")
            }.build(),
            null,
        )
    }

    /**
     * A missing failure type defaults to OTHERS before the enrollment sheet is built and shown
     * with no tag.
     */
    private fun showEnrollmentDialog(response: HandleAutoEasyLoginFailureUseCase.Response.ShowEnrollmentDialog) {
        val failureType = response.failureType ?: AutoEasyLoginFailureType.OTHERS
        EnrollAutoEasyLoginBottomSheetFragment.newInstance(
            EnrollAutoEasyLoginConfig(
                "gw_auto_login_enrollment_popup",
                "home",
                "home",
                response.failureAccount?.memberSrl ?: "",
                failureType,
            ),
        ).show(parentFragmentManager, null)
    }

    private fun launchEasyLogin(story: SplashNudgeViewState.EasyLogin) {
        // Login parameters come wholly from EasyLoginBottomSheetLoginParamBuilder, with no request
        // code.
        Member.login(this, EasyLoginBottomSheetLoginParamBuilder.buildLoginParam(), null)
    }

    private fun showEasyLoginNudge(state: SplashNudgeViewState.SavingEasyLoginNudge) {
        val config = EasyLoginNudgeConfig(
            state.id,
            state.sourceType,
            SaveAccountUseCase.EnrollmentSource.GW_POPUP,
            "home",
            "home",
        )
        // Chooses the sheet by version string. V3_B and V3_C, and also V4_B and V4_C, use the V3
        // fragment, and the V4 ones also pass imageStyle. B to E use their own fragments with the
        // config only. Any other version matches no branch, so nothing is shown.
        when (state.version) {
            "V3_B", "V3_C" -> {
                EasyLoginNudgeBottomSheetV3Fragment.newInstance(
                    config,
                    state.version,
                ).show(parentFragmentManager, null)
            }

            "V4_B", "V4_C" -> {
                EasyLoginNudgeBottomSheetV3Fragment.newInstance(
                    config,
                    state.version,
                    state.imageStyle,
                ).show(parentFragmentManager, null)
            }

            "B" -> EasyLoginNudgeBottomSheetBFragment.newInstance(config)
                .show(parentFragmentManager, null)

            "C" -> EasyLoginNudgeBottomSheetCFragment.newInstance(config)
                .show(parentFragmentManager, null)

            "D" -> EasyLoginNudgeBottomSheetDFragment.newInstance(config)
                .show(parentFragmentManager, null)

            "E" -> EasyLoginNudgeBottomSheetEFragment.newInstance(config)
                .show(parentFragmentManager, null)
        }
    }

    /**
     * Applies the empty mode first, then refreshes the last item in one of two ways depending on
     * loadingMore. With the header flag on, Failed paints the header bluegray_800 and every other
     * state makes it transparent. With the flag off, the background is never touched.
     */
    private fun updateLoadingState(viewState: HomeLoadingViewState) {
        showEmptyMode(viewState.mode)
        if (viewState.loadingMore) {
            refreshLastItem()
        } else {
            refreshLastItem2()
        }
        if (viewState is HomeLoadingViewState.Failed) {
            if (CommonABTestMap.isHeaderFailureBackgroundEnabled()) {
                binding.homeAppBarLayout.root.setBackgroundResource(R.color.rds_bluegray_800)
            }
        } else if (CommonABTestMap.isHeaderFailureBackgroundEnabled()) {
            binding.homeAppBarLayout.root.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    private fun getAddToCartMessage(state: AddToCartMessageViewState.Success): String {
        // For example, a null or "" message yields the cart popup string; "Added" is returned
        // unchanged.
        return nonEmptyOrElse(state.message) { getAddToCartPopupText(this) }
    }

    /**
     * The default lambda runs only when value is null or empty, so the fallback string is not
     * loaded otherwise.
     */
    private fun nonEmptyOrElse(value: String?, default: () -> String): String {
        return value?.takeIf { it.isNotEmpty() } ?: default()
    }

    private fun createProductReviewActionHandler(host: HomeFragment): ProductReviewActionHandler {
        return HomeProductReviewActionHandler(host.getHomeViewModel())
    }

    private fun createNoOpsTooltipStateProxy(): TooltipStateProxy {
        // Returns the shared NoOpsTooltipStateProxy object itself, not a new instance.
        return NoOpsTooltipStateProxy
    }

    private fun onFlexboxRefreshClicked(host: HomeFragment) {
        host.getHomeViewModel().onRightFlexboxClicked()
    }

    private fun createAddToCartAction(): ProductVitaminProxyImpl.AddToCartAction {
        // Each call looks up the view model's add-to-cart handler anew and passes it only the
        // entity.
        return object : ProductVitaminProxyImpl.AddToCartAction {
            override fun addToCart(entity: ProductVitaminEntity, contributionVO: ContributionVO?) {
                getHomeViewModel().getAddToCartHandler().addToCart(entity)
            }
        }
    }

    private fun getAddToCartPopupText(host: HomeFragment): String {
        // Reads the popup text from the cart module's resources, not this module's R.
        return host.getString(com.telvilia.mobile.domain.cart.common.R.string.coupang_detail_text_add_cart_popup)
    }

    /**
     * With a message box present, the post-purchase box is hidden first so only one shows. The
     * cart tooltip pauses while the benefit box is exposed and restarts when it leaves. Clicks go
     * straight to the view model. Without a message box, the view is just hidden.
     */
    private fun showEatsBenefitMessageBoxNudging(messagebox: MessageBoxNudgingVO) {
        if (messagebox.messageBoxVO != null) {
            hidePostPurchaseMessageBox()
            getEatsBenefitMessageBox().bind(
                messagebox,
                object : EatsBenefitMessageBoxNudging.ExposureListener {
                    override fun onExposureStatusChanged(isExposed: Boolean) {
                        if (isExposed) {
                            getCartTooltipWrapper().onPauseCartTooltip()
                        } else {
                            getCartTooltipWrapper().onRestartCartTooltip()
                        }
                    }
                },
                getHomeViewModel()::onEatsBenefitMessageBoxClicked,
            )
        } else {
            getEatsBenefitMessageBox().setVisible(false)
        }
    }

    private fun dismissTooltipBubble() {
        // Bubble popups are owned by the notification manager, so dismissal is delegated to it.
        snsNotificationManager.dismissBubblePopup()
    }

    private fun dismissTooltip() {
        toolTipPopup?.hideContent()
    }

    private fun dismissBottomSheet() {
        // Dismisses only a sheet that exists and is visible; a hidden or missing sheet is left as
        // is.
        if (bottomSheetFragment != null && bottomSheetFragment!!.isVisible) {
            bottomSheetFragment?.dismiss()
        }
    }
}
