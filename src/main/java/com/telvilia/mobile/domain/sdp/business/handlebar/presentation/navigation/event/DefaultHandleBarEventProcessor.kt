/*
 * Turns handle bar events into command runs, after first giving an optional delegate processor the
 * chance to claim each event. For most events it builds a command around the matching operation
 * read from the supplied operation center. It wraps that command's execute in START and END status
 * dispatches. For several purchase-style events it then runs the close command as a second START,
 * execute, END sequence with no event info. The checkout and one-click purchase commands also get
 * lazy factories that build their operation objects from Hilt entry points, and those entry points
 * are resolved from the application only on first use.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event

import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.domain.cart.common.CartEntryPoint
import com.telvilia.mobile.domain.checkout.common.CheckOutEntryPoint
import com.telvilia.mobile.domain.review.common.ReviewSingletonEntryPoint
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.AddCartCommand
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.ChangeOptionInCartCommand
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.CheckoutCommand
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.CloseCommand
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.HandleBarContext
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.OneClickPurchaseCommand
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.OpenInterstitialPageCommand
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.RestockCommand
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.SeeAllOptionCommand
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.base.HandleBarExecutor
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.operation.Checkout
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.operation.OneClickPurchase
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.operation.OperationCenter
import com.telvilia.mobile.domain.sdp.business.handlebar.util.findSharedModel
import com.telvilia.mobile.domain.sdp.di.module.ProductDetailSingletonEntryPoint
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarEvent
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarEventProcessor
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarEventStatus
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.command.IHandleBar
import com.telvilia.mobile.domain.sdp.util.ReviewUtil
import com.telvilia.mobile.foundation.mvp.MvpView
import com.telvilia.mobile.rds.parts.util.getActivity

import dagger.hilt.android.EntryPointAccessors

/**
 * Acts both as the executor passed to each command's execute and as the processor that receives
 * events. When delegateProcessor is null, every event goes straight to the when block.
 */
