/*
 * Declares the widget dependency factory as a ScopedModule.Proxy in which every member except
 * createActionHandler has a default body, so an implementer overrides only what it provides. Most
 * defaults return null, three return placeholder objects (Dummy, DummyFactory, Bypass), and
 * applyDefaultBackgroundLogic returns false. Several methods take a UWidgetActionDataProvider, so
 * an implementation can build per-widget objects from it, such as state proxies, a logging
 * service, a refresh callback and cart or wish streams.
 */
package com.telvilia.mobile.commonui.rds.renderengine.event

import android.view.View
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.mobile.common.dto.cart.ListAddToCartVO
import com.telvilia.mobile.common.dto.widget.dynamicview.WishDynamicViewVO
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.common.module.di.ScopedModule
import com.telvilia.mobile.commonui.domainadapter.livestream.ViewBoundsOwnerAtCommonUi
import com.telvilia.mobile.commonui.rds.chronometer.ElapsedRealtimeChronometer
import com.telvilia.mobile.commonui.widget.WidgetImpressionStrategy
import com.telvilia.mobile.commonui.widget.commonlist.handler.AISummaryFeedbackProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.AdultImageOptInProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.ImagePreloaderManager
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductCompareStateProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.QuantityPickerStateProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.TooltipStateProxy
import com.telvilia.mobile.rds.extension.service.RdsLoggingManipulator
import com.telvilia.mobile.rds.extension.service.RdsLoggingService
import io.reactivex.rxjava3.core.Flowable
import kotlin.Result

interface UWidgetDependencyFactoryProxy : ScopedModule.Proxy {

    fun getTrackingLogger(): TrackingLogger? {
        return null
    }

    fun getImagePreloaderManager(): ImagePreloaderManager? {
        return null
    }

    fun getChronometer(): Chronometer? {
        return null
    }

    /**
     * Unlike the nullable getters around it, this returns a non-null type, and by default it
     * returns the Dummy object, so callers get a chronometer even when nothing is overridden.
     */
    fun getElapsedRealtimeChronometer(): ElapsedRealtimeChronometer {
        return ElapsedRealtimeChronometer.Dummy
    }

    fun getWidgetImpressionStrategy(): WidgetImpressionStrategy? {
        return null
    }

    fun getViewBoundsOwnerAtCommonUiFactory(): ViewBoundsOwnerAtCommonUi.Factory {
        return ViewBoundsOwnerAtCommonUi.DummyFactory
    }

    /**
     * The default ignores both rootView and legoPieceVO and returns false; an override decides
     * what to do with the view and what to report.
     */
    fun applyDefaultBackgroundLogic(
        rootView: View,
        legoPieceVO: LegoPieceVO<*>?
    ): Boolean {
        return false
    }

    fun createTooltipStateProxy(
        uWidgetActionDataProvider: UWidgetActionDataProvider
    ): TooltipStateProxy? {
        return null
    }

    fun createProductCompareStateProxy(
        uWidgetActionDataProvider: UWidgetActionDataProvider
    ): ProductCompareStateProxy? {
        return null
    }

    fun aiSummaryFeedbackProxy(): AISummaryFeedbackProxy? {
        return null
    }

    fun createAdultImageOptInProxy(): AdultImageOptInProxy? {
        return null
    }

    fun createInjectedImageLoadRequesterProxy(
        uWidgetActionDataProvider: UWidgetActionDataProvider
    ): InjectedImageLoadRequesterProxy? {
        return null
    }

    fun getQuantityPickerStateProxy(): QuantityPickerStateProxy? {
        return null
    }

    fun loggingService(
        uWidgetActionDataProvider: UWidgetActionDataProvider
    ): RdsLoggingService? {
        return null
    }

    /**
     * Returns the Bypass manipulator rather than null, so the return type stays non-null whether
     * or not an implementation overrides it.
     */
    fun getLoggingManipulator(): RdsLoggingManipulator {
        return RdsLoggingManipulator.Bypass
    }

    /**
     * A null result means no wish stream is offered. Otherwise the function maps a
     * WishDynamicViewVO to a Flowable of Result values, so each emission can carry either a
     * success or a failure.
     */
    fun createWishStateStream(
        uWidgetActionDataProvider: UWidgetActionDataProvider
    ): ((WishDynamicViewVO) -> Flowable<Result<WishDynamicViewVO>>)? {
        return null
    }

    fun createCartStateStream(
        uWidgetActionDataProvider: UWidgetActionDataProvider
    ): (() -> Flowable<Result<ListAddToCartVO>>)? {
        return null
    }

    /**
     * The return type is curried: calling it with a productId yields a factory, and invoking that
     * factory yields the Flowable of Result<ListAddToCartVO> for that item; null means no such
     * stream is offered.
     */
    fun getOrCreateSingleItemCartStateStream(
        uWidgetActionDataProvider: UWidgetActionDataProvider,
    ): ((productId: String) -> () -> Flowable<Result<ListAddToCartVO>>)? {
        return null
    }

    fun getUWidgetRefreshActionProvider(
        uWidgetActionDataProvider: UWidgetActionDataProvider
    ): (() -> Unit)? {
        return null
    }

    /**
     * The only abstract member, so every implementer must supply an action handler built from the
     * given UWidgetActionDataProvider.
     */
    fun createActionHandler(
        uWidgetActionDataProvider: UWidgetActionDataProvider
    ): UActionHandler
}
