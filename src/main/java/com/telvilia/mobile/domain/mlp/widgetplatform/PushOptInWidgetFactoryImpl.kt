/*
 * Creates handles that each wrap one push opt-in widget, either the standard or the large-font
 * variant, chosen once when the handle is built. Each bind ensures the shared MlpContext entry
 * point exists, parses the JSON into an entity, carries the cart exposure-log flag over from the
 * previous bind, and builds a navigator that turns landing requests into the caller's callbacks.
 * The widget's own visibility check then decides whether the handle shows and binds the widget or
 * collapses it.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.domain.mlp.common.MlpContext
import com.telvilia.mobile.domain.mlp.common.MlpEntryPoint
import com.telvilia.mobile.domain.mlp.entity.MlpPushOptInEntity
import com.telvilia.mobile.domain.mlp.entity.local.MlpSchemeEntity
import com.telvilia.mobile.domain.mlp.entity.local.RemoveItemEntity
import com.telvilia.mobile.domain.mlp.interfaces.pushoptin.PushOptInWidgetFactory
import com.telvilia.mobile.domain.mlp.interfaces.pushoptin.PushOptInWidgetHandle
import com.telvilia.mobile.domain.mlp.interfaces.widget.CommonListEntityNavigator
import com.google.gson.JsonElement
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject

class PushOptInWidgetFactoryImpl @Inject constructor(
    private val gsonProvider: CommonGsonProvider
) : PushOptInWidgetFactory {

    override fun createView(parent: ViewGroup): PushOptInWidgetHandle {
        return Handle(parent.context)
    }

    /**
     * The variant is fixed for the handle's lifetime; a later change in font scale does not swap
     * it.
     */
    internal inner class Handle(private val context: Context) : PushOptInWidgetHandle {
        private val widget: MlpWidget<MlpPushOptInEntity> =
            if (CommonABTestMap.isFontScaleLayoutDisabled() || !FontScaleInfoProvider.isLargeFontScale(context)) {
                PushOptInWidget(context)
            } else {
                PushOptInWidgetFontScale(context)
            }

        /**
         * Remembers whether the last shown cart entity's exposure log was marked sent, so a
         * freshly parsed copy does not log again.
         */
        private var lastWidgetImpressionLogSentForCart: Boolean = false

        /**
         * A new navigator is built on every bind, capturing that bind's entity and callbacks.
         */
        private val navigator = { entity: MlpPushOptInEntity?, onDeleteEntity: (() -> Unit)?, onLandingUrl: ((scheme: String) -> Unit)? ->
            object : CommonListEntityNavigator {
                override fun landing(commonEntity: CommonListEntity?, view: View) {
                    when (commonEntity) {
                        is MlpSchemeEntity -> {
                            // For cart entities every scheme landing collapses the widget instead
                            // of opening a URL, including both the hideWidget scheme and any
                            // end-button scheme.
                            if (entity?.source == "cart") {
                                this@Handle.hideWidget()
                            } else {
                                // Null or empty schemes are dropped without calling the callback.
                                commonEntity.scheme?.takeIf { it.isNotEmpty() }?.let { onLandingUrl?.invoke(it) }
                            }
                        }
                        is RemoveItemEntity -> onDeleteEntity?.invoke()
                    }
                }
            }
        }

        override fun bind(jsonElement: JsonElement?, onDelete: (() -> Unit)?, onLandingUrl: ((String) -> Unit)?) {
            // Set once from the application context; later binds reuse the global value.
            if (MlpContext.entryPoint == null) {
                val applicationContext = context.applicationContext
                MlpContext.entryPoint = EntryPointAccessors.fromApplication(applicationContext, MlpEntryPoint::class.java)
            }

            // Malformed JSON parses to null, which makes the widget hide below.
            val entity: MlpPushOptInEntity? = jsonElement?.let { parseEntity(it, gsonProvider) }
            // The merge runs before shouldBeVisible and bindData, so both see the carried-over
            // sent flag.
            entity?.let { mergeLoggingState(wasLogSent = lastWidgetImpressionLogSentForCart, entity = it) }
            val navigator: CommonListEntityNavigator = navigator(entity, onDelete, onLandingUrl)
            if (entity != null && widget.shouldBeVisible(entity, navigator)) {
                showWidget()
                widget.bindData(entity, navigator)
                // Updated only when the widget is shown; a hidden bind keeps the previous value.
                lastWidgetImpressionLogSentForCart = entity.shouldMergeCartImpressionLog()
            } else {
                hideWidget()
            }
        }

        override fun getView(): View = widget as View

        private fun hideWidget() {
            val view = widget as View
            view.visibility = View.GONE
            // Zero height as well as GONE collapses the row; default params are created when none
            // exist.
            view.layoutParams = view.layoutParams?.apply { height = 0 } ?: ViewGroup.LayoutParams(-1, 0)
            view.requestLayout()
        }

        private fun showWidget() {
            val view = widget as View
            view.visibility = View.VISIBLE
            // Height goes back to wrap content, matching the widget constructor's params.
            view.layoutParams = view.layoutParams?.apply { height = -2 } ?: ViewGroup.LayoutParams(-1, -2)
            view.requestLayout()
        }

        private fun mergeLoggingState(wasLogSent: Boolean, entity: MlpPushOptInEntity) {
            val loggingVO: LoggingVO? = entity.logging
            // All four conditions are required: for example, a cart entity with an exposure log is
            // marked sent only when the previous shown bind had already sent it.
            if (entity.source == "cart" && loggingVO != null && loggingVO.hasExposureLog() && wasLogSent) {
                loggingVO.isLogSent = true
            }
        }

        private fun MlpPushOptInEntity.shouldMergeCartImpressionLog(): Boolean {
            return source == "cart" && this.logging?.isLogSent == true
        }

        private fun parseEntity(jsonElement: JsonElement, gsonProvider: CommonGsonProvider): MlpPushOptInEntity? {
            return try {
                gsonProvider.gson.fromJson(jsonElement, MlpPushOptInEntity::class.java)
            } catch (e: Exception) {
                null
            }
        }

    }
}
