/*
 * A horizontally centred, clickable circular thumbnail for one past-viewed product. bind hides the
 * view for a null entity; otherwise it shows it, sets the border from the entity's style and
 * selection state, then loads the icon URL into the image view through ImageLoader with a gray
 * placeholder, wrapped by a LatencyManager listener. The binding is inflated once and attached to
 * this layout, and getViewBinding hands it to callers that need the inner views.
 */
package com.telvilia.mobile.domain.search.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.search.common.dto.PastViewedProductEntity
import com.telvilia.mobile.domain.search.databinding.CircularImageviewLayoutBinding
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.elements.R as RDS

class CircularProductImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * LinearLayout.
     */
    private val binding = CircularImageviewLayoutBinding
        .inflate(LayoutInflater.from(context), this, true)

    init {
        gravity = Gravity.CENTER_HORIZONTAL
        isClickable = true
    }

    /**
     * @param entity 과거 본 상품 엔티티 정보
     */
    fun bind(entity: PastViewedProductEntity?) {
        // Views are reused: a later non-null bind sets VISIBLE again after this GONE.
        if (entity == null) {
            visibility = GONE
            return
        }

        visibility = VISIBLE

        // 1. 선택 상태에 따른 테두리 업데이트
        updateBorder(entity.isSelected, entity)

        // 2. 상품 이미지 로딩
        setProductImage(entity)
    }

    /**
     * With no style or border on the entity, the view keeps whatever border state an earlier bind
     * left.
     */
    private fun updateBorder(isSelected: Boolean, entity: PastViewedProductEntity?) {
        val borderInfo = entity?.style?.border ?: return
        // Unselected draws the configured border on the image itself and hides the ring view;
        // selected only shows the ring, leaving the image border as last set.
        if (!isSelected) {
            // 기본 상태 테두리 설정 (미선택 상태)
            binding.rivProductImage.borderWidth = borderInfo.width
            binding.rivProductImage.borderColor = WidgetUtil.parseColor(borderInfo.color)
            binding.ivCircularBorder.visibility = GONE
        } else {
            // 선택 상태 테두리 표시
            binding.ivCircularBorder.visibility = VISIBLE
        }
    }

    private fun setProductImage(entity: PastViewedProductEntity?) {
        val imageUrl = entity?.image?.iconUrl
        if (imageUrl != null) {
            // The placeholder shows until loading ends; the latency listener is keyed by the URL
            // and the target view.
            ImageLoader.requesterFromContext(context)
                .load(imageUrl)
                .placeholder(R.color.rds_gray_100)
                .into(binding.rivProductImage, LatencyManager.create().wrapListenerWithoutPage(imageUrl, binding.rivProductImage))
        } else {
            // 이미지 없을 경우 빈 배경 처리
            binding.rivProductImage.setImageResource(RDS.color.rds_gray_100)
        }
    }

    /**
     * 외부에서 컴포넌트 접근이 필요할 경우 사용
     */
    fun getViewBinding(): CircularImageviewLayoutBinding = binding
}
