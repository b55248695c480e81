/*
 * Lays out a horizontal row that pins an optional fixed widget on the left at a set width and
 * fills the rest with a carousel RecyclerView. initData must run first: it rebuilds both children,
 * and later calls to showComparison, showSection and preMeasure go to the carousel it created,
 * doing nothing when none exists. preMeasure binds and measures each carousel item off screen.
 * After a post, it takes the largest stored "measureHeight" for each pre-measured component key
 * across the fixed widget and the items, writes it back as "maxHeight" and rebinds only that
 * component. A scroll listener rebinds one item that was off screen during that pass, once.
 */
package com.telvilia.mobile.commonui.widgetplatform

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.business.PreMeasureContainerDynamicViewItemVO
import com.telvilia.mobile.common.dto.modularwidget.LayoutParamsVO
import com.telvilia.mobile.common.dto.modularwidget.ModularSectionVO
import com.telvilia.mobile.common.dto.uwidget.UWidgetClientData
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity
import com.telvilia.mobile.common.dto.uwidget.getWidgetClientData
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity
import com.telvilia.mobile.commonui.rds.renderengine.view.toLegoData
import com.telvilia.mobile.commonui.rds.renderengine.viewholder.UWidgetViewHolderFactory
import com.telvilia.mobile.commonui.template.bottomToPx
import com.telvilia.mobile.commonui.template.endToPx
import com.telvilia.mobile.commonui.template.startToPx
import com.telvilia.mobile.commonui.template.topToPx
import com.telvilia.mobile.commonui.widget.commonlist.template.addDirtyView
import com.telvilia.mobile.commonui.widget.commonlist.template.bindDirtyViews
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.max

@AndroidEntryPoint
class ModularWidgetComparisonCarousel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): Hilt_ModularWidgetComparisonCarousel(context, attrs, defStyleAttr) {

    /**
     * The carousel built by the latest initData; rightView exposes it.
     */
    private var uWidgetCarousel: ModularWidgetUWidgetCarousel? = null
    /**
     * Item view of the fixed widget when it is a LegoContainerView; applyMaxHeight rebinds the
     * pinned widget through it.
     */
    private var fixContainer: LegoContainerView? = null
    /**
     * Stays true until bindItemAt has rebound its target item; initData resets it so each new
     * carousel gets one catch-up rebind.
     */
    private var scrollPending = true

    /**
     * Horizontal so the fixed view and the carousel sit side by side, at full width with content
     * height.
     */
    init {
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        orientation = LinearLayout.HORIZONTAL
    }

    val rightView: RecyclerView?
        get() = uWidgetCarousel

    /**
     * Converts the comparison section into a plain carousel section with the same fields and binds
     * it; other section types are ignored.
     */
    fun showComparison(sectionVO: ModularSectionVO<*>, modularWidgetEntity: ModularWidgetEntity){
        if(sectionVO is ModularSectionVO.ModularComparisonCarouselSectionVO){
            val carouselVO = ModularSectionVO.ModularUWidgetCarouselSectionVO(
                data = sectionVO.data,
                layoutParams = sectionVO.layoutParams,
                resource = sectionVO.resource,
                logging = sectionVO.logging,
                specialStyle = sectionVO.specialStyle,
                sectionId = sectionVO.sectionId
            )
            uWidgetCarousel?.bindSection(carouselVO, modularWidgetEntity, true)
        }
    }

    /**
     * Same conversion as showComparison, but the result is passed to updateSection instead of
     * bindSection.
     */
    fun showSection(sectionVO: ModularSectionVO<*>, modularWidgetEntity: ModularWidgetEntity){
        if(sectionVO is ModularSectionVO.ModularComparisonCarouselSectionVO){
            val carouselVO = ModularSectionVO.ModularUWidgetCarouselSectionVO(
                data = sectionVO.data,
                layoutParams = sectionVO.layoutParams,
                resource = sectionVO.resource,
                logging = sectionVO.logging,
                specialStyle = sectionVO.specialStyle,
                sectionId = sectionVO.sectionId
            )
            uWidgetCarousel?.updateSection(carouselVO, modularWidgetEntity, true)
        }
    }

