/*
 * Shows a FillTabWidgetVO as a FillTab tab strip. onCreateView builds a themed view, canBind
 * requires tab items, and onBind binds the tab data with a selection listener and optional
 * metadata-driven item views, then applies the background and item spacing. Tab selections pass
 * through fillTabListener to the CarouselViewModel set by setViewModel. Spacing has to be applied
 * after binding, because it styles the tab views that binding creates.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.widget

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.carousel.FillTabWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.units.DefaultFillTabItemDataVO
import com.telvilia.front.datamodel.common.definition.rds.units.DefaultFillTabItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.FillTabItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.FillTabVO
import com.telvilia.mobile.common.dto.widget.legowidget.RdsFillTabWidgetEntity
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.rds.mvvm.viewmodel.CarouselViewModel
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.setBackgroundStyle
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.LegoMVVMDynamicViewItemHolder
import com.telvilia.mobile.commonui.widget.commonlist.template.view.MetadataFillTabItemView
import com.telvilia.mobile.rds.extension.OnFillTabSelectedListener
import com.telvilia.mobile.rds.extension.bindFillTabWithOptions
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemConfiguration
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.units.FillTab
import com.google.android.material.tabs.TabLayout.Tab

class FillTabViewHolder(context: Context) :
    LegoMVVMDynamicViewItemHolder<FillTabWidgetVO, FillTab, FillTabViewHolder.FillTabConfiguration, CarouselViewModel>(
        context,
        FillTabWidgetVO::class.java,
        FillTab::class.java,
        FillTabConfiguration::class.java
    ) {
    class FillTabConfiguration(private val widgetEntity: RdsFillTabWidgetEntity?) :
        DynamicViewItemConfiguration()

    override fun onCreateView(context: Context): FillTab {
        /**
         * The view is built with an AppCompat-themed context. The height is set to WRAP_CONTENT
         * only if layoutParams already exist, because the safe call skips it otherwise.
         */
        return FillTab(ContextThemeWrapper(context, R.style.Theme_AppCompat)).apply {
            layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    override fun canBind(vo: FillTabWidgetVO?, configuration: FillTabConfiguration?): Boolean {
        // Requires a non-null tab item list; an empty list still passes.
        return vo?.data?.tabItems != null
    }

    override fun onBind(
        vo: FillTabWidgetVO?,
        dynamicViewItemProcessor: DynamicViewItemProcessor,
        configuration: FillTabConfiguration?,
    ) {
        // Null metadata yields a null factory, and the tabs are then bound without a custom item
        // creator.
        val itemViewFactory = createItemViewFactory(vo?.data, vo?.metadata)

        view.apply {
            // The view is made visible on each bind, which overrides any earlier visibility.
            visibility = View.VISIBLE

            bindFillTabWithOptions(
                vo = vo?.data,
                onFillTabSelectedListener = fillTabListener,
                customFillTabItemViewCreator = itemViewFactory,
            )

            // The background is applied only when the style supplies one; otherwise the previous
            // background stays.
            vo?.style?.background?.also { setBackgroundStyle(it) }
        }

        // Only a Long metadata value is used: 12L gives 12, while an Int, Double or string yields
        // null and the spacing is skipped.
        val itemSpacing = vo?.metadata?.get(ITEM_SPACING) as? Long
        // This must run after bindFillTabWithOptions, because it styles the tabs that call creates.
        applyItemSpacing(view, itemSpacing?.toInt())

    }

    override fun onGetActionVO(vo: FillTabWidgetVO?): ActionVO<*>? {
        return null
    }

    override fun onGetLoggingVO(vo: FillTabWidgetVO?): Any? {
        return null
    }

    private var carouselViewModel: CarouselViewModel? = null
    /**
     * Assigns only when the view model changes. Passing null clears it, and tab selections are
     * then not forwarded.
     */
    override fun setViewModel(viewModel: CarouselViewModel?) {
        if (carouselViewModel != viewModel) {
            carouselViewModel = viewModel
        }
    }

    override fun getViewModel() = carouselViewModel

    private val fillTabListener = object : OnFillTabSelectedListener {
        // Forwards the selected item and its index to the view model. A null item or a missing
        // view model does nothing, and true is returned either way.
        override fun onTabSelected(tab: Tab, index: Int, fillTabItemVO: FillTabItemVO<*>?): Boolean {
            fillTabItemVO?.also { getViewModel()?.selectTab(it, index) }
            return true
        }

        override fun onTabUnselected(tab: Tab, index: Int, fillTabItemVO: FillTabItemVO<*>?) {
        }

        // Reselection returns true but triggers nothing.
        override fun onTabReselected(tab: Tab, index: Int, fillTabItemVO: FillTabItemVO<*>?): Boolean {
            return true
        }
    }

    /**
     * Returns null when metadata is null. Otherwise it returns a creator that builds a fresh
     * MetadataFillTabItemView for each DefaultFillTabItemVO, passing the item data, the metadata
     * and the whole FillTabVO, and that returns null for any other item type.
     */
    private fun createItemViewFactory(data: FillTabVO?, metadata: Map<String, Any?>?)
            : ((FillTabItemVO<*>?) -> FillTab.FillTabItemView?)? {
        return metadata?.let { outMetadata ->
            return@let { (it as? DefaultFillTabItemVO)
                    ?.let { fillTabItemVO ->
                        MetadataFillTabItemView(context2)
                                .apply {
                                    // The cast is unchecked: a DefaultFillTabItemVO whose data is
                                    // not a DefaultFillTabItemDataVO throws ClassCastException
                                    // here.
                                    bind(fillTabItemVO.data as DefaultFillTabItemDataVO, outMetadata, data, null)
                                }
                    }
            }
        }
    }

    private fun applyItemSpacing(fillTab: FillTab, spacing: Int?){
        // Zero, negative or missing spacing leaves the tab margins untouched.
        if (spacing == null || spacing <= 0) {
            return
        }

        val tabCount = fillTab.tabCount
        for (i in 0 until tabCount) {
            // Each tab view gets a right margin converted from dp; tabs whose params are not
            // MarginLayoutParams are skipped.
            fillTab.getTabAt(i)?.view?.apply {
                (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    rightMargin = fillTab.context.dpToPxRounded(spacing)
                    // The same params object is assigned back so the view takes the changed
                    // margin; changing the field alone does not request a new layout.
                    layoutParams = this
                }
            }
        }
    }

    companion object {
        /**
         * Metadata key that onBind reads for the tab spacing in dp.
         */
        const val ITEM_SPACING = "itemSpacing"
    }
}
