/*
 * A dynamic view-item holder that creates an RdsProductUnitViewPager and binds it from the entity
 * carried in its ProductViewPagerConfiguration, not from the VO, which canBind only checks for
 * non-null data. It supplies no action or logging VO. It keeps a CarouselViewModel reference, and
 * replacing it with a different instance removes the old model's LiveData observers from the
 * view's lifecycle owner; this holder registers no observers itself.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.widget

import android.content.Context
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.carousel.ProductViewPagerWidgetVO
import com.telvilia.mobile.common.dto.widget.legowidget.RdsProductViewPagerWidgetEntity
import com.telvilia.mobile.commonui.rds.mvvm.getOrCreateLifecycleOwner
import com.telvilia.mobile.commonui.rds.mvvm.viewmodel.CarouselViewModel
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.LegoMVVMDynamicViewItemHolder
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemConfiguration
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor

class RdsProductViewPagerViewHolder(context: Context) : LegoMVVMDynamicViewItemHolder<ProductViewPagerWidgetVO, RdsProductUnitViewPager, RdsProductViewPagerViewHolder.ProductViewPagerConfiguration, CarouselViewModel>(context, ProductViewPagerWidgetVO::class.java, RdsProductUnitViewPager::class.java, ProductViewPagerConfiguration::class.java) {
    private var configuration: ProductViewPagerConfiguration? = null
    private var viewModel: CarouselViewModel? = null
    /**
     * A null configuration or a null entity reaches bind as null, which hides the view.
     */
    override fun onBind(vo: ProductViewPagerWidgetVO?, dynamicViewItemProcessor: DynamicViewItemProcessor, configuration: ProductViewPagerConfiguration?) {
        this.configuration = configuration
        view.bind(this.configuration?.entity)
    }

    override fun onCreateView(context: Context): RdsProductUnitViewPager {
        return RdsProductUnitViewPager(context)
    }

    override fun canBind(vo: ProductViewPagerWidgetVO?, configuration: ProductViewPagerConfiguration?): Boolean {
        return vo?.data != null
    }

    override fun onGetActionVO(vo: ProductViewPagerWidgetVO?): ActionVO<*>? {
        return null
    }

    override fun onGetLoggingVO(vo: ProductViewPagerWidgetVO?): Any? {
        return null
    }

    override fun getViewModel(): CarouselViewModel? {
        return viewModel
    }

    /**
     * Observers of both updateResultLiveData and loadingLiveData are removed against the lifecycle
     * owner taken from the view; a null view model only triggers the owner lookup.
     */
    private fun unobserveViewModel(viewModel: CarouselViewModel?) {
        val lifecycleOwner = view.getOrCreateLifecycleOwner()
        viewModel?.updateResultLiveData?.removeObservers(lifecycleOwner)
        viewModel?.loadingLiveData?.removeObservers(lifecycleOwner)
    }

    override fun setViewModel(viewModel: CarouselViewModel?) {
        // Comparison uses equals, so setting the same model again does nothing and keeps its
        // observers.
        if (this.viewModel != viewModel) {
            unobserveViewModel(this.viewModel)
            this.viewModel = viewModel
        }
    }

    /**
     * The entity may be null, and the pager hides itself in that case.
     */
    class ProductViewPagerConfiguration(val entity: RdsProductViewPagerWidgetEntity?) : DynamicViewItemConfiguration()
}
