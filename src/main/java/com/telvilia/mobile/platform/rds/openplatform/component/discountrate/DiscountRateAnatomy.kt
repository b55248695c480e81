package com.telvilia.mobile.platform.rds.openplatform.component.discountrate

import com.telvilia.mobile.platform.rds.openplatform.R
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.LocalImage
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Size
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageState

/**
 * 할인율 컴포넌트의 상태 레시피.
 */
internal interface DiscountRateAnatomy {

    companion object {
        /**
         * [CharSequence] 를 내용물로, [Size]와 [Boolean] 형식으로 제작된 [DiscountRateState] 를 반환한다.
         *
         * @param size 제작될 컴포넌트의 크기
         * @param content 라벨에 표시될 할인율 내용
         * @param enabled [DiscountRateState.enabled] 값
         */
        @JvmStatic
        @JvmOverloads
        fun buildDiscountRate(size: Size, content: CharSequence?, enabled: Boolean = true): DiscountRateState {
            // Label, tail image and outer styles all come from the same size, so label and
            // component share one min height, for example 20 for SMALL. The tail image is the same
            // for every size.
            return DiscountRateState(
                size = size,
                labelState = createLabelState(size, enabled, content),
                tailImageState = ImageState(image = LocalImage(R.drawable.discount_rate_background_tail)),
                enabled = enabled,
                styles = createStyles(size)
            )
        }
    }

}
