/*
 * Binds a fixed fill-tab widget model to a FixedFillTab view and routes tab selections into a
 * CarouselViewModel. The host is expected to call canBind before onBind, to build the view through
 * onCreateView and to hand over the model through setViewModel. The listener reads the stored view
 * model only when a tab is selected, so selections made before a model is set are dropped. No
 * action or logging model is supplied for this widget.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.widget

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.units.FillTabItemVO
import com.telvilia.mobile.common.dto.widget.FixedFillTabWidgetVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.rds.mvvm.viewmodel.CarouselViewModel
import com.telvilia.mobile.commonui.util.bindFillTab
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.setBackgroundStyle
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.LegoMVVMDynamicViewItemHolder
import com.telvilia.mobile.rds.extension.OnFillTabSelectedListener
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemConfiguration
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor
import com.google.android.material.tabs.TabLayout

/**
 * FixedFillTabViewHolder
 *
 * 고정 필 탭 위젯을 관리하는 ViewHolder입니다.
 */
class FixedFillTabViewHolder(context: Context) :
        LegoMVVMDynamicViewItemHolder<
                FixedFillTabWidgetVO,
                FixedFillTab,
                FixedFillTabViewHolder.FixedFillTabConfiguration,
                CarouselViewModel>(
                        context,
                        FixedFillTabWidgetVO::class.java,
                        FixedFillTab::class.java,
                        FixedFillTabConfiguration::class.java
                ) {

    /**
     * Carries no settings of its own and passes null for both base-class arguments; its class
     * object is handed to the base constructor above.
     */
    class FixedFillTabConfiguration protected constructor() :
            DynamicViewItemConfiguration(null, null)

    private var viewModel: CarouselViewModel? = null
    override fun getViewModel(): CarouselViewModel? = viewModel

    /**
     * Accepts a generic ViewModel, which must be a CarouselViewModel or null because the cast
     * throws ClassCastException for any other type.
     */
    fun setViewModel(model: ViewModel?) {
        setViewModel(model as CarouselViewModel?)
    }

    override fun onBind(
            vo: FixedFillTabWidgetVO?,
            dynamicViewItemProcessor: DynamicViewItemProcessor,
            configuration: FixedFillTabConfiguration?
    ) {
        // Impression metadata falls back to an empty map so the binder never receives null. The
        // view is a FixedFillTab, so the tab is always bound as fixed.
        bindFillTab(
                tab = view,
                vo = vo?.data,
                metadata = vo?.metadata ?: emptyMap<String, Any?>(),
                listener = fixedFillTabListener
        )
        // The background is applied only when the style carries one; otherwise the view keeps
        // whatever background it already had.
        vo?.style?.background?.let(view::setBackgroundStyle)
    }

    override fun canBind(
            vo: FixedFillTabWidgetVO?,
            configuration: FixedFillTabConfiguration?
    ): Boolean {
        // Returns false for a null model, null data, a null item list or an empty list, so a tab
        // with no items is never bound.
        return vo?.data?.tabItems?.isNotEmpty() ?: false
    }

    override fun onCreateView(context: Context): FixedFillTab {
        val fillTab = FixedFillTab(ContextThemeWrapper(context, R.style.Theme_AppCompat))
        // Because of the safe call, this takes effect only if the view already holds layout params
        // after construction.
        fillTab.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        return fillTab
    }

    override fun onGetActionVO(widgetVo: FixedFillTabWidgetVO?): ActionVO<*>? {
        return null
    }

    override fun onGetLoggingVO(widgetVo: FixedFillTabWidgetVO?): Any? {
        return null
    }

    override fun setViewModel(viewModel: CarouselViewModel?) {
        // Assigns only when the new model differs by equals.
        if (this.viewModel != viewModel) {
            this.viewModel = viewModel
        }
    }

    /** 고정 필 탭 이벤트 수신자 */
    private val fixedFillTabListener = object : OnFillTabSelectedListener {
        // A null item skips the view model call, but the selection is still reported as handled by
        // returning true.
        override fun onTabSelected(tab: TabLayout.Tab, position: Int, item: FillTabItemVO<*>?): Boolean {
            item?.let {
                viewModel?.selectTab(it, position)
            }

            return true
        }

        override fun onTabUnselected(tab: TabLayout.Tab, position: Int, item: FillTabItemVO<*>?) = Unit

        override fun onTabReselected(tab: TabLayout.Tab, position: Int, item: FillTabItemVO<*>?) = true
    }
}
