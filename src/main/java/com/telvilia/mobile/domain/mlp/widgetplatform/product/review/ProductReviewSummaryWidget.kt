/*
 * Renders a product review summary block made of a rich-text title, a four-column grid of review
 * images and a star rating. bindData fills each part from the entity's ui data. It hides the grid
 * when the comment list is null or empty, and hides the rating when none is given. The grid's
 * adapter, layout manager and spacing are built once at construction and reused across binds.
 * Clicks on images and on the rating both go through the provider's navigator along with logging
 * data.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.product.review

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.telvilia.mobile.commonui.widget.recyclerview.decoration.GridSpaceItemDecorationV2
import com.telvilia.mobile.domain.mlp.databinding.ProductReviewWidgetBinding
import com.telvilia.mobile.domain.mlp.entity.local.CommonActionEntity
import com.telvilia.mobile.domain.mlp.entity.local.MlpProductReviewSummaryEntity
import com.telvilia.mobile.domain.mlp.extension.toCoupangSchemeAction
import com.telvilia.mobile.domain.mlp.interfaces.widget.UIControllerProvider
import com.telvilia.mobile.domain.mlp.main.view.common.MlpRecyclerView
import com.telvilia.mobile.domain.mlp.widgetplatform.MlpWidgetViewV3
import com.telvilia.mobile.rds.extension.bindStarRatingDefaults
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class ProductReviewSummaryWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(
    context,
    attrs,
    defStyleAttr,
),
    MlpWidgetViewV3<MlpProductReviewSummaryEntity> {

    companion object {
        const val TAG = "ProductGridWidgetView"
        const val COLUMN_COUNT = 4
        const val ITEM_SPACE = 2 // DP 단위의 아이템 간 간격
    }

    /**
     * Inflated with attachToRoot true, so the layout becomes this FrameLayout's child at
     * construction. It must be declared before recyclerView, whose initializer reads
     * binding.imageGrid.
     */
    private val binding = ProductReviewWidgetBinding.inflate(LayoutInflater.from(context), this, true)

    private val imageItemAdapter: ImageItemAdapter = ImageItemAdapter(context)

    /**
     * Runs once per widget, so the spacing decoration is added a single time and repeated bindData
     * calls never stack decorations.
     */
    private val recyclerView : MlpRecyclerView =
        binding.imageGrid.apply {
            layoutManager = GridLayoutManager(context, COLUMN_COUNT)
            adapter = imageItemAdapter
            // 아이템 간 간격 설정
            addItemDecoration(GridSpaceItemDecorationV2(
                spanCount = COLUMN_COUNT,
                verticalSpacing = context.dpToPxRounded(ITEM_SPACE),
                horizontalSpacing = context.dpToPxRounded(ITEM_SPACE)
            ))
        }

    override fun bindData(
        dynamicInfo: MlpProductReviewSummaryEntity?,
        provider: UIControllerProvider?,
    ) {

        // An empty list is treated like null: the grid is hidden and updateReviews is skipped, so
        // the adapter keeps whatever items it held before.
        dynamicInfo?.ui?.commentList?.takeIf { it.isNotEmpty() }?.let { commentList ->
            recyclerView.setVisible()
            imageItemAdapter.updateReviews(commentList, provider)
        } ?: run {
            recyclerView.setGone()
        }

        // Also runs when dynamicInfo is null, passing null through to the title.
        binding.reviewTitle.renderRichTextWithFlag(dynamicInfo?.ui?.textExpression)

        // The click handler reports true only when the rating's action exists and converts to a
        // non-null action. It then navigates using the entity-level logging and this widget as the
        // view, not the clicked view; otherwise it reports false.
        dynamicInfo?.ui?.starRating?.let { starRatingVO ->
            binding.starRatingView.bindStarRatingDefaults(
                data = starRatingVO,
                onClick = { view, action ->
                    starRatingVO.action?.toCoupangSchemeAction()?.let { legacyAction ->
                        provider?.navigator?.landing(CommonActionEntity(legacyAction, dynamicInfo.logging), this.view)
                        return@bindStarRatingDefaults true
                    }
                    return@bindStarRatingDefaults false
                }
            )
        } ?: run {
            binding.starRatingView.setGone()
        }


    }

    /**
     * The widget itself serves as its host view.
     */
    override val view: View
        get() = this
}