    fun initData(modularWidget: ModularWidget, sectionVO: ModularSectionVO<*>) {
        // Discards the previous fixed view and carousel, so each call builds a fresh pair.
        removeAllViews()
        scrollPending = true
        if (sectionVO is ModularSectionVO.ModularComparisonCarouselSectionVO) {
            sectionVO.data?.fixUWidget?.let { fixUWidget ->
                val viewHolder = UWidgetViewHolderFactory(fixUWidget.dynamicCommonListKey).createViewHolder(this).apply {
                    (this as? UWidgetViewHolderFactory.UWidgetVH)?.preloadData(fixUWidget)
                }

                // Width of the fixed widget is itemWidth in dp when set, else 160 dp, rounded to
                // pixels; preMeasure measures carousel items with the same rule.
                val width = sectionVO.resource?.itemWidth?.let { context.dpToPxRounded(it) }
                    ?: context.dpToPxRounded(160)

                val fixParams = LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                    leftMargin = Dp.toPixels(16, context)
                }

                fixContainer = viewHolder.itemView as? LegoContainerView
                addView(viewHolder.itemView, fixParams)
            }
        }

        // The carousel takes the section's layout params and is stored in uWidgetCarousel before
        // being added.
        val carousel = ModularWidgetUWidgetCarousel.create(modularWidget.context, sectionVO.layoutParams).apply {
            this@ModularWidgetComparisonCarousel.uWidgetCarousel = this
        }

