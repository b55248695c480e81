/*
 * Binds a container button model to a ContainerButton and lets a carousel view model replace its
 * content with a footer button. The view model wiring matches the plain button holder:
 * setViewModel moves the LiveData observer from the old model to the new one. Each update result
 * then goes through updateFooter to one of two companion routines that read the footerSection
 * child entity. Unlike that holder, nothing here hides the view, and models are passed to
 * bindContainerButton as they are.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.widget

import android.content.Context

import com.telvilia.front.datamodel.common.definition.rds.carousel.RdsContainerButtonWidgetVO
import com.telvilia.mobile.common.dto.widget.legowidget.RdsContainerButtonWidgetEntity
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.commonui.rds.mvvm.getOrCreateLifecycleOwner
import com.telvilia.mobile.commonui.rds.mvvm.data.model.CarouselUpdateResult
import com.telvilia.mobile.commonui.rds.mvvm.viewmodel.CarouselViewModel
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.LegoMVVMDynamicViewItemHolder
import com.telvilia.mobile.rds.extension.bindContainerButton
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemConfiguration
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor
import com.telvilia.mobile.rds.parts.ContainerButton

class RdsContainerButtonWidgetViewHolder(context: Context) :
    LegoMVVMDynamicViewItemHolder<RdsContainerButtonWidgetVO, ContainerButton, RdsContainerButtonWidgetViewHolder.RdsContainerButtonConfiguration, CarouselViewModel>(
        context,
        RdsContainerButtonWidgetVO::class.java,
        ContainerButton::class.java,
        RdsContainerButtonWidgetViewHolder.RdsContainerButtonConfiguration::class.java
    ) {
    override fun onCreateView(context: Context): ContainerButton {
        // Each view starts with the FILL_BLUE_XLARGE style.
        return ContainerButton.create(context, ContainerButton.Style.FILL_BLUE_XLARGE)
    }

    /**
     * Held so that a later setViewModel call can detect a repeat and remove the observers that
     * were added for this model.
     */
    private var viewModel: CarouselViewModel? = null

    override fun getViewModel(): CarouselViewModel? = viewModel

    override fun setViewModel(value: CarouselViewModel?) {
        // An unchanged model is skipped. Otherwise the old model is unobserved first, and a null
        // value simply ends the subscription.
        if(viewModel!=value){
            unobserveViewModel(viewModel)
            value
                ?.updateResultLiveData?.observe(this.view.getOrCreateLifecycleOwner()){ result ->
                    updateFooter(result)
                }
            viewModel=value
        }
    }
    private fun unobserveViewModel(viewModel: CarouselViewModel?) {
        val owner = view.getOrCreateLifecycleOwner()
        viewModel?.updateResultLiveData?.removeObservers(owner)
    }

    /**
     * The first routine also accepts Empty results, while the legacy one reacts only to Success.
     */
    private fun updateFooter(result: CarouselUpdateResult) {
        FeatureControl.runFeatureOrFallback(
            "PEQA-58564",
            { applyFooterContainerButton(result, this) },
            { applyFooterContainerButtonLegacy(result, this) }
        )
    }

    override fun onBind(
        vo: RdsContainerButtonWidgetVO?,
        dynamicViewItemProcessor: DynamicViewItemProcessor,
        bindingConfiguration: RdsContainerButtonConfiguration?
    ) {
        // The initial bind passes isCrossPlatformView = true. Footer updates call
        // bindContainerButton without this argument, so they use its default.
        view.bindContainerButton(
            containerButtonVO = vo?.data,
            isCrossPlatformView = true
        )
    }

    /**
     * Only null data is refused, and there is no emptiness check as in the plain button holder.
     */
    override fun canBind(vo: RdsContainerButtonWidgetVO?, configuration: RdsContainerButtonConfiguration?): Boolean {
        return vo?.data != null
    }

    override fun onGetActionVO(vo: RdsContainerButtonWidgetVO?) = null

    override fun onGetLoggingVO(vo: RdsContainerButtonWidgetVO?) = null

    class RdsContainerButtonConfiguration protected constructor() :
        DynamicViewItemConfiguration(null, null)

    companion object {
        private fun applyFooterContainerButton(result: CarouselUpdateResult, holder: RdsContainerButtonWidgetViewHolder) {
            // Success is checked first and Empty second. If the child is not an
            // RdsContainerButtonWidgetEntity, it is treated as absent.
            val entity: RdsContainerButtonWidgetEntity? =
                (result as? CarouselUpdateResult.Success)?.data?.getChild("footerSection") as? RdsContainerButtonWidgetEntity
                    ?: (result as? CarouselUpdateResult.Empty)?.data?.getChild("footerSection") as? RdsContainerButtonWidgetEntity

            // With no matching entity, the view keeps its last content. An entity with null data
            // is still passed on.
            entity?.let {
                holder.view.bindContainerButton(
                    containerButtonVO = it.data
                )
            }
        }
        /**
         * Uses the same lookup, limited to Success results, so an Empty result leaves the footer
         * unchanged.
         */
        private fun applyFooterContainerButtonLegacy(result: CarouselUpdateResult, holder: RdsContainerButtonWidgetViewHolder) {
            (result as? CarouselUpdateResult.Success)
                ?.data
                ?.getChild("footerSection")
                ?.let { it as? RdsContainerButtonWidgetEntity }
                ?.let {
                    holder.view.bindContainerButton(
                        containerButtonVO = it.data
                    )
                }
        }
    }
}
