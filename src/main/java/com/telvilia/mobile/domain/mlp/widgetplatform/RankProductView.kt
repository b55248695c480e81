/*
 * Binds a product entity into a vertical rank-style product card whose inner layout is a V1 or V2
 * vertical unit view, chosen once per instance from config. bindData is the entry point: it picks
 * either the inherited binding path or a newer image-group path, then binds the rank badge,
 * thumbnail size, sales text, highlight chip, card style, margins and the bottom part.
 * updateBottomPart records a minimum height and a decoration that onMeasure and onDraw read later.
 * The useImageV2 flag set by the latest bindData call also decides whether applyThumbnailSquare
 * and onBindStyleSet do anything.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.DisplayItemVO
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.rds.ProductUnitStyleSet
import com.telvilia.mobile.common.dto.rds.ProductUnitVO
import com.telvilia.mobile.common.dto.widget.BorderVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.common.module.di.ScopedModuleStoreBinder
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitView
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.SaleProgressBarView
import com.telvilia.mobile.commonui.rds.productunit.getProductUnit
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener
import com.telvilia.mobile.commonui.widget.list.item.ProductScopedModuleStore
import com.telvilia.mobile.domain.mlp.R
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.dto.MlpCustomizedDecoration
import com.telvilia.mobile.domain.mlp.extension.createBorderedDrawable
import com.telvilia.mobile.domain.mlp.extension.createStyledDrawable
import com.telvilia.mobile.domain.mlp.extension.getProductDynamicData
import com.telvilia.mobile.domain.mlp.extension.getPageConfig
import com.telvilia.mobile.domain.mlp.extension.viewTypeName
import com.telvilia.mobile.domain.mlp.extension.initializeVitamin
import com.telvilia.mobile.domain.mlp.extension.isSliderProduct
import com.telvilia.mobile.domain.mlp.widgetplatform.common.MlpVerticalProductUnitView
import com.telvilia.mobile.domain.mlp.widgetplatform.common.VerticalProductUnitViewV1
import com.telvilia.mobile.domain.mlp.widgetplatform.common.VerticalProductUnitViewV2
import com.telvilia.mobile.domain.mlp.widgetplatform.common.thumbnail.MlpImageViewGroupViewV2
import com.telvilia.mobile.domain.mlp.widgetplatform.decoration.MlpWidgetDecoratorProxy
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.ChipUtil.bindChipWithManager
import com.telvilia.mobile.rds.extension.TagUtil
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

import kotlin.jvm.JvmOverloads

class RankProductView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ProductUnitView, ScopedModuleStoreBinder<ProductScopedModuleStore> {

    private var chronometer: Chronometer? = null
    override var style: ProductUnitStyle = ProductUnitStyle.VERTICAL_LARGE

    /**
     * Fixed at construction: the config is read only here, so a later config change does not swap
     * the implementation of an existing view.
     */
    private val verticalUnitView: MlpVerticalProductUnitView =
        if (MlpConfig.isVerticalUnitViewV2Enabled())
            VerticalProductUnitViewV2(context, this)
        else
            VerticalProductUnitViewV1(context, this)

    /**
     * Lazy so the progress bar is only created the first time a product with an IN_FOOTER progress
     * theme and sell-through data is bound.
     */
    private val saleProgressBarHolder = lazy {
        SaleProgressBarView(context)
    }

    private val saleProgressBar: SaleProgressBarView get() = saleProgressBarHolder.value

    /**
     * Pixel height floor set by updateBottomPart from the dynamic data's dp value; null means
     * onMeasure applies no floor.
     */
    private var minHeight: Int? = null
    /**
     * These three flags are read once when the view is constructed and stay fixed for its
     * lifetime.
     */
    private val enforceMinHeight: Boolean = MlpConfig.isMinHeightEnabled()
    private val drawDecoration: Boolean = MlpConfig.isDecorationEnabled()
    /**
     * True only when the page config value is exactly true; any other value, including null,
     * leaves it false.
     */
    private val isStaggeredFeed: Boolean = getPageConfig(context, "VC_STAGGERED_FEED") == true

    init {
        setBackgroundColor(Color.WHITE)
        foreground = ContextCompat.getDrawable(context, com.telvilia.mobile.commonui.R.drawable.ripple_list_item_bg)
    }

    /**
     * Captured by updateBottomPart and drawn by onDraw; it stays null unless decoration drawing is
     * enabled.
     */
    private var customizedDecoration: MlpCustomizedDecoration? = null

    private fun applyThumbnailSize(thumbnailWidth: Int, thumbnailHeight: Int) {
        verticalUnitView.adjustThumbnailSize(thumbnailWidth, thumbnailHeight)
    }

    /**
     * Every return inside the apply block leaves updateBottomPart itself. The bottom part is
     * emptied first, so a reused view never keeps an earlier item's progress bar, even when the
     * new item stops at one of the guards below.
     */
    private fun updateBottomPart(item: ProductVitaminEntity?) {
        verticalUnitView.bottomPart?.apply {
            removeAllViews()
            if (item == null) return
            val data = item.getProductDynamicData()
            data ?: return
            val groupType = item.groupType
            // Example: a single-grid item bound with useImageV2 false stops here, so no progress
            // bar is added and minHeight and the decoration are not updated.
            if (!(groupType == CommonViewType.MLP_DOUBLE_GRID.value() || groupType == CommonViewType.MLP_TRIPLE_GRID.value() || useImageV2)) return
            data.progressBarTheme ?: return
            if (data.progressBarTheme == "IN_FOOTER") {
                if (item.displayItemVO?.sellThrough != null) {
                    // The same lazily created bar is added again after removeAllViews has detached
                    // it, so one instance serves every bind.
                    verticalUnitView.bottomPart?.addView(saleProgressBar)
                    saleProgressBar.bindSellThrough(item.displayItemVO?.sellThrough)

                    // Read after addView because the container assigns the layout params when the
                    // child is added; the cast skips the margin if they are not margin params.
                    val layoutParams = saleProgressBar.layoutParams
                    (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                        topMargin = Dp.toPixels(PROGRESS_BAR_TOP_MARGIN, saleProgressBar.context)
                    }
                }
            }
            // Qualified this is needed because inside apply the receiver is the bottom part, not
            // this card.
            minHeight = data.minHeight?.let { Dp.toPixels(it, this@RankProductView.context) }
            if (drawDecoration) {
                // Only stored when drawDecoration is on, which matches the guard in onDraw.
                customizedDecoration = item.getProductDynamicData()?.decoration
                if (MlpConfig.isDecorationWidgetEntityEnabled()) {
                    customizedDecoration?.setWidgetEntity(item)
                }
            }
        }
    }

    /**
     * Starts from dp defaults chosen by view type; a productContentMargin in the dynamic data
     * replaces them as a whole, not side by side. Example: VERTICAL_LARGE with no override gives
     * top 12 and left/right 4, which is 24 and 8 pixels at a density of 2.
     */
    private fun updateMargins(item: ProductVitaminEntity) {
        val viewType = item.viewTypeName

        var margin: MarginVO =
            if (viewType == CommonViewType.MLP_PRODUCT_UNIT_VERTICAL_MEDIUM.value()) {
                MarginVO().apply {
                    top = TOP_MARGIN_FOR_MEDIUM
                    left = 0
                    right = 0
                    bottom = 0
                }
            } else if (viewType == CommonViewType.MLP_PRODUCT_UNIT_VERTICAL_LARGE.value()) {
                MarginVO().apply {
                    top = TOP_MARGIN_DEFAULT
                    left = HORIZONTAL_MARGIN_FOR_LARGE
                    right = HORIZONTAL_MARGIN_FOR_LARGE
                    bottom = 0
                }
            } else if (viewType == CommonViewType.MLP_MAIN_PRODUCT.value()) {
                MarginVO().apply {
                    top = TOP_MARGIN_FOR_XLARGE
                    left = HORIZONTAL_MARGIN_FOR_XLARGE
                    right = HORIZONTAL_MARGIN_FOR_XLARGE
                    bottom = 0
                }
            } else {
                MarginVO().apply {
                    top = TOP_MARGIN_DEFAULT
                    left = 0
                    right = 0
                    bottom = 0
                }
            }
        // Null sides of the entity's own margin object are set to 0 in place, so the entity keeps
        // these zeros after the bind.
        item.getProductDynamicData()?.productContentMargin?.let {
            if (it.left == null) {
                it.left = 0
            }
            if (it.right == null) {
                it.right = 0
            }
            if (it.top == null) {
                it.top = 0
            }
            if (it.bottom == null) {
                it.bottom = 0
            }
            margin = it
        }
        (verticalUnitView.dynamicPart?.layoutParams as? LayoutParams)?.let {
            it.leftMargin = Dp.toPixels(margin.left, context)
            it.topMargin = Dp.toPixels(margin.top, context)
            it.rightMargin = Dp.toPixels(margin.right, context)
            it.bottomMargin = Dp.toPixels(margin.bottom, context)
        }
        // The attribute container gets the same horizontal margins. When it will show for this
        // item, the dynamic part's top margin is set to 0 after it has been applied above.
        if (MlpConfig.isProductAttributesEnabled()) {
            (verticalUnitView.attrContainer?.asView()?.layoutParams as? LayoutParams)?.let {
                it.leftMargin = Dp.toPixels(margin.left, context)
                it.rightMargin = Dp.toPixels(margin.right, context)
            }
            if (verticalUnitView.attrContainer?.shouldVisible(item) == true) {
                (verticalUnitView.dynamicPart?.layoutParams as? LayoutParams)?.let {
                    it.topMargin = 0
                }
            }
        }
    }

    /**
     * Width is the style width when positive, otherwise MATCH_PARENT. Height is the style height
     * when positive, MATCH_PARENT for a fixed width with a border, otherwise WRAP_CONTENT.
     * Example: width 160, height 0 and a border give 160dp by MATCH_PARENT. If the layout params
     * are not margin params, padding and sizes are not changed.
     */
    private fun applyStyle(styleVO: StyleVO?) {
        (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            if (styleVO != null) {
                it.width = if (styleVO.width > 0) dpToPixels(styleVO.width, context) else LayoutParams.MATCH_PARENT
                it.height = when {
                    styleVO.height > 0 -> dpToPixels(styleVO.height, context)
                    styleVO.width > 0 && styleVO.border != null -> LayoutParams.MATCH_PARENT
                    else -> LayoutParams.WRAP_CONTENT
                }

                setPadding(
                    dpToPixels(styleVO.leftSpace, context),
                    dpToPixels(styleVO.topSpace, context),
                    dpToPixels(styleVO.rightSpace, context),
                    dpToPixels(styleVO.bottomSpace, context)
                )

                val margin = styleVO.margin
                if (margin != null) {
                    it.setMargins(
                        dpToPixels(margin.left, context),
                        dpToPixels(margin.top, context),
                        dpToPixels(margin.right, context),
                        dpToPixels(margin.bottom, context)
                    )
                } else {
                    // Margins are reset to 0 when the style has none, so margins from an earlier
                    // item are not carried over.
                    it.setMargins(0, 0, 0, 0)
                }
            } else {
                // A null style only clears the padding; width, height and margins keep their
                // previous values.
                setPadding(0, 0, 0, 0)
            }
        }

        // Config priority is styled, then bordered, then the local border drawable. The last
        // returns null when there is no border, so the background set in init is removed in that
        // case.
        background = when {
            MlpConfig.isStyledBackgroundEnabled() -> styleVO?.createStyledDrawable(context, Color.WHITE)
            MlpConfig.isBorderedBackgroundEnabled() -> styleVO?.createBorderedDrawable(context, Color.WHITE, true)
            else -> createBorderDrawable(styleVO?.background ?: "#ffffff", styleVO?.border)
        }
    }

    private fun bindRankBadge(productUnitVO: ProductUnitVO) {
        TagUtil.bindTagVO(
            tagView = verticalUnitView.rankBadge,
            tagVo = productUnitVO.data?.displayItem?.rankBadge,
            autoHide = true
        )
    }

    /**
     * Returns null without a border. Width and radius are dp values converted to pixels; a missing
     * border color falls back to transparent.
     */
    private fun createBorderDrawable(backgroundColor: String?, borderVO: BorderVO?): Drawable? {
        borderVO ?: return null

        val fillColor = WidgetUtil.parseColorOrDefault(backgroundColor, R.color.rds_white)
        val borderColor = WidgetUtil.parseColorOrDefault(borderVO.color, Color.TRANSPARENT)
        val borderWidth = Dp.toPixels(borderVO.width, rootView?.context)
        val radius = Dp.toPixels(borderVO.radius, rootView?.context).toFloat()

        val gradientDrawable = GradientDrawable().apply {
            cornerRadius = radius
            setColor(fillColor)
            setStroke(borderWidth, borderColor)
        }
        return gradientDrawable
    }

    /**
     * Missing or non-positive dimensions fall back to IMAGE_SIZE per side. Example: 0 by 150
     * becomes 200 by 150 dp. The V2 unit view resizes through adjustThumbnailSize; V1 edits the
     * image part's layout params directly.
     */
    private fun applyThumbnailSquare(displayItem: DisplayItemVO) {
        if (useImageV2) return
        val imageVO = displayItem.thumbnailSquareInfo
        imageVO?.let {
            val width = if (it.width > 0) it.width else IMAGE_SIZE
            val height = if (it.height > 0) it.height else IMAGE_SIZE
            if (MlpConfig.isVerticalUnitViewV2Enabled()) {
                applyThumbnailSize(dpToPixels(width, context), dpToPixels(height, context))
            } else {
                (verticalUnitView.imagePart.layoutParams as? LayoutParams)?.let { layoutParams ->
                    layoutParams.width = dpToPixels(width, context)
                    layoutParams.height = dpToPixels(height, context)
                }
            }
        }
    }

    /**
     * Forwards unchanged to the inherited implementation, as do the other one-line overrides
     * below.
     */
    override fun setViewInnerItemClickListener(clickListener: ViewInnerItemListener.ClickListener?) {
        super.setViewInnerItemClickListener(clickListener)
    }

    /**
     * Set through bindScopedModuleStore and passed to the inherited bindData only when the V2 unit
     * view is disabled; otherwise the panelStore argument is used.
     */
    private var scopedModuleStore: ProductScopedModuleStore? = null

    /**
     * Recomputed on every bindData call, so the early returns in applyThumbnailSquare and
     * onBindStyleSet follow the most recently bound product.
     */
    private var useImageV2: Boolean = false

    override fun bindData(
        product: ProductBaseEntity,
        data: ProductUnitVO,
        panelStore: ProductScopedModuleStore?,
        position: Int,
        chronometer: Chronometer?
    ) {
        // The ripple is set again on each bind because a reused view may have had it cleared for
        // an earlier main product.
        this.foreground =
            if (MlpConfig.isMainProductRippleDisabled() && product.viewTypeName == CommonViewType.MLP_MAIN_PRODUCT.value()) {
                null
            }else{
                ContextCompat.getDrawable(context, com.telvilia.mobile.commonui.R.drawable.ripple_list_item_bg)
            }

        // A product that is not a vitamin entity gives null here, so isLargeVerticalUnit returns
        // false and the inherited binding path is used.
        val vitamin = product as? ProductVitaminEntity
        useImageV2 = vitamin.isLargeVerticalUnit()
        if (!useImageV2) {
            (verticalUnitView.imagePart as? MlpImageViewGroupView)?.setEnhanced(true)
        }

        // Runs before either binding path reads the product.
        vitamin?.initializeVitamin()
        if (!useImageV2) {
            super.bindData(product, data, if (MlpConfig.isVerticalUnitViewV2Enabled()) panelStore else scopedModuleStore, position, chronometer)
        } else {
            // Newer image path: the legacy image part is hidden, the V2 image group and the
            // dynamic part are each styled and then bound with the same arguments.
            verticalUnitView.imagePart?.setGone()
            verticalUnitView.imagePartV2?.setVisible()
            (verticalUnitView.imagePartV2 as? MlpImageViewGroupViewV2)?.let {
                applyProductUnitStyle(getProductUnitStyle())
                it.bindProduct(product, data, panelStore, position, chronometer)
            }
            verticalUnitView.dynamicPart?.let {
                it.applyProductUnitStyle(it.getProductUnitStyle())
                it.bindData(product, data, panelStore, position, chronometer)
            }
        }
        // The badge is bound only when the product has a product unit; autoHide is requested for a
        // missing badge.
        product.getProductUnit()?.let(this::bindRankBadge)
        vitamin?.let {
            it.displayItemVO?.let(this::applyThumbnailSquare)
            verticalUnitView.saleQtyText.renderRichTextWithFlag(it.displayItemVO?.salesQty)
            verticalUnitView.highlightChip.bindChipWithManager(it.displayItemVO?.highlightChip)
            applyStyle(it.resource?.style)
            if (MlpConfig.isContentMarginEnabled()) {
                updateMargins(it)
            }
        }
        // Checked after the sales text, badge and chip have been bound, so the spacer is hidden
        // only when none of the three shows for this item.
        if (!(verticalUnitView.saleQtyText.isVisible || verticalUnitView.rankBadge.isVisible || verticalUnitView.highlightChip.isVisible)) {
            verticalUnitView.rankBadgeHighlightSpace.setGone()
        }
        // A null vitamin still clears the bottom part before returning.
        updateBottomPart(vitamin)
        if (MlpConfig.isProductAttributesEnabled()) {
            verticalUnitView.attrContainer?.onBind(vitamin)
        }
        // Both image parts are hidden only when neither thumbnail info is present and the config
        // flag is on.
        if(MlpConfig.isEmptyThumbnailHidden()){
            vitamin?.let {
                if(it.displayItemVO?.thumbnailSquareInfo == null && it.displayItemVO?.fullThumbnailInfo == null){
                    verticalUnitView.imagePart?.setGone()
                    verticalUnitView.imagePartV2?.setGone()
                }
            }
        }
    }

    override fun setOnClickListener(
        item: ProductBaseEntity,
        productUnitVO: ProductUnitVO,
        panelStore: ProductScopedModuleStore
    ) {
        super.setOnClickListener(item, productUnitVO, panelStore)
    }

    /**
     * Stored for the legacy binding path in bindData.
     */
    override fun bindScopedModuleStore(scopedModuleStore: ProductScopedModuleStore) {
        this.scopedModuleStore = scopedModuleStore
    }

    override fun getView(): RankProductView {
        return this
    }

    /**
     * The style set argument is not read; unless the V2 image layout is active, the thumbnail is
     * reset to a 200dp square.
     */
    override fun onBindStyleSet(styleSet: ProductUnitStyleSet?) {
        if (useImageV2) return

        if (MlpConfig.isVerticalUnitViewV2Enabled()) {
            applyThumbnailSize(Dp.toPixels(IMAGE_SIZE, context), Dp.toPixels(IMAGE_SIZE, context))
            return
        }
        (verticalUnitView.imagePart.layoutParams as? LayoutParams)?.let { layoutParams ->
            layoutParams.width = Dp.toPixels(IMAGE_SIZE, context)
            layoutParams.height = Dp.toPixels(IMAGE_SIZE, context)
        }
    }

    override fun getProductUnitStyle(): ProductUnitStyle = super.getProductUnitStyle()

    override fun setContentMargin(left: Int, top: Int, right: Int, bottom: Int) {
        super.setContentMargin(left, top, right, bottom)
    }

    override fun setContentHorizontalMargin(margin: Int) {
        super.setContentHorizontalMargin(margin)
    }

    override fun setImageStartMargin(margin: Int) {
        super.setImageStartMargin(margin)
    }

    override fun setChronometer(chronometer: Chronometer?) {
        this.chronometer = chronometer
    }

    override fun setThumbnailSquareSize(itemEntity: CommonListEntity?) {
        super.setThumbnailSquareSize(itemEntity)
    }

    override fun setImageView(width: Int, height: Int) {
        super.setImageView(width, height)
    }

    override fun setBottomContainerStyle(entity: CommonListEntity?) {
        super.setBottomContainerStyle(entity)
    }

    override fun setBottomDirectPurchaseContainerButton(entity: CommonListEntity?) {
        super.setBottomDirectPurchaseContainerButton(entity)
    }

    override fun setFullBottomLine(entity: CommonListEntity?) {
        super.setFullBottomLine(entity)
    }

    override fun setAboveImageInfo(itemEntity: CommonListEntity?) {
        super.setAboveImageInfo(itemEntity)
    }

    override fun updateBottomDivider(dividerVisible: Boolean) {
        super.updateBottomDivider(dividerVisible)
    }

    override fun updateEditMode(editMode: Boolean) {
        super.updateEditMode(editMode)
    }

    /**
     * Empties the footer container without adding anything.
     */
    fun clearFooter() {
        verticalUnitView.footerPart.removeAllViews()
    }

    override fun applyProductUnitStyle(style: ProductUnitStyle) {
        super.applyProductUnitStyle(style)

    }

    /**
     * Replaces any earlier footer view, so the footer holds at most one child added here.
     */
    fun setFooter(view: View) {
        verticalUnitView.footerPart.let {
            it.removeAllViews()
            it.addView(view)
        }
    }

    /**
     * Draws the decoration captured by updateBottomPart through the shared decorator instance,
     * after the view's own drawing; nothing is drawn when the flag is off or no decoration was
     * captured.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!drawDecoration) return
        val decoration = customizedDecoration ?: return
        MlpWidgetDecoratorProxy.getInstance().onDraw(canvas, this, decoration)
    }

    /**
     * Measures normally first and measures again with an exact height only when the result is
     * below the floor. Example: a floor of 300px and a natural height of 240 give 300; a natural
     * height of 360 stays 360, so the view never shrinks.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (enforceMinHeight && minHeight != null) {
            if (measuredHeight < minHeight!!) {
                super.onMeasure(
                    widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(minHeight!!, MeasureSpec.EXACTLY),
                )
            }
        }
    }

    /**
     * True for slider products, or for VERTICAL_LARGE items when the page is a staggered feed; a
     * null receiver gives false.
     */
    private fun ProductVitaminEntity?.isLargeVerticalUnit(): Boolean {
        return this?.isSliderProduct() == true || (isStaggeredFeed && this?.commonViewTypeKt == CommonViewType.MLP_PRODUCT_UNIT_VERTICAL_LARGE)
    }

    /**
     * All sizes here are in dp and are converted to pixels where they are used.
     */
    companion object {
        const val IMAGE_SIZE = 200
        const val TOP_MARGIN_DEFAULT = 12
        const val HORIZONTAL_MARGIN_FOR_LARGE = 4
        const val TOP_MARGIN_FOR_MEDIUM = 8
        const val TOP_MARGIN_FOR_XLARGE = 16
        const val HORIZONTAL_MARGIN_FOR_XLARGE = 16
        const val PROGRESS_BAR_TOP_MARGIN = 8
    }
}
