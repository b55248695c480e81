/*
 * Binds a missed-coupon progress widget model into a MissedCouponProgressView and keeps the view
 * in step with the carousel view model's missedCouponLiveData. The holder keeps at most one view
 * model: setViewModel replaces it, and onReset and every onBind first remove the observers
 * registered under the view's lifecycle owner. onBind then shows or hides the view depending on
 * whether the model has data, and registers a fresh observer that passes each UI state together
 * with that bind's data to the view.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.widget

import android.content.Context
import android.view.View
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.business.MissedCouponProgressViewWidgetVO
import com.telvilia.mobile.common.dto.widget.legowidget.MissedCouponWidgetEntity
import com.telvilia.mobile.commonui.rds.mvvm.getOrCreateLifecycleOwner
import com.telvilia.mobile.commonui.rds.mvvm.viewmodel.CarouselViewModel
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.LegoMVVMDynamicViewItemHolder
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemConfiguration
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor

class MissedCouponProgressViewHolder(
    context: Context
) : LegoMVVMDynamicViewItemHolder<
        MissedCouponProgressViewWidgetVO,
        MissedCouponProgressView,
        MissedCouponProgressViewHolder.MissedCouponViewConfiguration,
        CarouselViewModel>(
    context = context,
    clazzDataModel = MissedCouponProgressViewWidgetVO::class.java,
    clazzView = MissedCouponProgressView::class.java,
    clazzConfiguration = MissedCouponViewConfiguration::class.java
) {

    private var carouselViewModel: CarouselViewModel? = null

    override fun setViewModel(viewModel: CarouselViewModel?) {
        // Observers are removed only when a different instance (or null) arrives, so setting the
        // same view model again keeps its current observer attached.
        if (this.carouselViewModel != viewModel) {
            detachViewModel(this.carouselViewModel)
            this.carouselViewModel = viewModel
        }
    }

    private fun detachViewModel(viewModel: CarouselViewModel?) {
        viewModel?.missedCouponLiveData?.removeObservers(view.getOrCreateLifecycleOwner())
    }

    override fun getViewModel(): CarouselViewModel? {
        return carouselViewModel
    }

    override fun onReset() {
        detachViewModel(getViewModel())
    }

    override fun onCreateView(context: Context): MissedCouponProgressView {
        return MissedCouponProgressView(context)
    }

    override fun onGetActionVO(vo: MissedCouponProgressViewWidgetVO?): ActionVO<*>? {
        return null
    }

    override fun onGetLoggingVO(vo: MissedCouponProgressViewWidgetVO?): Any? {
        return null
    }

    override fun onBind(
        vo: MissedCouponProgressViewWidgetVO?,
        dynamicViewItemProcessor: DynamicViewItemProcessor,
        configuration: MissedCouponViewConfiguration?
    ) {
        val data = vo?.data
        if (data != null) {
            view.visibility = View.VISIBLE
            view.bindData(data)
        } else {
            view.visibility = View.GONE
        }

        // Clearing first means a holder that is bound again has only one live observer; without
        // it, an earlier observer would keep pushing states using the previous item's data.
        detachViewModel(getViewModel())
        // The lambda reads the vo captured by this bind, and a state that arrives while that vo
        // has no data is ignored.
        getViewModel()?.missedCouponLiveData?.observe(
            view.getOrCreateLifecycleOwner()
        ) { uiState ->
            vo?.data?.let { view.updateUiState(uiState, it) }
        }
    }

    override fun canBind(
        vo: MissedCouponProgressViewWidgetVO?,
        configuration: MissedCouponViewConfiguration?
    ): Boolean {
        // Only models with data are accepted; onBind still handles null data by hiding the view.
        return vo?.data != null
    }

    class MissedCouponViewConfiguration(
        private val widgetEntity: MissedCouponWidgetEntity?,
    ) : DynamicViewItemConfiguration() {

    }
}
