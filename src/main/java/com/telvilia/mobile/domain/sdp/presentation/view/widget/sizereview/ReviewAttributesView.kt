/*
 * Shows one review card as a horizontal row with a title, an image and styled review text, taking
 * its top padding from the data and routing the data's action on click. The entity overload of
 * setData unwraps to the DTO overload, which fills the views, sets padding, installs the click
 * listener, sends exposure logs and shows the view, or hides the view when there is no DTO.
 * adjustStyle does nothing.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.sizereview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewReviewAttributesBinding
import com.telvilia.mobile.domain.sdp.dto.ReviewAttributesEntity
import com.telvilia.mobile.domain.sdp.dto.ReviewAttributesItemDTO
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil

@CommonViewTypeInList(type = "PRODUCT_DETAIL_REVIEW_ATTRIBUTES")
class ReviewAttributesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), IViewHolder<ReviewAttributesEntity> {

    /**
     * The binding is inflated with this view as parent, so the layout's views sit directly under
     * this LinearLayout instead of inside an extra container.
     */
    private val binding = ProductDetailViewReviewAttributesBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = HORIZONTAL
        // Before any data arrives, padding is 16dp left, top and right and zero at the bottom;
        // setData may later replace the top value.
        setPadding()
    }

    // Horizontal padding is fixed; the top padding falls back to the default when not given
    private fun setPadding(top: Int? = PADDING) {
        val left = PADDING.dpToPixels(context)
        val right = PADDING.dpToPixels(context)
        setPadding(left, (top ?: PADDING).dpToPixels(context), right, 0)
    }

    override fun adjustStyle(entity: ReviewAttributesEntity?) {
    }

    override fun setData(entity: ReviewAttributesEntity?) {
        setData(entity?.entity)
    }

    fun setData(dto: ReviewAttributesItemDTO?) {
        dto?.let {
            SdpTextUtil.setPlainText(binding.reviewTitle, dto.reviewTitle)

            ProductDetailUtil.loadImage(binding.reviewImage, dto.reviewImage, null)

            binding.reviewContent.text = SdpTextUtil.buildSpannable(context, dto.review)
            // Only the first span's weight is checked. When it is "REGULAR" the text switches to
            // the default typeface; otherwise the typeface is left as it was.
            if (dto.review?.firstOrNull()?.fontWeight == "REGULAR") {
                binding.reviewContent.typeface = Typeface.DEFAULT
            }
            // A missing margin or a missing top both give the 16dp default. With margin.top = 8,
            // padding becomes 16dp, 8dp, 16dp, 0, converted to pixels.
            setPadding(dto.margin?.top)
            invalidate()

            // setOnClickListener replaces any earlier listener, so rebinding does not stack
            // handlers. A click both routes dto.action and logs under "REVIEW".
            setOnClickListener {
                EventRouter.routeAction(context, dto.action)
                ImplicitLoggingUtil.logImplicitClick(it, arrayOf(), "REVIEW")
            }

            // This runs on every setData call with a non-null DTO, so each rebind sends the
            // exposure logs again.
            ComponentLogFacade.sendExposureLogs(dto.action?.logging)

            visibility = View.VISIBLE
        } ?: run {
            visibility = View.GONE
        }
    }

    //region Companion
    companion object {
        const val PADDING = 16
    }
    //endregion
}