class DefaultHandleBarEventProcessor(
    mvpView: MvpView,
    private val handleBarContext: HandleBarContext,
    private val operationCenter: Lazy<OperationCenter?>,
    private val delegateProcessor: HandleBarEventProcessor?,
) : HandleBarExecutor(mvpView, handleBarContext), HandleBarEventProcessor {
    /**
     * Each entry point below is looked up from the application of handleBarContext.context on
     * first read and then cached. They are read only by the two factory methods and the review
     * branch, so events that reach neither never resolve them.
     */
    private val commonModuleEntryPoint: CommonModuleEntryPoint by lazy {
        EntryPointAccessors.fromApplication(handleBarContext.context, CommonModuleEntryPoint::class.java)
    }
    private val checkOutEntryPoint: CheckOutEntryPoint by lazy {
        EntryPointAccessors.fromApplication(handleBarContext.context, CheckOutEntryPoint::class.java)
    }
    private val productDetailSingletonEntryPoint: ProductDetailSingletonEntryPoint by lazy {
        EntryPointAccessors.fromApplication(handleBarContext.context, ProductDetailSingletonEntryPoint::class.java)
    }
    private val cartEntryPoint: CartEntryPoint by lazy {
        EntryPointAccessors.fromApplication(handleBarContext.context, CartEntryPoint::class.java)
    }
    private val reviewSingletonEntryPoint: ReviewSingletonEntryPoint by lazy {
        EntryPointAccessors.fromApplication(handleBarContext.context, ReviewSingletonEntryPoint::class.java)
    }

    /**
     * The delegate wins whenever it returns true. Otherwise this method handles the event itself
     * and returns true whether or not a branch did any work. Callers therefore see every event as
     * consumed, including those that fall to else.
     */
    override fun onEvent(
        handleBar: IHandleBar,
        event: HandleBarEvent,
        eventInfo: EventInfo?,
    ): Boolean {
        // 외부 핸들러 우선 처리
        if (delegateProcessor?.onEvent(handleBar, event, eventInfo) == true) return true

        // Commands take their operation as a nullable value. A null center, or a center lacking
        // that operation, is passed on to the command rather than stopped here.
        when (event) {
            // Close runs with the caller's eventInfo here. The trailing closes in other branches
            // pass null for both the dispatch and the execute.
            HandleBarEvent.EVENT_CLOSE -> {
                dispatchEvent(CloseCommand.event, HandleBarEventStatus.START, eventInfo)
                CloseCommand.execute(this, context, eventInfo, null)
                dispatchEvent(CloseCommand.event, HandleBarEventStatus.END, eventInfo)
            }

            // Example: a cart add dispatches START for add, runs add, dispatches END for add, then
            // does the same for close. That makes four status dispatches around two executions.
            HandleBarEvent.EVENT_CART_ADD -> {
                val cartAddCommand = AddCartCommand(operationCenter.value?.addCart)
                // END is dispatched only after execute returns. If execute throws, neither END nor
                // the following close sequence runs.
                dispatchEvent(cartAddCommand.event, HandleBarEventStatus.START, eventInfo)
                cartAddCommand.execute(this, context, eventInfo, null)
                dispatchEvent(cartAddCommand.event, HandleBarEventStatus.END, eventInfo)

                // execute close handlebar
                dispatchEvent(CloseCommand.event, HandleBarEventStatus.START, null as EventInfo?)
                CloseCommand.execute(this, context, null, null)
                dispatchEvent(CloseCommand.event, HandleBarEventStatus.END, null as EventInfo?)
            }

            // Same shape as cart add: the interstitial command runs, then the handle bar is
            // closed.
            HandleBarEvent.EVENT_CART_OPEN_INTERSTITIAL_PAGE -> {
                val openInterstitialPageCommand =
                    OpenInterstitialPageCommand(operationCenter.value?.cartInterstitial)
                dispatchEvent(openInterstitialPageCommand.event, HandleBarEventStatus.START, eventInfo)
                openInterstitialPageCommand.execute(this, context, eventInfo, null)
                dispatchEvent(openInterstitialPageCommand.event, HandleBarEventStatus.END, eventInfo)

                // execute close handlebar
                dispatchEvent(CloseCommand.event, HandleBarEventStatus.START, null as EventInfo?)
                CloseCommand.execute(this, context, null, null)
                dispatchEvent(CloseCommand.event, HandleBarEventStatus.END, null as EventInfo?)
            }
            // Restock and change-option leave the handle bar open, because no close sequence
            // follows them.
            HandleBarEvent.EVENT_CART_RESTOCK -> {
                val restockCommand = RestockCommand(operationCenter.value?.restock)
                dispatchEvent(restockCommand.event, HandleBarEventStatus.START, eventInfo)
                restockCommand.execute(this, context, eventInfo, null)
                dispatchEvent(restockCommand.event, HandleBarEventStatus.END, eventInfo)
            }
            HandleBarEvent.EVENT_CART_CHANGE_OPTION_IN_CART -> {
                val changeOptionInCartCommand = ChangeOptionInCartCommand(operationCenter.value?.changeOptionInCart)
                dispatchEvent(changeOptionInCartCommand.event, HandleBarEventStatus.START, eventInfo)
                changeOptionInCartCommand.execute(this, context, eventInfo, null)
                dispatchEvent(changeOptionInCartCommand.event, HandleBarEventStatus.END, eventInfo)
            }
            // The order is reversed here. The handle bar is closed first, then the see-all-option
            // command runs with the original eventInfo.
            HandleBarEvent.EVENT_CART_SHOW_SEE_ALL_OPTION_PAGE -> {
                // execute close handlebar
                dispatchEvent(CloseCommand.event, HandleBarEventStatus.START, null as EventInfo?)
                CloseCommand.execute(this, context, null, null)
                dispatchEvent(CloseCommand.event, HandleBarEventStatus.END, null as EventInfo?)

                // execute show all option
                dispatchEvent(SeeAllOptionCommand.event, HandleBarEventStatus.START, eventInfo)
                SeeAllOptionCommand.execute(this, context, eventInfo, null)
                dispatchEvent(SeeAllOptionCommand.event, HandleBarEventStatus.END, eventInfo)
            }

            // Opens a review only when eventInfo, its url and an activity from the context are all
            // non-null. If any piece is missing the branch does nothing. In either case no START
            // or END status is dispatched for this event.
            HandleBarEvent.EVENT_REVIEW -> {
                eventInfo?.let { eventInfo ->
                    eventInfo.url?.let { evenUrl ->
                        handleBarContext.context.getActivity()?.let { activity ->
                            reviewSingletonEntryPoint.reviewModelProvider.let { reviewModelProvider ->
                                ReviewUtil.openReview(
                                    evenUrl,
                                    activity,
                                    reviewModelProvider
                                )
                            }
                        }
                    }
                }
            }

            HandleBarEvent.EVENT_CHECKOUT -> {
                // The lazy factory is created without running. createCheckout, and the entry point
                // lookups it triggers, happen only if the command reads the lazy value.
                val checkoutCommand = CheckoutCommand(
                    operationCenter.value?.checkout,
                    lazy { createCheckout(this) }
                )
                dispatchEvent(checkoutCommand.event, HandleBarEventStatus.START, eventInfo)
                checkoutCommand.execute(this, context, eventInfo, null)
                dispatchEvent(checkoutCommand.event, HandleBarEventStatus.END, eventInfo)

                // execute close handlebar
                dispatchEvent(CloseCommand.event, HandleBarEventStatus.START, null as EventInfo?)
                CloseCommand.execute(this, context, null, null)
                dispatchEvent(CloseCommand.event, HandleBarEventStatus.END, null as EventInfo?)
            }

            // Follows the checkout pattern with the one-click operation and factory, and a close
            // still follows.
            HandleBarEvent.EVENT_CHECKOUT_ONE_CLICK_PURCHASE -> {
                // execute oneClickPurchase handlebar
                val oneClickPurchaseCommand = OneClickPurchaseCommand(
                    operationCenter.value?.oneClickPurchase,
                    lazy { createOneClickPurchase(this) }
                )
                dispatchEvent(oneClickPurchaseCommand.event, HandleBarEventStatus.START, eventInfo)
                oneClickPurchaseCommand.execute(this, context, eventInfo, null)
                dispatchEvent(oneClickPurchaseCommand.event, HandleBarEventStatus.END, eventInfo)
                // execute close handlebar
                dispatchEvent(CloseCommand.event, HandleBarEventStatus.START, null as EventInfo?)
                CloseCommand.execute(this, context, null, null)
                dispatchEvent(CloseCommand.event, HandleBarEventStatus.END, null as EventInfo?)
            }

            else -> Unit
        }

        return true
    }

    /**
     * Takes the processor explicitly; onEvent passes this, so the fields read belong to this
     * instance. Combines the context with the device user, link parser, checkout intent builder
     * and cart service from four entry points.
     */
    private fun createCheckout(handleBarExecutor: DefaultHandleBarEventProcessor): Checkout =
        Checkout(
            handleBarExecutor.handleBarContext.context,
            handleBarExecutor.commonModuleEntryPoint.deviceUser,
            handleBarExecutor.productDetailSingletonEntryPoint.linkParser,
            handleBarExecutor.checkOutEntryPoint.checkoutRemoteIntentBuilder,
            handleBarExecutor.cartEntryPoint.cartService
        )

    /**
     * Differs from createCheckout in using the one-click intent builder. It also adds the shared
     * model found in handleBarContext.model as the fifth constructor argument.
     */
    private fun createOneClickPurchase(handleBarExecutor: DefaultHandleBarEventProcessor): OneClickPurchase =
        OneClickPurchase(
            handleBarExecutor.handleBarContext.context,
            handleBarExecutor.commonModuleEntryPoint.deviceUser,
            handleBarExecutor.productDetailSingletonEntryPoint.linkParser,
            handleBarExecutor.checkOutEntryPoint.oneClickPurchaseRemoteIntentBuilder,
            handleBarExecutor.handleBarContext.model.findSharedModel(),
            handleBarExecutor.cartEntryPoint.cartService
        )
}
