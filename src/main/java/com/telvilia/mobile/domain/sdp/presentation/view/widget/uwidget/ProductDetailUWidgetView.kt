/*
 * Shows one product-detail widget by hosting a LegoContainerView inside this FrameLayout and
 * reports it to the page's body-event channels. setData takes the widget and reuses or builds a
 * container keyed by its current template. It makes that container the only child, binds the
 * widget through the scoped module store's dependencies provider, posts registration events based
 * on the badge trigger type and the section, and then tracks exposure. bindScopedModuleStore has
 * to run before setData for the data to be bound; without a store the container is attached but
 * left unbound.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.uwidget

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.protocol.UTemplateVO
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.dto.uwidget.buildTemplateKey
import com.telvilia.mobile.common.dto.uwidget.getCurrentTemplateVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.commonui.trackExposure
import com.telvilia.mobile.commonui.rds.renderengine.di.UWidgetActivityEntryPoint
import com.telvilia.mobile.commonui.rds.renderengine.template.DefaultTemplateProvider
import com.telvilia.mobile.commonui.rds.renderengine.view.bindWidgetWithExposure
import com.telvilia.mobile.commonui.rds.renderengine.view.createViewHolder
import com.telvilia.mobile.commonui.template.createLegoDOMConfig
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.ViewHolderTypeManagerImpl
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.dto.ProductDetailUWidgetEntity
import com.telvilia.mobile.domain.sdp.dto.RollingBadgeHeaderTriggerViewType
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStore
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStoreBinder
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import dagger.hilt.android.EntryPointAccessors
import kotlin.reflect.KCallable

@CommonViewTypeInList(type = "PRODUCT_DETAIL_UWIDGET")
class ProductDetailUWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IViewHolder<ProductDetailUWidgetEntity>,
    ProductDetailScopedModuleStoreBinder, ContextEventHelper {
    /**
     * Holds one container per template key for the life of this view, so switching back to an
     * earlier template reuses its container instead of rebuilding it.
     */
    private val containerCache = mutableMapOf<String, LegoContainerView>()
    /**
     * Stays null until bindScopedModuleStore is called; while it is null, bindContainer does
     * nothing.
     */
    private var scopedModuleStore: ProductDetailScopedModuleStore? = null

    init {
        layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
    }

    /**
     * Binding and exposure wiring happen only when the store, its dynamic view config and its
     * dependencies provider are all non-null.
     */
    private fun bindContainer(container: LegoContainerView?, widgetVO: UWidgetVO) {
        scopedModuleStore?.dynamicViewConfig?.dependenciesProvider?.let {
            container?.bindWidgetWithExposure(widgetVO, it)
        }
    }

    private fun createContainerView(templateVO: UTemplateVO?): LegoContainerView {
        val context = context
        val activity = ActivityUtil.findActivity(context)
        val entryPoint = activity?.let {
            EntryPointAccessors.fromActivity(it, UWidgetActivityEntryPoint::class.java)
        }
        // Uses the activity's Hilt entry point when the context resolves to an activity, and falls
        // back to the default singleton provider otherwise.
        val uTemplateProvider =
            entryPoint?.uTemplateProvider ?: DefaultTemplateProvider.getInstance()

        return LegoContainerView(context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT)
            // With no template the container is returned empty and no pieces are loaded into it.
            if (templateVO != null) {
                uTemplateProvider.loadTemplateContent2(templateVO) { pieceVO ->
                    bindPieceToView(this, pieceVO)
                }
            }
        }
    }

    private fun attachWidgetContainer(widgetVO: UWidgetVO): LegoContainerView? {
        val key = buildTemplateKey(widgetVO.getCurrentTemplateVO())

        // The factory runs only on the first miss for a key, so template content is loaded once
        // per key.
        val container = containerCache.getOrPut(key) {
            createContainerView(widgetVO.getCurrentTemplateVO())
        }

        // A cached container may still be attached to another parent, and Android rejects adding a
        // view that already has one, so it is detached first.
        if (container.parent != this) {
            container.parent?.let {
                (it as? ViewGroup)?.removeView(container)
            }
            // Clears any previous template's container so this view holds exactly one child.
            removeAllViews()
            addView(container)
        }

        // Looks the key up again, which yields the container obtained above.
        return containerCache[key]
    }

    override fun bindScopedModuleStore(scopedModuleStore: ProductDetailScopedModuleStore) {
        this.scopedModuleStore = scopedModuleStore
    }

    override fun setData(entity: ProductDetailUWidgetEntity?) {
        val widgetItem = entity?.entity
        if (widgetItem != null) {
            // A missing widget returns from setData before the exposure tracking below, while a
            // null entity or inner item still reaches it.
            val widgetVO = widgetItem.widget ?: return

            // assemble/bind container or create container
            val lego = attachWidgetContainer(widgetVO)
            bindContainer(lego, widgetVO)

            // post event if needed
            when (widgetItem.rollingBadgeHeaderTriggerViewType()) {
                RollingBadgeHeaderTriggerViewType.ROOT -> {
                    postBodyEvent(BodyEvent::registerRollingBadgeHeaderTriggerPoint, this to false)
                }
                RollingBadgeHeaderTriggerViewType.PRICE -> {
                    postBodyEvent(BodyEvent::registerRollingBadgeHeaderTriggerPoint, this to true)
                }
                null -> {}
            }
            // Only the price-info section registers this view as the scroll widget.
            if (widgetItem.section == "SECTION_ATF_PRICE_INFO") {
                postBodyEvent(BodyEvent::registerScrollWidget, this)
            }
        }
        trackExposure {
            ComponentLogFacade.sendExposureLogs(entity?.loggingVO)
        }
    }

    // Posts the value to the BodyEvent channel of the given callable, scoped to this view's context.
    private fun <T> postBodyEvent(callable: KCallable<*>, value: T) {
        val isMainThread = Looper.getMainLooper() == Looper.myLooper()
        // A context hash of zero counts as invalid, so no channel is looked up and nothing is
        // delivered.
        val liveData: LiveDataBus.BusMutableLiveData<T>? = if (getContextHash() == 0) {
            L.d("EventHelper", "Invalid context hash")
            null
        } else {
            val instanceId = ProductDetailInstanceManager.getInstanceId(getContextHash())
            // The key has the form "<BodyEvent canonical name>/<callable name>/<instance id>", for
            // example ".../registerScrollWidget/<id>", so each product-detail instance gets its
            // own channel.
            var key = "${BodyEvent::class.java.canonicalName}/${callable.name}/$instanceId"
            val annotation = BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
            // The scope comes from the annotation on the BodyEvent class, not on the callable, so
            // every event here uses the same scope rule and fragment scope appends the context
            // info.
            if (annotation?.scope == "SCOPE_FRAGMENT") {
                key = "$key/${getContextInfo()}"
            }
            L.log(
                "EventHelper",
                "${javaClass.simpleName} post ${BodyEvent::class.java.simpleName}::${callable.name} [$key]"
            )
            @Suppress("UNCHECKED_CAST")
            LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<T>
        }
        // On the main thread setValue delivers right away; on any other thread postValue hands the
        // value to the main thread and a non-fatal exception is recorded, even when no channel was
        // found.
        if (isMainThread) {
            liveData?.setValue(value)
        } else {
            liveData?.postValue(value)
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(
                Exception("EventHelper.postEvent() not in main Thread!")
            )
        }
    }

    override fun adjustStyle(entity: ProductDetailUWidgetEntity) {}

    companion object {
        /**
         * Called once for each piece the template provider loads, creating that piece's view
         * holder inside the container with a fresh type manager each time.
         */
        private fun bindPieceToView(container: LegoContainerView, pieceVO: LegoPieceVO) {
            val viewHolderTypeManager = ViewHolderTypeManagerImpl()

            container.createViewHolder(pieceVO, createLegoDOMConfig(viewHolderTypeManager))
        }
    }
}
