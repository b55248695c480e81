/*
 * Renders a product group as one horizontal row of columnCount equal-width slots, with an optional
 * header above it. bind is the only public entry point. It rebuilds the header, empties
 * productContainer, then fills each column index in turn: either with a weighted empty spacer, or
 * with a bound view holder's item view between optional left and right dividers. The view holder
 * cache and lastViewType persist between bind calls, and a view type change between columns or
 * binds empties the cache. Card styling is applied to the container only after every child has
 * been added.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.triplegrid

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.view.children

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.rds.HeaderSection
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.DividerType
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.layout.ProductUnitBaseHorizontalLargeView
import com.telvilia.mobile.commonui.widget.commonlist.ObtainRecyclerViewListener
import com.telvilia.mobile.commonui.widget.commonlist.header.HeaderSectionViewFactory
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.common.MlpEntryPoint
import com.telvilia.mobile.domain.mlp.databinding.ProductGridWidgetBinding
import com.telvilia.mobile.domain.mlp.extension.prepareForBinding
import com.telvilia.mobile.domain.mlp.extension.getViewTypeName
import com.telvilia.mobile.domain.mlp.extension.setStyledBackground
import com.telvilia.mobile.domain.mlp.interfaces.widget.UIControllerProvider
import com.telvilia.mobile.domain.mlp.widgetplatform.RankProductUnitVHV2
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.parts.Divider

import dagger.hilt.android.EntryPointAccessors

/**
 * TripleGrid Row 를 THREE_COLUMN 으로 렌더링하는 위젯 뷰.
 *
 * 구조:
 * ```
 * [HeaderSection 영역]         ← headerSection != null 시 표시
 * [Card 영역 (카드 스타일 적용)]
 *   [RankProductUnit] | [RankProductUnit] | [RankProductUnit]
 * ```
 */
