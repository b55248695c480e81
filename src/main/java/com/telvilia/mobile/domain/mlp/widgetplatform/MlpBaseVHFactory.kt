/*
 * Builds list view holders that each wrap one MlpWidget, supplied by a subclass or by a creator
 * lambda, and places it inside a WidgetRootView when the config flag and the widget's needDecorate
 * allow it. When an item is bound, the holder first decides whether it is visible. It logs an
 * impression only for shown items. It then takes one of several binding paths chosen by MlpConfig
 * flags: the V3 local-widget path through the root view, which returns early, or click wiring
 * followed by a common-style or plain bindData. Collaborators are resolved lazily through
 * lazyInject. The companion's V2 factories return holders that forward chronometer ticks to ticker
 * widgets.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform

import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.MlpWidgetV2
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.event.time.ChronometerSubscriber
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.entity.local.MlpLocalWidgetEntity
import com.telvilia.mobile.domain.mlp.extension.isHidden
import com.telvilia.mobile.domain.mlp.extension.setStyledBackground
import com.telvilia.mobile.domain.mlp.interfaces.widget.CommonListEntityNavigator
import com.telvilia.mobile.domain.mlp.interfaces.widget.UIControllerProvider
import com.telvilia.mobile.domain.mlp.widgetplatform.common.MlpTickerWidget

abstract class MlpBaseVHFactory<T : CommonListEntity> : CommonViewHolderFactory<T> {
    /**
     * The root view is chosen once, at construction, so itemView may be a WidgetRootView wrapping
     * widget.view; bindItem therefore sets visibility on both views.
     */
    open inner class VH(private val widget: MlpWidget) :
        CommonViewHolder<T>(if (MlpConfig.isWidgetRootViewEnabled() && widget.needDecorate) WidgetRootView(widget.view) else widget.view) {

        /**
         * Injected lazily, so each dependency resolves on its first .value access during binding,
         * not when the holder is built.
         */
        private val trackingLogger by lazyInject<TrackingLogger>()
        private val navigator by lazyInject<CommonListEntityNavigator>()
        private val uiControllerProvider by lazyInject<UIControllerProvider>()


        override fun bindItem(item: T) {
            // Hidden items collapse both views and return before impression logging, click wiring
            // and data binding.
            if (MlpConfig.isHiddenWidgetCheckEnabled() && isHidden(item)) {
                this.itemView.visibility = View.GONE
                widget.view.visibility = View.GONE
                return
            }
            
            // Setting VISIBLE explicitly matters because a recycled holder may still carry GONE
            // from an earlier item.
            val needShow = widget.shouldBeVisible(item, navigator.value)
            if (needShow) {
                this.itemView.visibility = View.VISIBLE
                widget.view.visibility = View.VISIBLE
            } else {
                this.itemView.visibility = View.GONE
                widget.view.visibility = View.GONE
                return
            }

            // Reached only for shown items, so impressions are marked only for visible widgets.
            ViewEventLogHelper.logImpressionMarking(trackingLogger.value, itemView, item)
            
            // This path needs all four conditions: the flag, a local entity, a V3 widget, and a
            // WidgetRootView itemView. When needDecorate is false or the root-view flag is off,
            // itemView is widget.view, and binding falls through to the standard path below.
            if (MlpConfig.isWidgetViewV3Enabled() && item is MlpLocalWidgetEntity && widget is MlpWidgetViewV3) {
                val view = itemView
                if (view is WidgetRootView) {
                    view.bindLocalWidget(item, uiControllerProvider.value)
                    
                    // The extended bind also passes the holder's recyclerViewListener as the
                    // tracker and the chronometer from getChronometer.
                    if (MlpConfig.isWidgetViewV3ExtendedBindEnabled()) {
                        widget.bindData(
                            _item = item,
                            _uiControllerProvider = uiControllerProvider.value,
                            _trackerProvider = recyclerViewListener,
                            _chronometer = getChronometer()
                        )
                    } else {
                        widget.bindData(item, uiControllerProvider.value)
                    }
                    // Returning here skips the click wiring and style binding below for V3 local
                    // widgets.
                    return
                }
            }

            // With the flag on, a WidgetRootView binds its own click action; any other view gets a
            // ClickHookDispatcher listener that routes to the navigator's landing.
            if (MlpConfig.isRootViewClickEnabled()) {
                val view = itemView
                if (view is WidgetRootView) {
                    view.bindClickAction(item, uiControllerProvider.value)
                } else {
                    ClickHookDispatcher.setOnClickListener(itemView) { v -> landOnClick(item, v) }
                }
            } else {
                ClickHookDispatcher.setOnClickListener(itemView) { v -> landOnTap(item, v) }
            }

            if (MlpConfig.isCommonStyleEnabled()) {
                if (widget is MlpWidgetView) {
                    // Common style applies only to an MlpWidgetView that opts in, with an
                    // MlpWidgetV2 item; the view is bound with the UI controller provider either
                    // way.
                    if ((widget as MlpWidgetView).shouldApplyCommonStyle && item is MlpWidgetV2?) {
                        if (item != null) {
                            // A transparent widget without its own background gets a transparent one
                            val style: StyleVO? = item.style
                            // This mutates the item's own StyleVO, so the filled-in background
                            // persists on the entity for later binds.
                            if (style != null && style.background == null && (widget as MlpWidgetView).defaultTransparent == true) {
                                style.background = "#00000000"
                            }
                            itemView.setStyledBackground(item.style, if ((widget as MlpWidgetView).defaultTransparent == true) 0 else -1)
                        }
                    }
                    (widget as MlpWidgetView).bindData(item, uiControllerProvider.value)
                } else {
                    widget.bindData(item, navigator.value)
                }
            } else {
                widget.bindData(item, navigator.value)
            }
        }

        /**
         * Calls the navigator's landing with the item and the clicked view; nothing happens while
         * the navigator value is null.
         */
        private fun landOnTap(item: T, view: View) {
            navigator.value?.landing(item, view)
        }

        private fun landOnClick(item: T, v: View) {
            navigator.value?.landing(item, v)
        }

    }

    /**
     * A holder that also subscribes to chronometer ticks; onTick forwards only when the widget is
     * an MlpTickerWidget and is ignored otherwise.
     */
    inner class VHV2(widget: MlpWidget) : VH(widget), ChronometerSubscriber {
        private val mlpWidget: MlpWidget = widget

        override fun onTick() {
            (mlpWidget as? MlpTickerWidget)?.onTick()

        }
    }

    /**
     * Called once per holder creation, so each holder owns a fresh widget.
     */
    abstract fun createWidget(parent: ViewGroup): MlpWidget

    /**
     * The default factory returns a plain VH, which receives no ticks.
     */
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<T> {
        return VH(createWidget(parent))
    }

    companion object {

        fun newInstance(creator: (ViewGroup) -> MlpWidget): MlpBaseVHFactory<CommonListEntity> {
            return object : MlpBaseVHFactory<CommonListEntity>() {
                override fun createWidget(parent: ViewGroup): MlpWidget {
                    return creator(parent)
                }
            }
        }

        fun newInstanceV2(creator: (ViewGroup) -> MlpWidget): MlpBaseVHFactory<CommonListEntity> {
            return object : MlpBaseVHFactory<CommonListEntity>() {
                override fun createWidget(parent: ViewGroup): MlpWidget {
                    return creator(parent)
                }

                override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
                    return VHV2(creator(parent))
                }
            }
        }

        /**
         * testFun is evaluated on every createViewHolder call; true yields a ticking VHV2, false
         * delegates entirely to defaultFactory.
         */
        fun newInstanceForTesting(
            testFun: () -> Boolean,
            creator: (ViewGroup) -> MlpWidget,
            defaultFactory: CommonViewHolderFactory<CommonListEntity>
        ): MlpBaseVHFactory<CommonListEntity> {
            return object : MlpBaseVHFactory<CommonListEntity>() {
                override fun createWidget(parent: ViewGroup): MlpWidget {
                    return creator(parent)
                }

                override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
                    return if (testFun.invoke()) {
                        VHV2(creator(parent))
                    } else {
                        defaultFactory.createViewHolder(parent)!!
                    }
                }
            }
        }
    }
}
