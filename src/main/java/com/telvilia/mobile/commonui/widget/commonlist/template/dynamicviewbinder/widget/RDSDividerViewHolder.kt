/*
 * Binds an RdsDividerWidgetVO to a Divider view through LegoMVVMDynamicViewItemHolder, passing the
 * data, view and configuration classes to the base constructor. A CarouselViewModel can be set and
 * read back, but the divider itself reports no action and no logging data. How it binds depends
 * only on whether the VO carries data: canBind and onBind use the same null check.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.widget

import android.content.Context
import android.view.View
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.dto.widget.legowidget.RdsDividerWidgetVO
import com.telvilia.mobile.commonui.rds.mvvm.viewmodel.CarouselViewModel
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.LegoMVVMDynamicViewItemHolder
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor
import com.telvilia.mobile.rds.parts.Divider

class RDSDividerViewHolder (
    context: Context
) : LegoMVVMDynamicViewItemHolder<
        RdsDividerWidgetVO,
        Divider,
        RdsDividerConfiguration,
        CarouselViewModel>(
    context = context,
    clazzDataModel = RdsDividerWidgetVO::class.java,
    clazzView = Divider::class.java,
    clazzConfiguration = RdsDividerConfiguration::class.java
) {

    /**
     * Only stored and returned here. Nothing in this class reads it for binding.
     */
    private var carouselViewModel: CarouselViewModel? = null

    override fun setViewModel(viewModel: CarouselViewModel?) {
        this.carouselViewModel = viewModel
    }

    override fun getViewModel(): CarouselViewModel? {
        return carouselViewModel
    }

    override fun onCreateView(context: Context): Divider {
        // HORIZONTAL_SMALL is just the starting style. onBind replaces it with the style mapped
        // from the bound data.
        return Divider.create(inContext = context, style = Divider.Style.HORIZONTAL_SMALL)
    }

    override fun onGetActionVO(vo: RdsDividerWidgetVO?): ActionVO<*>? {
        return null
    }

    override fun onGetLoggingVO(vo: RdsDividerWidgetVO?): Any? {
        return null
    }

    override fun onBind(
        vo: RdsDividerWidgetVO?,
        dynamicViewItemProcessor: DynamicViewItemProcessor,
        configuration: RdsDividerConfiguration?
    ) {
        // Visibility is set in both branches. A view hidden by an earlier bind with no data
        // becomes visible again when it is later bound with data.
        val data = vo?.data
        if (data != null) {
            view.visibility = View.VISIBLE
            view.applyStyle(RdsDividerViewHolderKt.toDividerStyle(data.style))
        } else {
            view.visibility = View.GONE
        }
    }

    override fun canBind(
        vo: RdsDividerWidgetVO?,
        configuration: RdsDividerConfiguration?
    ): Boolean {
        // Matches the condition under which onBind shows the divider.
        return vo?.data != null
    }
}
