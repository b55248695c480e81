/*
 * Product detail list widget that shows a title, an optional star rating with a review count,
 * purchase info and a bottom divider. setData inflates one of two layouts chosen by the item's
 * group and wraps it in a view holder. bindContent then fills the text, lets refreshRating decide
 * whether bindRating runs, and registers exposure logging. Each non-null setData removes the
 * previous children and rebuilds the holder, so the holder's views always belong to the latest
 * inflated layout.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.productinfo

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.trackExposure
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailTitleWithRatingBBinding
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailTitleWithRatingCBinding
import com.telvilia.mobile.domain.sdp.dto.ProductTitleWithRatingEntity
import com.telvilia.mobile.domain.sdp.dto.ProductTitleWithRatingItemDTO
import com.telvilia.mobile.domain.sdp.dto.ReviewInfo
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStore
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStoreBinder
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.NumberUtil
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil
import com.telvilia.mobile.rds.extension.StarRatingUtil
import com.telvilia.mobile.rds.extension.TextViewUtil
import com.telvilia.mobile.rds.extension.richtext.SpannableStringBuilderUtil
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

@CommonViewTypeInList(type = "PRODUCT_DETAIL_TITLE_WITH_RATING")
class ProductTitleWithRatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), ProductDetailScopedModuleStoreBinder, IViewHolder<ProductTitleWithRatingEntity>,
    ContextEventHelper {

    /**
     * Null until the first setData with data, which is why every bind step reaches views through
     * safe calls.
     */
    private var viewHolder: ViewHolder? = null
    private var scopedModuleStore: ProductDetailScopedModuleStore? = null

    init {
        // Fills the parent's width and wraps its content's height.
        layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    private fun createViewHolder(dto: ProductTitleWithRatingItemDTO?) {
        // Only the group value "C" picks the C layout; any other value, a null group or a null dto
        // falls back to the B layout. Inflating with this view as parent attaches the new layout
        // directly.
        viewHolder = when (dto?.group) {
            "C" -> CGroupViewHolder(
                ProductDetailTitleWithRatingCBinding.inflate(LayoutInflater.from(context), this)
            )

            else -> BGroupViewHolder(
                ProductDetailTitleWithRatingBBinding.inflate(LayoutInflater.from(context), this)
            )
        }
    }

    private fun bindContent(dto: ProductTitleWithRatingItemDTO?) {
        // A null dto binds nothing and registers no exposure logging.
        dto?.let {
            viewHolder?.title?.let { title ->
                TextViewUtil.disableFontPadding(title)
                renderRichTextWithFlag(title, dto.title)
            }
            // Runs after the title so the rating sits under already-bound text; the gate inside
            // may hide the rating instead of binding it.
            refreshRating(dto.review)
            viewHolder?.purchaseInfo?.let { purchaseInfo ->
                TextViewUtil.disableFontPadding(purchaseInfo)
                renderRichTextWithFlag(purchaseInfo, dto.purchaseInfo)
            }
            viewHolder?.bottomDivider?.visibility = if (dto.showBottomDivider) VISIBLE else GONE

            // The exposure callback sends the dto's own logging payload, not the rating action's
            // payload, which bindRating sends separately.
            trackExposure { view ->
                logExposure(dto, view)
            }
        }
    }

    private fun logExposure(dto: ProductTitleWithRatingItemDTO, view: View) {
        ComponentLogFacade.sendExposureLogs(dto.logging)
    }

    private fun bindRating(info: ReviewInfo?) {
        // A null review hides the rating row entirely.
        if (info == null) {
            viewHolder?.starRating?.setGone()
            return
        }

        // Rating Average
        info.ratingAverage?.let { viewHolder?.starRating?.setRating(it) }

        // Rating Count
        info.ratingCount?.let { count ->
            if (count > 0) {
                val ratingCount = SpannableStringBuilder()
                // When shouldRemoveBrace is true the count is shown as the bare formatted number;
                // when it is false or null, the number is inserted into the short review-count
                // string resource.
                val formattedCount: String = if (info.shouldRemoveBrace == true) {
                    NumberUtil.formatNumber(count)
                } else {
                    String.format(
                        context.getString(R.string.medusa_review_there_exist_nth_reviews_short),
                        NumberUtil.formatNumber(count)
                    )
                }

                ratingCount.append(formattedCount)

                // The underline covers the whole count text, from 0 to its length, and appears
                // only when the flag is true and the action carries an event.
                if (info.ratingCountUnderLine == true && info.action?.event != null) {
                    SpannableStringBuilderUtil.setUnderline(
                        ratingCount,
                        0,
                        ratingCount.length
                    )
                }

                viewHolder?.starRating?.setEndText(ratingCount)
            } else {
                // A count of zero or less clears the end text. A null count leaves the end text as
                // the freshly inflated layout set it.
                viewHolder?.starRating?.setEndText("")
            }
        }

        // The click listener is attached even when the action is null; onRatingClick then passes
        // that null action on to the router.
        viewHolder?.starRating?.let { starRating ->
            ClickHookDispatcher.setOnClickListener(starRating) { view -> onRatingClick(info, view) }
        }

        // Rating Text Color
        info.ratingCountColor?.let { colorHex ->
            viewHolder?.starRating?.setEndTextColor(
                WidgetUtil.parseColor(colorHex)
            )
        }

        // Logging action
        info.action?.let { action -> ComponentLogFacade.sendExposureLogs(action.logging) }

        // The highlight styling is applied only when the flag is exactly true, so a null flag
        // keeps the default stars.
        if (info.isHighLightReview == true) {
            viewHolder?.starRating?.let { StarRatingUtil.applyStarIcons(it) }
        }

        // Visibility
        viewHolder?.starRating?.setVisible()
    }

    private fun onRatingClick(info: ReviewInfo, view: View) {
        // The action is routed first, and the click is then logged under the STAR_RATING tag.
        EventRouter.routeAction(view.context, info.action)
        ImplicitLoggingUtil.logImplicitClick(
            view,
            args = emptyArray(),
            eventTag = "STAR_RATING"
        )
    }

    private fun refreshRating(info: ReviewInfo?) {
        // The rating is hidden only when both values are null or not positive. For example, a
        // count of 0 with an average of 4.5 is still shown, with an empty end text.
        if ((info?.ratingCount ?: 0) <= 0 && (info?.ratingAverage ?: 0.0) <= 0) {
            viewHolder?.starRating?.setGone()
            return
        }
        bindRating(info)
    }

    override fun bindScopedModuleStore(scopedModuleStore: ProductDetailScopedModuleStore) {
        this.scopedModuleStore = scopedModuleStore
    }

    override fun adjustStyle(entity: ProductTitleWithRatingEntity?) {}

    override fun setData(entity: ProductTitleWithRatingEntity?) {
        // A null wrapper or a null inner item hides the whole widget and keeps its old children.
        if (entity == null || entity.entity == null) {
            setGone()
        } else {
            // Clearing the old children first stops layouts from stacking, because each inflate
            // attaches a new one to this view.
            removeAllViews()
            createViewHolder(entity.entity)
            bindContent(entity.entity)
        }
    }
}
