/*
 * Lays out category shortcut cards in a grid, each card showing a name, a styled background and an
 * image, and sends exposure and click logs for the cards. bindEntity stores the navigator and
 * logger providers, applies padding and then rebuilds the grid. Padding has to come first because
 * the cell width is computed from the current left and right padding. A tapped card is wrapped in
 * a new entity and passed to the navigator. setEntity only works with providers stored by an
 * earlier bindEntity call.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.widget.LinkCategoryGroupEntity
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.util.DisplayMetricsProvider
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.plp.R
import com.telvilia.mobile.domain.plp.common.activitymodule.LinkCategoryGroupNavigator
import com.telvilia.mobile.domain.plp.databinding.ViewFashionGenderShortcutItemBinding
import com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder.StickyView
import com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder.StickyableCommonListView
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import kotlin.Lazy
import kotlin.jvm.JvmOverloads
import kotlin.math.roundToInt

class FashionGenderShortcutView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : GridLayout(context, attrs, defStyleAttr), StickyableCommonListView {

    private var lazyNavigator: Lazy<LinkCategoryGroupNavigator>? = null
    private var lazyTrackingLogger: Lazy<*>? = null

    init {
        setBackgroundResource(R.color.rds_white)
    }

    private fun bindImage(img: ImageView, vo: CategoryVO, width: Int, height: Int) {
        var sampleWidth = width
        vo.image?.takeIf { it.width > 0 && it.height > 0 }?.also {
            // Picks a request width that keeps the source image's aspect ratio at the target
            // height. For example, a 300x160 image at height 64 gives 300*64/160 = 120 (integer
            // division). Missing or non-positive dimensions fall back to the cell width.
            sampleWidth = it.width * height / it.height
        }
        // A null or empty URL starts no load.
        vo.image?.url?.takeIf { it.isNotEmpty() }?.also {
            ImageLoader.requesterFromContext(context)
                .load(it)
                .size(sampleWidth, height)
                .into(img)
        }
    }

    private fun bindBackground(vo: CategoryVO, view: CardView) {
        vo.style?.also {
            view.background = WidgetUtil.createBackgroundDrawable(it, context)
        }
    }

    private fun bindName(textView: TextView, vo: CategoryVO) {
        textView.text = vo.name
    }

    private fun applyPadding(entity: LinkCategoryGroupEntity) {
        // Each side falls back to 16dp when the widget style or that side's value is missing.
        val verticalPaddingValue = 16
        val horizontalPaddingValue = 16
        setPadding(
            Dp.toPixels(entity.widgetStyle?.leftSpace ?: horizontalPaddingValue, context),
            Dp.toPixels(entity.widgetStyle?.topSpace ?: verticalPaddingValue, context),
            Dp.toPixels(entity.widgetStyle?.rightSpace ?: horizontalPaddingValue, context),
            Dp.toPixels(entity.widgetStyle?.bottomSpace ?: verticalPaddingValue, context)
        )
    }

    private fun createItemView(vo: CategoryVO, width: Int, height: Int): View {
        val binding = ViewFashionGenderShortcutItemBinding.inflate(
            LayoutInflater.from(context), null, false
        )
        bindBackground(vo, binding.root)
        bindName(binding.leftTitle, vo)
        bindImage(binding.rightImage, vo, width, height)
        // An exposure log is sent for every card each time the grid is rendered.
        ComponentLogFacade.sendExposureLogs(vo.loggingVO)
        ClickHookDispatcher.setOnClickListener(binding.root) {
            landCategory(vo, it)
        }
        return binding.root
    }

    private fun landCategory(vo: CategoryVO, clickedView: View) {
        // The navigator receives a new entity that holds only the tapped category. The click log
        // is sent even when no navigator has been set.
        val entity = LinkCategoryGroupEntity().apply { addCategory(vo) }
        lazyNavigator?.value?.landing(entity)
        ComponentLogFacade.sendClickLogs(vo.loggingVO)
    }

    private fun renderCategories(entity: LinkCategoryGroupEntity) {
        // Old cards are cleared first, so binding again replaces the grid instead of adding to it.
        // A null or empty category list leaves the view gone.
        removeAllViews()
        val categories = entity.categoryList
        if (categories.isNullOrEmpty()) {
            this.setGone()
            return
        }
        this.setVisible()

        // A column count of zero or less falls back to 3.
        val columnCount = if (entity.columnCount > 0) {
            entity.columnCount
        } else {
            3
        }
        setColumnCount(columnCount)
        val dividerWidth = Dp.toPixels(entity.widgetStyle?.dividerWidth ?: 8, context)
        val screenWidth = DisplayMetricsProvider.getScreenWidth(context)
        // Example at density 3 on a 1080px screen, with 16dp padding and 8dp dividers in 3
        // columns: 1080 - 96 - 2*24 = 936, so each item is 312px wide.
        val contentWidth = screenWidth - (paddingLeft + paddingRight) - ((columnCount - 1) * dividerWidth)
        val itemWidth = (contentWidth * 1.0F / columnCount).roundToInt()
        // Height follows a 1.875 width-to-height ratio, capped at 64dp: 312 / 1.875 = 166.4, which
        // is under the 192px cap and rounds to 166.
        val itemHeight =
            (itemWidth / 1.875F).coerceAtMost(Dp.toFloatPixels(64, context)).roundToInt()
        categories.forEachIndexed { index, vo ->
            val col = index % columnCount
            val row = index / columnCount
            val isLastCol = col == (columnCount - 1)
            val isFirstRow = row == 0
            val sizeDiff = dividerWidth
            val v = createItemView(vo, itemWidth, itemHeight)
            addView(
                v, LayoutParams().apply {
                    width = itemWidth
                    height = itemHeight
                    // Margins go only between cells: a right margin on every column except the
                    // last and a top margin on every row except the first. The outer edges
                    // therefore rely on the view's padding alone.
                    if (!isLastCol) {
                        rightMargin = sizeDiff
                    }
                    if (!isFirstRow) {
                        topMargin = sizeDiff
                    }
                }
            )
        }
    }

    fun bindEntity(
        entity: LinkCategoryGroupEntity, lazyNavigator: Lazy<LinkCategoryGroupNavigator>, lazyTrackingLogger: Lazy<*>
    ) {
        this.lazyNavigator = lazyNavigator
        this.lazyTrackingLogger = lazyTrackingLogger

        applyPadding(entity)
        renderCategories(entity)
    }

    override fun getStickyBehavior(): StickyBehavior = StickyBehavior.OVERLAY

    override fun getStickyType(): StickyViewType = StickyViewType.FOLDABLE

    override fun isHideBottomDivider(): Boolean = super.isHideBottomDivider()

    override fun inflateStickyView(isFolded: Boolean): StickyView {
        // The sticky header is a separate LinkCategoryGroupView that is given this view's current
        // providers, which may still be null.
        val headerView = LinkCategoryGroupView(context)
        headerView.setProviders(lazyNavigator, lazyTrackingLogger)
        return headerView
    }

    override fun setEntity(entity: CommonListEntity?) {
        // Entities of any other type are ignored. Nothing is bound until bindEntity has supplied
        // both providers.
        val gender = entity as? LinkCategoryGroupEntity ?: return
        bindEntity(
            entity = gender,
            lazyNavigator = lazyNavigator ?: return,
            lazyTrackingLogger = lazyTrackingLogger ?: return
        )
    }

}
