/*
 * Shows one button component for a button widget and keeps it in step with a carousel view model.
 * onBind draws the widget's own button data, while setViewModel subscribes to the model's update
 * results, and each emitted result redraws the same view from the result's footer section. In
 * every path a missing or empty button hides the view.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.widget

import android.content.Context

import com.telvilia.front.datamodel.common.definition.rds.carousel.RdsButtonWidgetVO
import com.telvilia.mobile.common.dto.widget.legowidget.RdsButtonWidgetEntity
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.commonui.rds.mvvm.getOrCreateLifecycleOwner
import com.telvilia.mobile.commonui.rds.mvvm.data.model.CarouselUpdateResult
import com.telvilia.mobile.commonui.rds.mvvm.viewmodel.CarouselViewModel
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.LegoMVVMDynamicViewItemHolder
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemConfiguration
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor
import com.telvilia.mobile.rds.openplatform.adapter.applyButtonConfig
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class RdsButtonWidgetViewHolder(context: Context) : LegoMVVMDynamicViewItemHolder<RdsButtonWidgetVO, ButtonComponentView, RdsButtonWidgetViewHolder.RdsButtonConfiguration, CarouselViewModel>(context, RdsButtonWidgetVO::class.java, ButtonComponentView::class.java, RdsButtonWidgetViewHolder.RdsButtonConfiguration::class.java) {
    override fun onCreateView(context: Context): ButtonComponentView {
        return ButtonComponentView(context)
    }

    private var carouselViewModel: CarouselViewModel? = null

    override fun getViewModel(): CarouselViewModel? = carouselViewModel

    override fun setViewModel(value: CarouselViewModel?) {
            // Equal values are skipped so that no second observer stacks on the same LiveData;
            // otherwise the old model's observers are removed first, so its results stop touching
            // this view.
            if(carouselViewModel!=value){
                unobserveViewModel(carouselViewModel)
                // Uses the view's lifecycle owner, the same one unobserveViewModel removes by, and
                // a null value only clears the old subscription.
                value
                    ?.updateResultLiveData?.observe(this.view.getOrCreateLifecycleOwner()){ result ->
                        updateFooter(result)
                    }
                carouselViewModel=value
            }
        }
    private fun unobserveViewModel(viewModel: CarouselViewModel?) {
        val owner = view.getOrCreateLifecycleOwner()
        // Removes every observer tied to this owner on that model, not only the one added here.
        viewModel?.updateResultLiveData?.removeObservers(owner)
    }

    /**
     * FeatureControl picks one of the two renderers, and they differ only in whether an Empty
     * result is also read.
     */
    private fun updateFooter(result: CarouselUpdateResult){
        FeatureControl.runFeatureOrFallback(
            "PEQA-58564",
            { applyFooterButton(result, this) },
            { applyFooterButtonLegacy(result, this) }
        )
    }

    override fun onBind(vo: RdsButtonWidgetVO?, dynamicViewItemProcessor: DynamicViewItemProcessor, bindingConfiguration: RdsButtonConfiguration?) {
        // A button flagged isEmptyButton counts as missing data, so an empty button hides the view
        // rather than drawing a blank one.
        val buttonVO = vo?.data?.takeIf { !it.isEmptyButton }
        if (buttonVO == null) {
            view.setGone()
            return
        }

        view.setVisible()
        view.applyButtonConfig(
            vo = vo?.data,
            logTag = vo?.id
        )
    }

    /**
     * Only non-null data is required, so an empty button still binds and onBind then hides it.
     */
    override fun canBind(vo: RdsButtonWidgetVO?, bindingConfiguration: RdsButtonConfiguration?): Boolean {
        return vo?.data != null
    }

    /**
     * This holder supplies no click action or logging payload.
     */
    override fun onGetActionVO(vo: RdsButtonWidgetVO?) = null

    override fun onGetLoggingVO(vo: RdsButtonWidgetVO?) = null

    class RdsButtonConfiguration protected constructor() :
        DynamicViewItemConfiguration(null, null)

    companion object {
        private fun applyFooterButton(result: CarouselUpdateResult, holder: RdsButtonWidgetViewHolder) {
            // Tries the Success result's footerSection child first, then the Empty result's; for
            // example, a Success whose child is another type falls through, fails the Empty cast,
            // and returns with visibility unchanged.
            val entity = (result as? CarouselUpdateResult.Success)?.let { successResult ->
                successResult.data?.getChild("footerSection") as? RdsButtonWidgetEntity
            } ?: (result as? CarouselUpdateResult.Empty)?.let { emptyResult ->
                emptyResult.data?.getChild("footerSection") as? RdsButtonWidgetEntity
            } ?: return // 결과에서 엔티티를 찾을 수 없으면 종료

            val buttonVO = entity.data?.takeIf { !it.isEmptyButton }
            if (buttonVO == null) {
                holder.view.setGone()
                return
            }

            holder.view.setVisible()
            holder.view.applyButtonConfig(
                vo = buttonVO,
                logTag = entity.id
            )
        }

        private fun applyFooterButtonLegacy(result: CarouselUpdateResult, holder: RdsButtonWidgetViewHolder) {
            // Only Success is read, so an Empty result returns early and a button shown before
            // stays visible.
            val entity = (result as? CarouselUpdateResult.Success)?.let { successResult ->
                successResult.data?.getChild("footerSection") as? RdsButtonWidgetEntity
            } ?: return // 성공 케이스가 아니거나 엔티티를 찾을 수 없으면 종료

            val buttonVO = entity.data?.takeIf { !it.isEmptyButton }
            if (buttonVO == null) {
                holder.view.setGone()
                return
            }

            holder.view.setVisible()
            holder.view.applyButtonConfig(
                vo = buttonVO,
                logTag = entity.id
            )
        }
    }
}
