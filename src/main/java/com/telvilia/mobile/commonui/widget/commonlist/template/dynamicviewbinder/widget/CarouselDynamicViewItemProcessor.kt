/*
 * Extends WidgetDynamicViewItemProcessor to pass a stored CarouselViewModel to each prepared
 * holder that is a LegoMVVMItemHolder. setViewModel must be called before holders are prepared for
 * them to receive the model.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.widget

import com.telvilia.mobile.commonui.rds.mvvm.viewmodel.CarouselViewModel
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.LegoMVVMItemHolder
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemViewHolder

class CarouselDynamicViewItemProcessor : WidgetDynamicViewItemProcessor() {
    private var viewModel: CarouselViewModel? = null

    public override fun prepareHolder(dynamicViewItemViewHolder: DynamicViewItemViewHolder<*, *, *>) {
        super.prepareHolder(dynamicViewItemViewHolder)
        // Holders that are not a LegoMVVMItemHolder return here after the base preparation. The
        // generic argument is not checked at runtime.
        val carouselHolder: LegoMVVMItemHolder<CarouselViewModel> = dynamicViewItemViewHolder as? LegoMVVMItemHolder<CarouselViewModel> ?: return

        // Passes whatever is stored, which is null until setViewModel has been called.
        carouselHolder.setViewModel(viewModel)
    }

    fun setViewModel(viewModel: CarouselViewModel?) {
        this.viewModel = viewModel
    }
}
