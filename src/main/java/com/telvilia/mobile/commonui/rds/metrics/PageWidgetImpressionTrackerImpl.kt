/*
 * Collects the widgets a page showed and reports them as one page-impression log event. Widgets
 * come in through addWidgetImpression and ready-made infos through addCustomWidgetImpression.
 * sendLogging, which the owner's ON_PAUSE also triggers, converts widgets through the adapter,
 * merges and counts them, and sends the JSON list off the main thread. Both sets are then cleared
 * on the main thread, so each send reports only what was gathered since the previous one.
 */
package com.telvilia.mobile.commonui.rds.metrics

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.logger.CoupangDomain
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.rds.metrics.schema.PageWidgetImpression
import com.google.gson.GsonBuilder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class PageWidgetImpressionTrackerImpl<T> constructor(
    owner: LifecycleOwner?,
    private val pageClassName: String,
    private val widgetInfoAdapter: WidgetInfoAdapter<T>,
    private val crashlyticsWrapper: CrashlyticsWrapper?
): PageWidgetImpressionTracker<T> {

    /**
     * Holds only the most recent send, and ON_DESTROY disposes it if it is still running.
     */
    private var loggingDisposable: Disposable? = null
    private val gson = GsonBuilder().create()

    /**
     * These are sets, so adding an equal widget or info again does not raise its count.
     */
    private val widgetImpressions: MutableSet<T> = mutableSetOf()
    private val customWidgetImpressions: MutableSet<WidgetInfo> = mutableSetOf()

    init {
        // With a null owner no observer is registered, and sendLogging must be called directly.
        owner?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> sendLogging()
                Lifecycle.Event.ON_DESTROY -> if (loggingDisposable?.isDisposed == false) loggingDisposable?.dispose()
                else -> Unit
            }
        })
    }

    private fun getDomainName() = CoupangDomain.findByPackageName(pageClassName)?.toString() ?: ""
    private fun getPageClassName() = pageClassName

    /**
     * Counting happens after conversion. For example, two distinct widgets that both map to view
     * type X and widget id 7 become one entry with count 2, and so does a custom info equal to a
     * converted one.
     */
    private fun buildWidgetList(): List<WidgetImpressionData> {
        return widgetImpressions.map { widget ->
            widgetInfoAdapter.getWidgetInfo(widget).also {
                if (it.viewType.isNullOrEmpty()) logInvalidViewType(widget)
            }
        }
            .plus(customWidgetImpressions)
            // Identical widget infos are counted together
            .groupingBy { it }
            .eachCount()
            .map { (key, value) ->
                WidgetImpressionData(
                    key.viewType,
                    key.businessName,
                    key.entityType,
                    key.widgetId,
                    value
                )
            }
            .filter {
                // Entries with a null view type, or with one listed in ignoredViewTypes, are left
                // out of the report.
                it.viewType != null && ignoredViewTypes.contains(it.viewType).not()
            }
    }

    private fun buildWidgetListJson(): String {
        return gson.toJson(
            buildWidgetList()
        )
    }

    private fun logInvalidViewType(widget: T?) {
        // Names are matched against the exact runtime class name, so subclasses of these classes
        // are still reported.
        if (excludedEntityClassNames.contains(widget?.getClassName())) {
            return
        }
        val warnMessage = "Invalid viewType for ${widget?.getClassName()}"
        // loggedWarnings lives in the companion, so each message reaches the crash reporter at
        // most once per process, across all trackers.
        if (loggedWarnings.contains(warnMessage)) {
            return
        }
        crashlyticsWrapper?.logException(
            Exception(warnMessage)
        )
        loggedWarnings.add(warnMessage)
    }

    private fun sendPageImpression() {
        FluentLogger.create().with(buildPageImpression()).send()
    }

    private fun clearImpressions() {
        widgetImpressions.clear()
        customWidgetImpressions.clear()
    }

    override fun addCustomWidgetImpression(widgetInfo: WidgetInfo) {
        customWidgetImpressions.add(widgetInfo)
    }

    override fun addWidgetImpression(widget: T?) {
        // Null widgets are ignored. A NullPointerException thrown while adding, for example from
        // the widget's hashCode, is reported instead of thrown.
        try {
            if (widget != null) {
                widgetImpressions.add(widget)
            }
        } catch (e: NullPointerException) {
            crashlyticsWrapper?.logException(e)
        }
    }

    override fun sendLogging() {
        // Building and sending run on the computation scheduler. onErrorComplete turns a failure
        // into completion, so the sets are cleared on the main thread whether or not the send
        // succeeded.
        loggingDisposable = Completable
            .fromAction(::sendPageImpression)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorComplete()
            .subscribe(::clearImpressions)
    }

    /**
     * Can be called without sending, and each call converts and counts the current sets again.
     */
    fun buildPageImpression(): PageWidgetImpression {
        return PageWidgetImpression.Builder(
            domainName = getDomainName(),
            pageClassName = getPageClassName(),
            widgetListJson = buildWidgetListJson()
        ).build()
    }

    companion object {
        private val loggedWarnings = mutableListOf<String>()


        // View types left out of the reported widget list.
        @JvmStatic
        private val ignoredViewTypes: List<String> =
            listOf(
                CommonViewType.NONE.value(),
                CommonViewType.FEED_POSITION.value(),
                CommonViewType.FBI_WIDGET_POSITION.value(),
                CommonViewType.ASYNC_POSITION.value(),
                CommonViewType.PRODUCT_DETAIL_PLACEHOLDER.value(),
                CommonViewType.CART_ITEM_DIVIDER.value(),
                CommonViewType.CART_COUPON_ITEM_DIVIDER.value(),
                CommonViewType.LIVE_DIVIDER.value(),
                CommonViewType.AB_TRACKING.value(),
            )

        private val excludedEntityClassNames = listOf(
            "com.telvilia.mobile.common.dto.DummyEntity",
            "com.telvilia.mobile.domain.cart.dto.ProductSection",
            "com.telvilia.mobile.domain.checkout.dto.CheckoutHeader"
        )

        /**
         * Returns the fully qualified runtime class name, or null for a null receiver.
         */
        private fun <T> T.getClassName() = this?.javaClass?.name
    }
}
