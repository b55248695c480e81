/*
 * Binds an image-tab widget model to an ImageTab view, applies the model's padding and forwards
 * tab selections to a CarouselViewModel. onCreateView builds the view together with a
 * ScrollPositionKeeper tied to it. Each onBind then binds the tabs with two item customizers, sets
 * the padding, and calls the keeper's restorePosition when there are items. The view model arrives
 * through setViewModel and is read by the listener only when a tab is selected, so selections made
 * before it is set are ignored.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.widget

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.carousel.ImageTabWidgetVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.rds.mvvm.viewmodel.CarouselViewModel
import com.telvilia.mobile.commonui.rds.unit.tab.RoundedImageTabItemCustomizer
import com.telvilia.mobile.commonui.rds.unit.tab.SquareImageTextTabItemCustomizer
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.LegoMVVMDynamicViewItemHolder
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.ImageTabItemCustomizer
import com.telvilia.mobile.rds.extension.bindImageTab
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemConfiguration
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor
import com.telvilia.mobile.rds.units.ImageTab
import com.telvilia.mobile.rds.units.ImageTabListener
import com.telvilia.mobile.rds.units.carousel.ScrollPositionKeeper
import com.telvilia.mobile.rds.units.imagetab.ImageTabItem

/**
 * ImageTabViewHolder
 *
 * 이미지 탭 위젯을 관리하는 ViewHolder입니다.
 */
class ImageTabViewHolder(context: Context) :
        LegoMVVMDynamicViewItemHolder<
                ImageTabWidgetVO,
                ImageTab,
                ImageTabViewHolder.ImageTabConfiguration,
                CarouselViewModel>(
                        context,
                        ImageTabWidgetVO::class.java,
                        ImageTab::class.java,
                        ImageTabConfiguration::class.java
                ) {

    private var viewModel: CarouselViewModel? = null
    /**
     * Created together with the view in onCreateView and null until then; while it is null, onBind
     * skips the restore.
     */
    private var scrollPositionKeeper: ScrollPositionKeeper? = null

    override fun getViewModel(): CarouselViewModel? = viewModel

    override fun onBind(
            vo: ImageTabWidgetVO?,
            dynamicViewItemProcessor: DynamicViewItemProcessor,
            configuration: ImageTabConfiguration?
    ) {
        // Set on every bind, so a view hidden by earlier code is shown again.
        view.visibility = View.VISIBLE
        // A new list holding two customizer instances is built on each bind and passed to
        // bindImageTab in this order.
        bindImageTab(
                view,
                vo = vo?.data,
                listener = tabListener,
                customizers =
                        listOf<ImageTabItemCustomizer>(
                                RoundedImageTabItemCustomizer(),
                                SquareImageTextTabItemCustomizer()
                        )
        )
        applyPadding(view, vo)
        val tabItem = vo?.data?.tabItems
        // The restore runs only for a non-empty item list, because canBind also lets an empty list
        // through.
        if (tabItem != null && tabItem.isNotEmpty()) {
            scrollPositionKeeper?.restorePosition(0, null)
        }
    }

    /**
     * The model must be a CarouselViewModel or null; any other type makes the cast throw
     * ClassCastException.
     */
    fun setViewModel(model: ViewModel?) {
        setViewModel(model as CarouselViewModel?)
    }

    private fun applyPadding(view: ImageTab, vo: ImageTabWidgetVO?) {
        // Each side is converted from dp with dpToPixels against context2; with a null model or
        // null data, the view's current padding is left unchanged.
        vo?.data?.let {
            view.setPadding(
                    it.paddingStart.dpToPixels(context2),
                    it.paddingTop.dpToPixels(context2),
                    it.paddingEnd.dpToPixels(context2),
                    it.paddingBottom.dpToPixels(context2)
            )
        }
    }

    override fun canBind(vo: ImageTabWidgetVO?, configuration: ImageTabConfiguration?): Boolean {
        // Unlike the fixed fill tab, an empty item list still binds; only a null model, null data
        // or a null item list is rejected.
        return vo?.data?.tabItems != null
    }

    override fun onCreateView(context: Context): ImageTab {
        // The context is wrapped in the AppCompat theme before the view is built, so the view
        // resolves its attributes from that theme.
        val imageTab = ImageTab(ContextThemeWrapper(context, R.style.Theme_AppCompat))
        imageTab.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        scrollPositionKeeper = ScrollPositionKeeper(imageTab)
        return imageTab
    }

    override fun onGetActionVO(widgetVo: ImageTabWidgetVO?): ActionVO<*>? {
        return null
    }

    override fun onGetLoggingVO(widgetVo: ImageTabWidgetVO?): Any? {
        return null
    }

    class ImageTabConfiguration protected constructor() : DynamicViewItemConfiguration(null, null)

    override fun setViewModel(viewModel: CarouselViewModel?) {
        if (this.viewModel != viewModel) {
            this.viewModel = viewModel
        }
    }

    private val tabListener =
            object : ImageTabListener {
                override fun onTabSelected(item: ImageTabItem, position: Int) {
                    // The view model is read at selection time; reselect, bind and unselect events
                    // are ignored.
                    viewModel?.selectImageTab(item, position)
                }

                override fun onTabReselected(item: ImageTabItem, position: Int) {}
                override fun onBindTab(item: ImageTabItem, position: Int) {}
                override fun onTabUnselected(item: ImageTabItem, position: Int) {}
            }
}