class ProductGridWidgetView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val columnCount: Int = 3
) : FrameLayout(context, attributeSet, defStyleAttr) {

    /**
     * Inflating with attachToParent true makes the layout a child of this FrameLayout at
     * construction, so headerContainer and productContainer exist before any bind call.
     */
    private val binding: ProductGridWidgetBinding =
            ProductGridWidgetBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Lazy, so the factory is only built the first time a non-null header has to be shown.
     */
    private val headerSectionViewFactory: HeaderSectionViewFactory by lazy { HeaderSectionViewFactory() }

    /**
     * ViewHolder 캐시. 컬럼 인덱스 단위로 관리.
     */
    private val viewHolders: ArrayList<CommonViewHolder> = ArrayList()

    /** viewHolders 의 현재 ViewType name. ViewType 이 바뀌면 캐시를 비운다. */
    private var lastViewType: String? = null

    private fun renderHeader(headerSection: HeaderSection?) {
        // Clearing first means a bind whose header is null also removes the header left by an
        // earlier bind, and at most one header view is ever present.
        binding.headerContainer.removeAllViews()
        if (headerSection == null) return
        binding.headerContainer.addView(headerSectionViewFactory.createView(context, headerSection))
    }

    /**
     * ViewHolder.bindEntity 이후 Rank 아이템 View 에 RDS 스타일을 적용한다.
     * e.g. RDS_PRODUCT_UNIT_HORIZONTAL_LARGE → bottomLine topMargin 1, 그 외에는 bottomLine 숨김
     */
    private fun applyProductUnitStyle(itemView: View, entity: ProductVitaminEntity?) {
        // Only item views of this type are adjusted; any other holder's view is left exactly as
        // bindEntity produced it.
        val rankView = (itemView as? ProductUnitBaseHorizontalLargeView) ?: return
        // A null entity makes this comparison false, so the bottom line is hidden; the topMargin
        // of 1 is a raw layout-params value, not converted from dp.
        if (entity?.commonViewTypeKt == CommonViewType.RDS_PRODUCT_UNIT_HORIZONTAL_LARGE) {
            (rankView.bottomLine.layoutParams as? MarginLayoutParams)?.topMargin = 1
        } else {
            rankView.bottomLine.visibility = GONE
        }

        // 이미지 크기가 유효하면 이미지 영역 크기를 px 로 변환해 지정
        val cover: ImageVO? = DisplayItemData(entity).coverImage
        // Cover width and height are dp values; if either is zero or negative, no crop is
        // requested.
        if (cover != null && cover.width > 0 && cover.height > 0) {
            rankView.imageGroupView.cropImageLeftTop(
                dpToPixels(cover.width, context),
                dpToPixels(cover.height, context)
            )
        }
    }

    fun bind(
        entity: MixedProductGroupEntity?,
        uiControllerProvider: UIControllerProvider?,
        chronometer: Chronometer?,
        obtainRecyclerViewListener: ObtainRecyclerViewListener?
    ) {
        // Returns before anything is cleared, so the previously bound row stays on screen.
        if (entity == null) return

        renderHeader(entity.headerSection)

        // Detaches cached item views from the last bind; re-adding a view that still has a parent
        // would throw IllegalStateException in addView.
        binding.productContainer.removeAllViews()
        // 카드 스타일 적용은 마지막에 별도로 수행.
        val style = entity.style
        // dividerWidth is in dp, and 0 (also when style is null) turns off the spacer fallback
        // between items.
        val dividerWidth = style?.dividerWidth ?: 0

        for (i in 0 until columnCount) {
            // Index past the list or an element of another type both give null; e.g. two products
            // with columnCount 3 leave slot 2 as a spacer, and products beyond columnCount are
            // never shown.
            val productEntity = entity.productEntities.getOrNull(i) as? ProductVitaminEntity
            if (productEntity == null) {
                // 아이템이 없는 slot 은 빈 View 로 채운다.
                val spacer = View(context)
                binding.productContainer.addView(
                    spacer,
                    LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                        weight = 1f
                    }
                )
                continue
            }

            // viewType 이 바뀌면 기존 ViewHolder 들을 모두 제거
            val currentViewType = getViewTypeName(productEntity)
            // Holders are cached by column index only, so a new view type name clears them,
            // preventing a holder of the old type from being reused for a different entity type.
            if (lastViewType != currentViewType) {
                L.log(TAG, "viewType changed from $lastViewType to $currentViewType")
                viewHolders.clear()
                lastViewType = currentViewType
            }

            // ViewHolder 생성 또는 재사용
            val viewHolder = if (MlpConfig.isViewHolderCacheEnabled() && i < viewHolders.size) {
                // Reuse is keyed by column index, so column i always gets the holder created for
                // column i.
                viewHolders[i]
            } else {
                // The Hilt entry point is looked up each time a holder has to be created, not
                // cached in a field.
                val commonViewTypeStore = EntryPointAccessors
                    .fromApplication(context, MlpEntryPoint::class.java)
                    .commonViewTypeStore
                // With no factory for this type, viewHolder ends up null and the slot adds nothing
                // at all, neither spacer nor dividers, so the other items widen.
                val factory = commonViewTypeStore.getViewHolderFactory(productEntity.commonViewTypeKt)
                factory?.createViewHolder(binding.productContainer)?.also {
                    // Inserted at index i so the next bind finds it by the same column index.
                    viewHolders.add(i, it)
                }
            }

            if (viewHolder != null) {
                // RankProductUnitVHV2 인 경우에만 VERTICAL_MEDIUM 스타일 적용
                (viewHolder as? RankProductUnitVHV2)?.setStyle(ProductUnitStyle.VERTICAL_MEDIUM)
                // Chronometer and prepareForBinding both run before bindEntity, which receives
                // position -1.
                viewHolder.setChronometer(chronometer)
                prepareForBinding(productEntity)
                // RecyclerView 를 얻지 못하면 productContainer 를 대신 사용
                viewHolder.bindEntity(productEntity, ObtainRecyclerViewListener { obtainRecyclerViewListener?.obtainRecyclerView()
                        ?: binding.productContainer }, -1)

                val itemView = viewHolder.itemView
                // RDS_PRODUCT_UNIT_HORIZONTAL_LARGE 스타일 보정
                applyProductUnitStyle(itemView, productEntity)
                
                // Divider - LEFT theme: MEDIUM/SMALL → VERTICAL_SMALL.
                // Without a divider resource, falls back to a dividerWidth spacer.
                val leftDividerType = productEntity.resource?.divider?.left
                // A divider resource takes precedence over the dividerWidth spacer on this side.
                val leftDivider = createDivider(leftDividerType)
                if (leftDivider != null) {
                    binding.productContainer.addView(
                        leftDivider,
                        LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    )
                } else if (dividerWidth > 0) {
                    // The left spacer goes before every item while the right one only follows the
                    // last; with dividerWidth 8 and three items that makes four 8dp gaps: before
                    // each item and after the third.
                    binding.productContainer.addView(
                        View(context),
                        LinearLayout.LayoutParams(
                            dpToPixels(dividerWidth, context),
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    )
                }
                
                // Rank item
                binding.productContainer.addView(
                    itemView,
                    LinearLayout.LayoutParams(
                        0,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    ).apply { weight = 1f }
                )
                // Stretch the first child of the item view to full height
                (itemView as? ViewGroup)?.children?.firstOrNull()?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
                
                // Divider - RIGHT theme: MEDIUM/SMALL → VERTICAL_SMALL.
                // Fall back to dividerWidth spacer only on last slot.
                val rightDividerType = productEntity.resource?.divider?.right
                // Same precedence as the left side, but the spacer fallback applies only when i is
                // the last column index.
                val rightDivider = createDivider(rightDividerType)
                if (rightDivider != null) {
                    binding.productContainer.addView(
                        rightDivider,
                        LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    )
                } else if (dividerWidth > 0 && i == columnCount - 1) {
                    binding.productContainer.addView(
                        View(context),
                        LinearLayout.LayoutParams(
                            dpToPixels(dividerWidth, context),
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    )
                }

                // The listener is replaced on every bind, so a reused item view navigates with
                // this bind's productEntity; with no controller or navigator the click does
                // nothing.
                ClickHookDispatcher.setOnClickListener(
                    viewHolder.itemView
                ) { view ->
                    uiControllerProvider?.navigator?.landing(productEntity, view)
                }
            }
        }

        // 컨테이너에 카드 스타일 적용.
        setStyledBackground(binding.productContainer, entity.style, -1, true)
    }

    /**
     * DividerType 을 세로 Divider 로 매핑한다. MEDIUM/SMALL → VERTICAL_SMALL, 그 외에는 null.
     */
    private fun createDivider(type: DividerType?): Divider? {
        // Only MEDIUM and SMALL produce a view; null and every other type return null and let bind
        // fall back to the dividerWidth spacer.
        return when (type) {
            DividerType.MEDIUM, DividerType.SMALL -> Divider.create(context, Divider.Style.VERTICAL_SMALL)
            else -> null
        }
    }

    companion object {
        /**
         * Log tag used when the cached view type changes.
         */
        const val TAG = "ProductGridWidgetView"
    }
}
