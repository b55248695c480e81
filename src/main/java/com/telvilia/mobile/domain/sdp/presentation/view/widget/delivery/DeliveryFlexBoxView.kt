/*
 * Renders a product-detail delivery block as a dynamic flex-box layout, optionally followed by a
 * collapsible list of benefit rows. On construction the view announces itself on a BodyEvent
 * scroll-widget channel of LiveDataBus. setData then fills the layout from either a widget
 * description or a flexBox description and records the logging payload that sendImpressionLog
 * sends later. The collapsed state of the benefit list is kept in ProductDetailSharedPref under
 * one key, which the arrow button, the arrow's initial rotation and the container visibility all
 * read. Benefit rows are rebound or inserted by comparing each one with the list bound on the
 * previous setData call.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.delivery

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.get
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.RdsImageDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.TagDynamicViewItemVO
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.Protocol
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindWidgetToFlexLayout
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.plp.common.util.hasItems
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewDeliveryFlexboxBinding
import com.telvilia.mobile.domain.sdp.dto.DeliveryFlexBoxEntity
import com.telvilia.mobile.domain.sdp.dto.DeliveryFlexBoxItemDTO
import com.telvilia.mobile.domain.sdp.dto.RollingBadgeHeaderTriggerViewType
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStore
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStoreBinder
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.widget.scrolling.ScrollImpressionLoggable
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.domain.sdp.util.ProductDetailSharedPref
import com.telvilia.mobile.domain.sdp.util.tagDynamicViewItemEqual
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.OnClickListener
import com.telvilia.mobile.rds.extension.dynamiclayout.bindFlexBoxWithListeners
import com.telvilia.mobile.rds.extension.dynamiclayout.findChildById
import com.telvilia.mobile.rds.extension.service.ActionHandleService
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout
import com.google.gson.internal.LinkedTreeMap
import dagger.hilt.android.EntryPointAccessors
import kotlin.reflect.KCallable

/**
 * A list item view for the delivery flex box; the annotation ties it to a list view type string,
 * and the interfaces let a host bind a scoped store, send impression logs and adjust styling.
 */
