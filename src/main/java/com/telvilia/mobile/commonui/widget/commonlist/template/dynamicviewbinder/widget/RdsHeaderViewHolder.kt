/*
 * Binds a header widget value object to a large HeaderUnit in a dynamic list and keeps it in step
 * with a carousel view model. onBind fills and shows the header from the value object, or hides it
 * when there is no data. setViewModel replaces the observed view model: it detaches the old
 * model's observers, then observes the new model's update results through the view's lifecycle
 * owner. Each incoming result may rebind the header from its headerSection child.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.widget

import android.content.Context
import android.view.View
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.carousel.HeaderWidgetVO
import com.telvilia.mobile.common.dto.widget.legowidget.RdsHeaderWidgetEntity
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.commonui.rds.mvvm.getOrCreateLifecycleOwner
import com.telvilia.mobile.commonui.rds.mvvm.data.model.CarouselUpdateResult
import com.telvilia.mobile.commonui.rds.mvvm.viewmodel.CarouselViewModel
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.LegoMVVMDynamicViewItemHolder
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.bindHeader
import com.telvilia.mobile.rds.extension.OnClickListener
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemConfiguration
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.parseColorOrNull
import com.telvilia.mobile.rds.units.HeaderUnit

class RdsHeaderViewHolder(
    context: Context
) : LegoMVVMDynamicViewItemHolder<HeaderWidgetVO, HeaderUnit, RdsHeaderViewHolder.HeaderUnitConfiguration, CarouselViewModel>(
    context,
    HeaderWidgetVO::class.java,
    HeaderUnit::class.java,
    RdsHeaderViewHolder.HeaderUnitConfiguration::class.java
) {
    /**
     * Changed only through setViewModel, so the observer that is attached always belongs to this
     * model.
     */
    private var viewModel: CarouselViewModel? = null

    /**
     * Removes every observer registered with this view's lifecycle owner. A null model does
     * nothing.
     */
    private fun detachObservers(viewModel: CarouselViewModel?) {
        val owner = view.getOrCreateLifecycleOwner()
        viewModel?.updateResultLiveData?.removeObservers(owner)
    }

    /**
     * Success and Empty results are both searched for a headerSection child, and Empty may carry
     * no data. Other result types, or a child that is not an RdsHeaderWidgetEntity, leave the
     * header unchanged. Rebinding uses no listeners from the configuration.
     */
    private fun bindResult(result: CarouselUpdateResult) {
        when (result) {
            is CarouselUpdateResult.Success -> {
                result.data.getChild("headerSection")
            }

            is CarouselUpdateResult.Empty -> {
                result.data?.getChild("headerSection")
            }

            else -> null
        }?.let {
            (it as? RdsHeaderWidgetEntity)?.run {
                bindHeader(view, data)
            }
        }
    }

    // With the feature on, the header is also rebound from empty results; otherwise only from successful ones.
    private fun onUpdateResult(result: CarouselUpdateResult) {
        // The string names the feature switch.
        FeatureControl.runFeatureOrFallback("PEQA-58564", {
            bindResult(result)
        }, {
            if (result is CarouselUpdateResult.Success) {
                result.data.getChild("headerSection")
            } else {
                null
            }?.let {
                (it as? RdsHeaderWidgetEntity)?.run {
                    bindHeader(view, data)
                }
            }
        })
    }

    override fun getViewModel(): CarouselViewModel? = viewModel

    override fun setViewModel(viewModel: CarouselViewModel?) {
        // Passing the same instance again does nothing, which avoids a second observer on the same
        // live data. The old model is detached before the field is replaced.
        if (this.viewModel != viewModel) {
            detachObservers(this.viewModel)
            // A null model only clears the old observers.
            viewModel?.let { model ->
                model.updateResultLiveData?.observe(view.getOrCreateLifecycleOwner()) { result ->
                    onUpdateResult(result)
                }
            }

            this.viewModel = viewModel
        }
    }

    override fun onCreateView(context: Context): HeaderUnit = HeaderUnit.create(context, HeaderUnit.Style.LARGE)

    override fun onBind(
        vo: HeaderWidgetVO?,
        dynamicViewItemProcessor: DynamicViewItemProcessor,
        configuration: HeaderUnitConfiguration?
    ) {
        // A null value object or null data hides the view. Otherwise VISIBLE is set explicitly,
        // because an earlier bind may have left the view GONE.
        vo?.data?.let { headerVO ->
            view.visibility = View.VISIBLE
            bindHeader(
                view,
                headerVO,
                listener = configuration?.clickListener,
                actionListener = configuration?.secondaryClickListener,
                extensionServiceProvider = configuration?.serviceProvider ?: RdsExtensionServiceProvider.getInstance()
            )

            // A missing or unparseable color leaves the current background unchanged.
            vo.style?.background?.backgroundColor?.parseColorOrNull()?.toInt()?.let { backgroundColor ->
                view.setBackgroundColor(backgroundColor)
            }

            (vo.metadata?.get(BOTTOM_PADDING) as? Long)?.toInt()?.run {
                // The metadata value is used only when it is a Long. It is treated as dp and
                // converted to pixels.
                view.setBottomPadding(dpToPixels(context2))
            }
        } ?: run {
            view.visibility = View.GONE
        }
    }

    /**
     * This matches onBind's visible branch: binding is possible only when data is present.
     */
    override fun canBind(vo: HeaderWidgetVO?, configuration: HeaderUnitConfiguration?): Boolean =
        vo?.data != null

    /**
     * The holder supplies no action or logging of its own; clicks reach the listeners passed to
     * bindHeader.
     */
    override fun onGetActionVO(vo: HeaderWidgetVO?): ActionVO<*>? = null

    override fun onGetLoggingVO(vo: HeaderWidgetVO?): Any? = null

    /**
     * The primary click listener and the service provider go to the base configuration. The
     * secondary listener is kept here and passed to bindHeader as actionListener.
     */
    class HeaderUnitConfiguration(
        clickListener: OnClickListener?,
        val secondaryClickListener: OnClickListener?,
        serviceProvider: RdsExtensionServiceProvider?
    ) : DynamicViewItemConfiguration(serviceProvider, clickListener)

    companion object {
        /**
         * The metadata key read in onBind for the header's bottom padding.
         */
        const val BOTTOM_PADDING = "bottomPadding"
    }
}
