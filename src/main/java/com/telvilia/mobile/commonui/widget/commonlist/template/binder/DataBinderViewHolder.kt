/*
 * Wraps a ViewHolder so Lego data is bound by the binder that the factory picks for the holder's
 * viewType. bindLegoData only binds. bindAndMonitor also starts horizontal-scroll impression
 * monitoring when the holder is a staggered list with a RecyclerView.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.modularwidget.LegoData
import com.telvilia.mobile.common.dto.modularwidget.ModularSectionVO
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.LegoStaggeredListViewHolder
import com.telvilia.mobile.commonui.widgetplatform.HorizontalScrollObserverForImpressionLogging
import com.telvilia.mobile.commonui.widgetplatform.ModularWidget

/**
 * LegoDataBinder를 사용하면서 HolderBinder 방식에서 OnScroll 노출 로깅을 위한 Wrapper 클래스
 */
class DataBinderViewHolder(private val viewHolder: ViewHolder<*>, private val dependenciesProvider: DependenciesProvider) : HorizontalScrollObserverForImpressionLogging {
    fun getView(): View {
        return viewHolder.view
    }

    fun bindLegoData(data: LegoData) {
        // The binder is looked up again on every call, keyed by the holder's viewType and the
        // shared provider.
        LegoDataBinderFactory.getBinder(viewHolder.viewType, dependenciesProvider).bind(data, viewHolder)
    }

    fun bindAndMonitor(data: LegoData, modularWidget: ModularWidget, modularSectionVO: ModularSectionVO<*>, modularWidgetEntity: ModularWidgetEntity) {
        // Binding happens before monitoring, so the RecyclerView is read after its content is
        // bound.
        LegoDataBinderFactory.getBinder(viewHolder.viewType, dependenciesProvider).bind(data, viewHolder)

        // 가로 스크롤을 지원하는 경우, scroll listener 동적으로 추가함
        val staggeredListViewHolder = viewHolder as? LegoStaggeredListViewHolder
        val recyclerView: RecyclerView? = staggeredListViewHolder?.getRecyclerView()
        // Holders of any other type, or those with a null RecyclerView, get no monitoring. The
        // widget, entity and section are handed to startMonitoring.
        if (recyclerView != null) startMonitoring(recyclerView, modularWidget, modularWidgetEntity, modularSectionVO)
    }
}
