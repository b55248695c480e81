/*
 * Adapts a ProductUnitCountDownTimerView to the template ViewHolder contract by handing binding,
 * identity, logging, state and parent lookups to one ViewHolderImpl. The companion factory builds
 * a fresh view from the given Context and wraps it, so template code gets holders through the
 * companion rather than the constructor. A chronometer subscriber and a lifecycle observer are
 * exposed as properties that forward ticks and lifecycle events to private handlers. The class
 * registers neither one itself, so attaching them to a chronometer or a Lifecycle is left to
 * callers.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import android.content.Context

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.telvilia.front.datamodel.common.definition.lego.LegoInnerParamsVO
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.protocol.UEventBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.ULoggingBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.UStateBindingVO
import com.telvilia.mobile.common.dto.modularwidget.LegoData
import com.telvilia.mobile.commonui.rds.chronometer.ElapsedRealtimeChronometer
import com.telvilia.mobile.commonui.rds.productunit.widget.ProductUnitCountDownTimerView
import com.telvilia.mobile.commonui.template.TemplateNode
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.template.ViewHolderFactory
import com.telvilia.mobile.commonui.template.ViewHolderFactoryConfig
import com.telvilia.mobile.commonui.template.ViewHolderImpl
import com.telvilia.mobile.commonui.template.ViewType

class ProductUnitCountDownTimerViewHolder(private val view: ProductUnitCountDownTimerView) : ViewHolder<ProductUnitCountDownTimerView> {

    /**
     * The view type is fixed here, so getViewType reports PRODUCT_UNIT_COUNTDOWN whatever type the
     * factory was asked for.
     */
    private val viewHolderImpl = ViewHolderImpl<ProductUnitCountDownTimerView>(ViewType.PRODUCT_UNIT_COUNTDOWN, view)

    // No-op defaults, replaceable through the public setters.
    var subscriber: ElapsedRealtimeChronometer.Subscriber = ElapsedRealtimeChronometer.Subscriber { onTick(it) }
    /**
     * Reassigning this property only changes what later readers get; an observer already added to
     * a Lifecycle keeps the old instance.
     */
    var lifecycleObserver: LifecycleEventObserver = LifecycleEventObserver { source, event -> onLifecycleEvent(source, event) }

    /**
     * Receives each tick from the default subscriber with the remaining milliseconds.
     */
    private fun onTick(millisUntilFinished: Long) {
    }

    private fun onLifecycleEvent(source: LifecycleOwner, event: Lifecycle.Event) {
    }

    companion object : ViewHolderFactory<ProductUnitCountDownTimerView> {
        /**
         * viewType, pieceId and viewHolderFactoryConfig are ignored, and every call returns a new
         * holder around a new view.
         */
        override fun onCreateViewHolder(context: Context, viewType: ViewType, pieceId: String?, viewHolderFactoryConfig: ViewHolderFactoryConfig?)
            = ProductUnitCountDownTimerViewHolder(ProductUnitCountDownTimerView(context))
    }

    /**
     * Binding goes wholly through viewHolderImpl; the private view property is not touched here.
     */
    override fun onBindLegoPiece(legoTemplate: LegoPieceVO<*>) {
        viewHolderImpl.onBindLegoPiece(legoTemplate)
    }

    /**
     * Answers from viewHolderImpl, which was given the same constructor view.
     */
    override fun getView(): ProductUnitCountDownTimerView = viewHolderImpl.getView()

    /**
     * The no-argument form reads the key held by viewHolderImpl, while the overload below works it
     * out from the given LegoData.
     */
    override fun getDataKey(): String? = viewHolderImpl.dataKey
    override fun getDataKey(legoData: LegoData): String? {
        return viewHolderImpl.getDataKey(legoData)
    }

    override fun assignParent(parent: TemplateNode?) {
        viewHolderImpl.assignParent(parent)
    }

    override fun findTemplateNodeById(id: String?): TemplateNode? {
        return viewHolderImpl.findTemplateNodeById(id)
    }

    override fun getEnableUIAttribute(): Boolean = viewHolderImpl.enableUIAttribute

    override fun getEvent(legoData: LegoData): UEventBinderVO? {
        return viewHolderImpl.getEvent(legoData)
    }

    override fun getId(): String? = viewHolderImpl.id
    override fun getInnerParams(): LegoInnerParamsVO? = viewHolderImpl.innerParams
    override fun getLoggingKey(): String? = viewHolderImpl.loggingKey
    override fun getMetadataKey(legoData: LegoData): String? {
        return viewHolderImpl.getMetadataKey(legoData)
    }

    override fun getOnLogging(legoData: LegoData): ULoggingBinderVO? {
        return viewHolderImpl.getOnLogging(legoData)
    }

    override fun getParent(): TemplateNode? = viewHolderImpl.parent

    /**
     * State is looked up by a logging key rather than by LegoData.
     */
    override fun getState(loggingKey: String?): UStateBindingVO? {
        return viewHolderImpl.getState(loggingKey)
    }

    override fun getViewType(): ViewType = viewHolderImpl.viewType
}
