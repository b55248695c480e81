/*
 * Shows the rocket install info block of a product detail list: a header plus a container of
 * benefit boxes, built from a RocketInstallEntity. On construction the view registers itself as a
 * scroll widget on a LiveDataBus channel tied to the current screen instance. setData then picks a
 * server-driven or plain data-model binding for the header and for the benefits. Child
 * FlexboxLayouts of the benefit container are reused across setData calls where possible. The
 * logging kept by setData is what sendImpressionLog later sends.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.rocketinstall

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.get

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.TagDynamicViewItemVO
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.Protocol
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutSized
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.plp.common.util.hasItems
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewRocketInstallInfoBinding
import com.telvilia.mobile.domain.sdp.dto.RocketInstallEntity
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.widget.scrolling.ScrollImpressionLoggable
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.domain.sdp.util.ProductDetailSharedPref
import com.telvilia.mobile.domain.sdp.util.tagDynamicViewItemEqual
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDataModel
import com.telvilia.mobile.rds.extension.service.ActionHandleService
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout

import dagger.hilt.android.EntryPointAccessors

import kotlin.reflect.KCallable

@CommonViewTypeInList(type = "PRODUCT_DETAIL_ROCKET_INSTALL_INFO")
class RocketInstallInfoView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IViewHolder<RocketInstallEntity>, ContextEventHelper,
    ScrollImpressionLoggable {

    /**
     * Set only when setData receives a non-null entity, so an impression sent before that passes
     * null, and after a null entity it still holds the previous value.
     */
    private var logging: LoggingVO? = null
    private var sduiBenefitList: List<UDynamicLayoutVO>? = null
    /**
     * Previous legacy benefit list; the next setData compares each new item against the entry at
     * the same index here to decide whether the existing child can be reused.
     */
    private var benefitList: List<FlexBoxVO?>? = null
    /**
     * Inflated with this view as parent, so the layout's children are attached directly to this
     * ConstraintLayout.
     */
    private val binding = ProductDetailViewRocketInstallInfoBinding.inflate(LayoutInflater.from(context), this)

    override fun sendImpressionLog() {
        ComponentLogFacade.sendExposureLogs(logging)
    }

    init {
        // The widget takes the full width of its list row and wraps its height.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Register this widget as a scroll widget on the body event channel of the current screen instance
        val event: KCallable<*> = BodyEvent::registerScrollWidget
        // A context hash of 0 yields no channel, so both later assignments through eventData?. do
        // nothing and the view is never registered.
        val eventData: LiveDataBus.BusMutableLiveData<View>? = if (contextHash == 0) {
            L.d("EventHelper", "Invalid context hash")
            null
        } else {
            val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
            // The key combines the event class, the event member name and the screen instance, for
            // example "<BodyEvent canonical name>/registerScrollWidget/<instanceId>".
            var key = "${BodyEvent::class.java.canonicalName}/${event.name}/$instanceId"
            val eventAnnotation = BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
            // For fragment-scoped events the context info is appended, so each fragment on the
            // same instance gets its own channel.
            if (eventAnnotation?.scope == "SCOPE_FRAGMENT") {
                key = "$key/$contextInfo"
            }
            L.info(
                    "EventHelper",
                    "${javaClass.simpleName} post ${BodyEvent::class.java.simpleName}::${event.name} [$key]"
            )
            // The safe cast checks only the channel's class, because generics are erased at
            // runtime. A channel of another class gives null, and registration is skipped
            // silently.
            LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<View>
        }
        // On the main thread the value is set at once. From any other thread postValue delivers it
        // later on the main thread, and an exception is reported to the error collector without
        // being thrown.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            eventData?.value = this
        } else {
            eventData?.postValue(this)
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
        }
    }

    override fun adjustStyle(data: RocketInstallEntity) {
    }

    /**
     * Does nothing when the item or its action is null. Otherwise it fetches the action-handle
     * service from the RDS service map and runs the action with this view's context.
     */
    private fun handleBenefitClick(flexBoxVO: FlexBoxVO?, view: RocketInstallInfoView, clickedView: View) {
        val benefitItemActionObject: ActionVO? = flexBoxVO?.action
        if (benefitItemActionObject != null) {
            val serviceProvider = RdsExtensionServiceProvider.getServices()
            (serviceProvider[RDS_SERVICE_ACTION_HANDLE] as ActionHandleService).handleAction(view.context, benefitItemActionObject)
        }
    }

    override fun setData(data: RocketInstallEntity?) {
        val entity = data?.entity
        // A null data or null entity hides the whole widget. No stored field is cleared, so the
        // next non-null entity is still compared against the old benefitList.
        if (entity == null) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            logging = entity.logging

            // With a server-driven header, padding and background are cleared so the bound layout
            // alone decides the look. Without one, the plain header model is bound instead.
            entity.sduiHeader?.let { sduiHeader: UDynamicLayoutVO ->
                binding.header.setPadding(0, 0, 0, 0)
                binding.header.background = null
                binding.header.bindFlexLayoutSized(
                        sduiHeader,
                        dependenciesProvider = DependenciesProviderImpl.createCommonProvider(
                                context
                        ),
                        isTemplateV2 = true
                )
            } ?: run {
                binding.header.bindDataModel(entity.header)
            }

            // The server-driven benefit list takes precedence; the legacy benefitList is used only
            // when this list has no items.
            if (hasItems(entity.sduiBenefitList)) {
                entity.sduiBenefitList?.forEachIndexed { index: Int, sduiLayoutVO: UDynamicLayoutVO ->
                    val layout =
                            if (binding.installBenefitListContainer.childCount > index) {
                                binding.installBenefitListContainer.get(index) as? FlexboxLayout
                            } else {
                                FlexboxLayout(context).apply {
                                    layoutParams = LinearLayout.LayoutParams(
                                            ViewGroup.LayoutParams.WRAP_CONTENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT,
                                            1.0f
                                    )
                                }
                            }
                    // Each benefit gets a provider on the unified protocol using the application's
                    // shared Gson provider, unlike the header, which uses the common provider.
                    layout?.bindFlexLayoutSized(
                            sduiLayoutVO,
                            dependenciesProvider = DependenciesProviderImpl(
                                    EntryPointAccessors.fromApplication(
                                            context,
                                            CommonUiModuleEntryPoint::class.java
                                    ).commonGsonProvider,
                                    protocol = Protocol.UNIFIED_PROTOCOL
                            ),
                            isTemplateV2 = true
                    )
                    // Only a newly created layout has no parent. Reused children are already
                    // attached, and adding a view that already has a parent would throw.
                    if (layout != null && layout.parent == null) {
                        binding.installBenefitListContainer.addView(layout, index)
                    }
                }
                sduiBenefitList = entity.sduiBenefitList
                // The collapse flag is read from shared preferences and defaults to false, so the
                // benefits show unless it was stored as true.
                if (ProductDetailSharedPref.getBoolean("PRODUCT_DETAIL_ROCKET_INSTALL_BENEFIT_COLLAPSE", false)) {
                    binding.installBenefitListContainer.setGone()
                } else {
                    binding.installBenefitListContainer.setVisible()
                }
            } else if (hasItems(entity.benefitList)) {
                entity.benefitList?.forEachIndexed { index: Int, benefitFlexBoxVO: FlexBoxVO? ->
                    val benefitBoxData = benefitFlexBoxVO?.children?.getOrNull(0)?.childData as? TagDynamicViewItemVO
                    // Only the first child's TagDynamicViewItemVO of each box is compared; other
                    // children and the box's own fields do not affect reuse.
                    val currentBenefitBoxData = this.benefitList?.getOrNull(index)?.children?.getOrNull(0)?.childData as? TagDynamicViewItemVO

                    // When the tags match, the existing child is kept and only its click listener
                    // is replaced, so a click runs the new item's action rather than the old one.
                    if (tagDynamicViewItemEqual(benefitBoxData, currentBenefitBoxData)) {
                        (binding.installBenefitListContainer.get(index) as? FlexboxLayout)?.let { layout ->
                            ClickHookDispatcher.setOnClickListener(layout) {
                                handleBenefitClick(benefitFlexBoxVO, this@RocketInstallInfoView, it)
                            }
                        }
                    } else {
                        // When they differ, a new layout bound to the item is inserted at this
                        // index. Its tabComponentId carries the index, for example benefit_item_2
                        // for the third box.
                        binding.installBenefitListContainer.addView(
                            FlexboxLayout(context).apply {
                                layoutParams = LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        1.0f
                                )
                                bindDataModel(benefitFlexBoxVO, tabComponentId = "benefit_item_$index")
                            }, index
                        )
                    }
                }
                // Stored for the comparison on the next setData call.
                benefitList = entity.benefitList
                if (ProductDetailSharedPref.getBoolean("PRODUCT_DETAIL_ROCKET_INSTALL_BENEFIT_COLLAPSE", false)) {
                    binding.installBenefitListContainer.setGone()
                } else {
                    binding.installBenefitListContainer.setVisible()
                }
            } else {
                // When neither list has items, only the benefit container is hidden; the header
                // stays visible.
                binding.installBenefitListContainer.setGone()
            }
        }
    }
}