        // Zero width with weight 1 makes the carousel take whatever width the fixed view leaves.
        val carouselParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
            weight = 1f
        }

        addView(carousel, carouselParams)
        // Posted so the layout manager has laid out items before the first off-screen position is
        // read.
        uWidgetCarousel?.post { addScrollListener(this, sectionVO) }
    }


    /**
     * Returns early when there is no carousel or adapter, for non-comparison sections, and for a
     * null entity list.
     */
    fun preMeasure(sectionVO: ModularSectionVO<*>) {
        val carousel = uWidgetCarousel ?: return
        val adapter = carousel.adapter ?: return
        if(context == null) return

        if (sectionVO is ModularSectionVO.ModularComparisonCarouselSectionVO) {
            val entityList = sectionVO.data?.entityList ?: return

            val w = sectionVO.resource?.itemWidth?.let { context.dpToPxRounded(it) }
                ?: context.dpToPxRounded(160)

            preMeasureItems(adapter, entityList, w)
            measureAfterLayout(sectionVO)
        }
    }

    /**
     * Keys are the fixed widget's data entries whose value is a
     * PreMeasureContainerDynamicViewItemVO. With no fixed widget or data there is nothing to
     * equalise. The post lets the pending layout finish first.
     */
    private fun measureAfterLayout(vo: ModularSectionVO<*>) {
        if (vo !is ModularSectionVO.ModularComparisonCarouselSectionVO) return
        val fixKeys = vo.data?.fixUWidget?.widget?.data?.filterValues {
            it is PreMeasureContainerDynamicViewItemVO
        }?.keys ?: return
        post { applyMaxHeight(fixKeys, vo, this) }
    }

    /**
     * startPos is fixed when the listener is added. With items 0 and 1 visible it is 2. If the
     * layout manager is not linear or nothing is laid out, it is 0, and bindItemAt turns that into
     * 2. Every scroll calls bindItemAt until it clears scrollPending.
     */
    private fun addScrollListener(carousel: ModularWidgetComparisonCarousel, sectionVO: ModularSectionVO<*>) {
        val lastVisible = (carousel.uWidgetCarousel?.layoutManager as? LinearLayoutManager)
            ?.findLastVisibleItemPosition() ?: -1
        val startPos = lastVisible + 1
        carousel.uWidgetCarousel?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, sx: Int, sy: Int) {
                super.onScrolled(recyclerView, sx, sy)
                if (carousel.scrollPending) carousel.bindItemAt(sectionVO, startPos)
            }
        })
    }

    /**
     * Creates and binds a view holder for each item position inside a throwaway FrameLayout, then
     * measures it at an exact width and unbounded height; the views are not kept. A null width
     * falls back to half the screen width.
     */
    private fun preMeasureItems(
        adapter: RecyclerView.Adapter<*>,
        items: List<*>,
        width: Int?
    ) {
        if(context == null || items.isEmpty()) return
        val w = width ?: (context.resources.displayMetrics.widthPixels / 2)
        val temp = FrameLayout(context)
        // The cast lets the adapter's own view holders be passed back into onBindViewHolder.
        @Suppress("UNCHECKED_CAST")
        val typedAdapter = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>

        items.forEachIndexed { i, _ ->
            try {
                val vh = typedAdapter.createViewHolder(temp, typedAdapter.getItemViewType(i))
                typedAdapter.onBindViewHolder(vh, i)
                vh.itemView.measure(
                    View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
            } catch (e: Exception) {
                // items that fail to bind or measure are skipped
            }
        }
    }

    private fun applyMaxHeight(
        keys: Set<String>,
        vo: ModularSectionVO<*>,
        carousel: ModularWidgetComparisonCarousel
    ) {
        keys.forEach { key ->
            val sectionVO = vo as? ModularSectionVO.ModularComparisonCarouselSectionVO

            // Largest stored measureHeight among the carousel items. Items without one count as
            // -1, and an empty or missing list gives -1.
            val maxCarousel = sectionVO?.data?.entityList
                ?.asSequence()
                ?.map { carousel.getMeasureHeight(it, key) }
                ?.maxOrNull() ?: -1


            val fixContainerHeight = sectionVO?.data?.fixUWidget
                ?.let { carousel.getMeasureHeight(it, key) } ?: -1

            // For example, items at 120 and 180 with the fixed widget at 150 give 180. If nothing
            // has a measureHeight the result stays -1 and nothing is written.
            val maxHeight = max(fixContainerHeight, maxCarousel)

            // maxHeight is stored in each widget's client data under the key, then only that key's
            // component is marked dirty and rebound.
            if (maxHeight > 0 && carousel.isAttachedToWindow){
                carousel.fixContainer?.let { legoFix ->
                    sectionVO?.data?.fixUWidget?.widget
                        .getWidgetClientData()
                        ?.getComponentLevelClientData(key)
                        ?.put("maxHeight", maxHeight)

                    sectionVO?.data?.fixUWidget?.let { carousel.bindLegoData(it, legoFix, key) }
                }

                sectionVO?.data?.entityList?.forEachIndexed { index, item ->
                    item.widget
                        .getWidgetClientData()
                        ?.getComponentLevelClientData(key)
                        ?.put("maxHeight", maxHeight)
                    // findViewByPosition returns null for items not currently laid out. Those keep
                    // the stored value but are not rebound here; bindItemAt later covers one of
                    // them.
                    carousel.bindLegoData(item, carousel.uWidgetCarousel?.layoutManager?.findViewByPosition(index) as? LegoContainerView, key)
                }
            }
        }
    }

    private fun getMeasureHeight(entity: UWidgetEntity, key: String): Int {
        val clientData: UWidgetClientData? = entity.widget?.getWidgetClientData()
        val measuredHeight: Int = clientData?.getComponentLevelClientData(key)?.get("measureHeight") as? Int
            ?: -1
        return measuredHeight
    }


    /**
     * Turns the entity's widget into lego data, marks only the given key dirty and binds the dirty
     * views to the container's view holder. Does nothing without a container, widget data or view
     * holder.
     */
    private fun bindLegoData(entity: UWidgetEntity, legoFix: LegoContainerView?, key: String) {
        legoFix ?: return

        entity.widget?.toLegoData()?.also { data ->
            data.addDirtyView(key)
            legoFix.viewHolder?.also { viewHolder ->
                data.bindDirtyViews(viewHolder, legoFix.dependenciesProvider)
            }
        }
    }

    private fun bindItemAt(sectionVO: ModularSectionVO<*>, index: Int){
        // a non-positive position falls back to position 2
        val position = if (index <= 0) 2 else index
        if(sectionVO is ModularSectionVO.ModularComparisonCarouselSectionVO){
            val fixKeys = sectionVO.data?.fixUWidget?.widget?.data?.filterValues {
                it is PreMeasureContainerDynamicViewItemVO
            }?.keys ?: return

            // The list must hold more than position items, at least three for position 2;
            // otherwise scrollPending stays true and later scrolls try again.
            sectionVO.data?.entityList?.takeIf { it.size > position }?.let { entityList ->
                val targetView = uWidgetCarousel?.layoutManager?.findViewByPosition(position) as? LegoContainerView
                val entity = entityList[position]

                // While the target item is not yet laid out, the flag stays set so a later scroll
                // can retry.
                targetView ?: return@let

                fixKeys.forEach { key ->
                    bindLegoData(entity, targetView, key)
                }
                this.scrollPending = false
            }
        }
    }

    companion object{

        /**
         * Builds the view with full width, content height and margins from paramsVO converted to
         * pixels; each missing margin side becomes 0.
         */
        fun create(context: Context, paramsVO: LayoutParamsVO?): ModularWidgetComparisonCarousel {
            return ModularWidgetComparisonCarousel(context).apply {
                val params = ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT).apply {
                    val start = paramsVO?.margin?.startToPx(context) ?: 0
                    val top = paramsVO?.margin?.topToPx(context) ?: 0
                    val end = paramsVO?.margin?.endToPx(context) ?: 0
                    val bottom = paramsVO?.margin?.bottomToPx(context) ?: 0

                    setMargins(start, top, end, bottom)
                }

                setLayoutParams(params)
            }
        }
    }
}