@CommonViewTypeInList(type = "PRODUCT_DETAIL_DELIVERY_FLEXBOX")
class DeliveryFlexBoxView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attr, defStyleAttr), IViewHolder<DeliveryFlexBoxEntity>,
    ProductDetailScopedModuleStoreBinder, ContextEventHelper, ScrollImpressionLoggable {

    /**
     * Stays null until bindScopedModuleStore runs, and setData then falls back to
     * RdsExtensionServiceProvider.getDefault() for the service extension provider.
     */
    private var scopedModuleStore: ProductDetailScopedModuleStore? = null

    /**
     * Inflated with this view as parent, so the flexbox and benefitListContainer children exist as
     * soon as the constructor finishes.
     */
    private val binding: ProductDetailViewDeliveryFlexboxBinding =
        ProductDetailViewDeliveryFlexboxBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Captured from the last non-null data in setData and handed to ComponentLogFacade by
     * sendImpressionLog, so impressions reflect the most recent binding.
     */
    private var logging: LoggingVO? = null

    /**
     * The benefit list from the previous setData call; the next call compares against it index by
     * index to decide whether an existing row can be kept.
     */
    private var benefitList: List<FlexBoxVO?>? = null

    /**
     * Posts this view to the BodyEvent registerScrollWidget channel so the body can track it for
     * scrolling.
     */
    init {
        // Full width, height wrapping its content, applied before any parent sets its own params.
        layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        // Registers this view as a scroll widget on the body event bus
        BodyEvent::registerScrollWidget.let { callable: KCallable<*> ->
            if (Looper.getMainLooper() == Looper.myLooper()) {
                // The channel key is derived from contextHash; a hash of 0 makes the chain yield
                // null, so nothing is posted.
                contextHash.let { contextHash ->
                    if (contextHash == 0) {
                        L.d("EventHelper", "Invalid context hash")
                        null
                    } else {
                        val canonicalKey = ProductDetailInstanceManager.canonicalKey(
                            contextHash
                        )
                        // Key format is BodyEvent's canonical name, then the callable name, then
                        // the canonical key, joined by slashes, for example
                        // ".../BodyEvent/registerScrollWidget/<canonicalKey>".
                        BodyEvent::class.java.canonicalName + "/" + callable.name + "/" + canonicalKey
                    }
                }?.let { key ->
                    if (BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
                        key + "/" + contextInfo
                    } else {
                        key
                    }
                }?.let { eventObjKey ->
                    L.info("EventHelper", "${javaClass.simpleName} post ${BodyEvent::class.java.simpleName}::${callable.name} [$eventObjKey]")
                    // A channel that is not a BusMutableLiveData makes the safe cast yield null,
                    // and then nothing is posted.
                    LiveDataBus.getInstance().getChannel(eventObjKey) as? LiveDataBus.BusMutableLiveData<Any>
                }?.let { livedata ->
                    livedata.value = this
                }
            } else {
                // Off the main thread the same key is derived, but postValue is used, since
                // setting value directly is only permitted on the main thread.
                contextHash.let { contextHash ->
                    if (contextHash == 0) {
                        L.d("EventHelper", "Invalid context hash")
                        null
                    } else {
                        val canonicalKey = ProductDetailInstanceManager.canonicalKey(
                            contextHash
                        )
                        BodyEvent::class.java.canonicalName + "/" + callable.name + "/" + canonicalKey
                    }
                }?.let { key ->
                    if (BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
                        key + "/" + contextInfo
                    } else {
                        key
                    }
                }?.let { eventObjKey ->
                    L.info("EventHelper", "${javaClass.simpleName} post ${BodyEvent::class.java.simpleName}::${callable.name} [$eventObjKey]")
                    LiveDataBus.getInstance().getChannel(eventObjKey) as? LiveDataBus.BusMutableLiveData<Any>
                }?.let { livedata ->
                    livedata.postValue(this)
                }
                // The post still happens; the off-main-thread call is also reported to the error
                // collector.
                ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
            }
        }
    }

    /**
     * Must run before setData for the scoped RDS service extension provider to be used.
     */
    override fun bindScopedModuleStore(scopedModuleStore: ProductDetailScopedModuleStore) {
        this.scopedModuleStore = scopedModuleStore
    }

    override fun sendImpressionLog() {
        ComponentLogFacade.sendExposureLogs(logging)
    }

    /**
     * Styling only touches padding, through bindMargin, and ignores everything else in the entity.
     */
    override fun adjustStyle(produce: DeliveryFlexBoxEntity?) {
        bindMargin(produce?.entity)
    }

    /**
     * Unwraps the entity; a null entity or null inner item hides the view.
     */
    override fun setData(data: DeliveryFlexBoxEntity?) {
        setData(data?.entity)
    }

    /**
     * Binds one delivery item. A null item hides the view, and otherwise the view becomes visible
     * and its layout, benefit rows and rolling-badge registration are updated.
     */
    fun setData(data: DeliveryFlexBoxItemDTO?) {
        if (data != null) {
            visibility = View.VISIBLE
            logging = data.logging
            // A widget description takes priority; the flexBox path with the arrow button runs
            // only when widget is null.
            data.widget?.let {
                binding.flexbox.bindWidgetToFlexLayout(
                    it,
                    DependenciesProviderImpl(
                        EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint::class.java).getCommonGsonProvider(),
                        serviceExtensionProvider = scopedModuleStore?.rdsConfig?.value?.serviceExtensionProvider ?: RdsExtensionServiceProvider.getDefault(),
                        protocol = Protocol.UNIFIED_PROTOCOL,
                    ),
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT,
                    true
                )
            } ?: run {
                // Toggles the benefit list. With the stored flag false (its default), the
                // container is hidden, "collapsed" is written as clickType into the arrow's first
                // click schema mandatory map, the flag becomes true and the arrow turns to 180
                // degrees. The next click shows the list, writes "open", clears the flag and
                // resets rotation to 0.
                val arrowButtonListener: OnClickListener = { view, _ ->
                    val isCollapsed = ProductDetailSharedPref.getBoolean("PRODUCT_DETAIL_ROCKET_INSTALL_BENEFIT_COLLAPSE", false)
                    if (isCollapsed) {
                        binding.benefitListContainer.setVisible()
                    } else {
                        binding.benefitListContainer.setGone()
                    }
                    data.flexBox?.findChildById("arrowButton")?.let { flexItem ->
                        val logging = (flexItem.childData as? RdsImageDynamicViewItemVO)?.data?.logging
                        (logging as? Map<String, Any>)
                            ?.let { it["bypass"] as Map<String, Any>? }
                            ?.get("clickSchemas")
                            ?.let { it as? List<Map<String, Any>> }
                            ?.getOrNull(0)
                            ?.let { it["mandatory"] as LinkedTreeMap<String, String>? }
                            ?.put("clickType", if (isCollapsed) "open" else "collapsed")
                    }
                    ProductDetailSharedPref.putBoolean("PRODUCT_DETAIL_ROCKET_INSTALL_BENEFIT_COLLAPSE", !isCollapsed)
                    view.rotation = if (isCollapsed) 0f else 180f
                    true
                }

                // Binds the flexBox, attaching the toggle listener to the child whose id is
                // "arrowButton" and reusing existing child views where the binder allows.
                binding.flexbox.bindFlexBoxWithListeners(
                    data.flexBox,
                    className = "DELIVERY_FLEX_BOX",
                    serviceExtensionProvider = scopedModuleStore?.rdsConfig?.value?.serviceExtensionProvider ?: RdsExtensionServiceProvider.getDefault(),
                    listeners = mapOf("arrowButton" to arrowButtonListener),
                    onItemCreated = { tag, item, itemView ->
                        tag.let {
                            // Keeps the arrow's initial rotation in line with the stored collapsed
                            // state when the item is created.
                            if (it == "arrowButton") {
                                if (ProductDetailSharedPref.getBoolean("PRODUCT_DETAIL_ROCKET_INSTALL_BENEFIT_COLLAPSE", false)) {
                                    // 180 degrees marks the collapsed state, matching what the
                                    // toggle listener sets after a collapse.
                                    itemView?.rotation = 180f
                                }
                            }
                        }
                    },
                    width = LayoutParams.MATCH_PARENT,
                    height = LayoutParams.WRAP_CONTENT,
                    reuseChildViews = true,
                    applyAccessibility = true,
                )
            }

            // Benefit rows are processed only when hasItems reports items, and otherwise the whole
            // container is hidden.
            if (data.benefitList.hasItems()) {
                // A row counts as unchanged when the tag data of its first child equals the tag
                // data at the same index of the previously bound list.
                data.benefitList?.forEachIndexed { index, flexBoxVO ->
                    if ((flexBoxVO?.children?.getOrNull(0)?.childData as? TagDynamicViewItemVO).tagDynamicViewItemEqual(benefitList?.getOrNull(index)?.children?.getOrNull(0)?.childData as? TagDynamicViewItemVO)) {
                        (binding.benefitListContainer[index] as? FlexboxLayout)
                            ?.let {
                                // Unchanged rows keep their view and only get a new click handler
                                // for the current item's action.
                                ClickHookDispatcher.setOnClickListener(it) {
                                    // Actions go through the default provider's action handle
                                    // service, not the scoped one; a null action makes the click
                                    // do nothing.
                                    flexBoxVO?.action?.let { action ->
                                        (RdsExtensionServiceProvider.getDefault().get(RDS_SERVICE_ACTION_HANDLE) as ActionHandleService).handleAction(
                                            context,
                                            action
                                        )
                                    }
                                }
                            }
                    } else {
                        // A changed or new row gets a fresh FlexboxLayout with weight 1 inside the
                        // LinearLayout container.
                        FlexboxLayout(context)
                            .apply {
                                layoutParams = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    1f
                                )
                            }
                            .apply {
                                bindFlexBoxWithListeners(
                                    flexBoxDTO = flexBoxVO,
                                    className = "benefit_item_$index",
                                    applyAccessibility = true,
                                )
                            }.let {
                                // Inserted at the row's index, which shifts any children already
                                // at or after that position.
                                binding.benefitListContainer.addView(it, index)
                            }
                    }
                }
                // Saved only after every row is handled, so the comparison above always sees the
                // previous binding.
                benefitList = data.benefitList
                // Container visibility follows the same shared flag as the arrow button, so the
                // collapsed state survives rebinding.
                if (ProductDetailSharedPref.getBoolean("PRODUCT_DETAIL_ROCKET_INSTALL_BENEFIT_COLLAPSE", false)) {
                    binding.benefitListContainer.setGone()
                } else {
                    binding.benefitListContainer.setVisible()
                }
            } else {
                // An empty benefit list hides the container regardless of the stored collapse
                // flag.
                binding.benefitListContainer.setGone()
            }

            // Only the ROOT trigger type registers this view as the rolling badge header trigger
            // point.
            data.rollingBadgeHeaderTriggerViewType().let {
                if (it == RollingBadgeHeaderTriggerViewType.ROOT) {
                    // Uses the same key derivation and thread handling as the constructor, but
                    // posts Pair(this, false) on the registerRollingBadgeHeaderTriggerPoint
                    // channel.
                    BodyEvent::registerRollingBadgeHeaderTriggerPoint.let { callable: KCallable<*> ->
                        if (Looper.getMainLooper() == Looper.myLooper()) {
                            // contextHash 0 stops the chain, so the trigger point is not
                            // registered.
                            contextHash.let { contextHash ->
                                if (contextHash == 0) {
                                    L.d("EventHelper", "Invalid context hash")
                                    null
                                } else {
                                    val canonicalKey = ProductDetailInstanceManager.canonicalKey(
                                        contextHash
                                    )
                                    BodyEvent::class.java.canonicalName + "/" + callable.name + "/" + canonicalKey
                                }
                            }?.let { key ->
                                if (BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
                                    key + "/" + contextInfo
                                } else {
                                    key
                                }
                            }?.let { eventObjKey ->
                                L.info("EventHelper", "${javaClass.simpleName} post ${BodyEvent::class.java.simpleName}::${callable.name} [$eventObjKey]")
                                LiveDataBus.getInstance().getChannel(eventObjKey) as? LiveDataBus.BusMutableLiveData<Any>
                            }?.let { livedata ->
                                livedata.value = Pair(this, false)
                            }
                        } else {
                            // Off the main thread postValue is used, so the pair is delivered
                            // later rather than immediately.
                            contextHash.let { contextHash ->
                                if (contextHash == 0) {
                                    L.d("EventHelper", "Invalid context hash")
                                    null
                                } else {
                                    val canonicalKey = ProductDetailInstanceManager.canonicalKey(
                                        contextHash
                                    )
                                    BodyEvent::class.java.canonicalName + "/" + callable.name + "/" + canonicalKey
                                }
                            }?.let { key ->
                                if (BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
                                    key + "/" + contextInfo
                                } else {
                                    key
                                }
                            }?.let { eventObjKey ->
                                L.info("EventHelper", "${javaClass.simpleName} post ${BodyEvent::class.java.simpleName}::${callable.name} [$eventObjKey]")
                                LiveDataBus.getInstance().getChannel(eventObjKey) as? LiveDataBus.BusMutableLiveData<Any>
                            }?.let { livedata ->
                                livedata.postValue(Pair(this, false))
                            }
                            // Reported to the error collector even though postValue has already
                            // queued the event.
                            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
                        }
                    }
                }
            }
        } else {
            // Null data hides the view without clearing logging, benefitList or the existing rows.
            visibility = View.GONE
        }
    }

    /**
     * Applies the item's margin description; null data falls back to the default insets.
     */
    fun bindMargin(data: DeliveryFlexBoxItemDTO?) {
        applyMargin(data?.margin)
    }

    /**
     * Converts dp values with Dp.toPixels, defaulting to 16 on the left and right and 0 on the top
     * and bottom when a side or the whole MarginVO is missing.
     */
    private fun applyMargin(margin: MarginVO?) {
        val l = Dp.toPixels(margin?.left ?: 16, context)
        val t = Dp.toPixels(margin?.top ?: 0, context)
        val r = Dp.toPixels(margin?.right ?: 16, context)
        val b = Dp.toPixels(margin?.bottom ?: 0, context)

        // Applied as padding on this view, so the content is inset while the view itself still
        // spans its parent.
        setPadding(l, t, r, b)
    }

}
