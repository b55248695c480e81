package com.telvilia.mobile.domain.order.view

import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.order.util.getDimenPx

/**
 * Padding is resolved once, when the enum class is first loaded, and is fixed after that.
 */
enum class TagContainerStyle(val backgroundRes: Int, val padding: Int) {
    // 패딩 없는 기본 스타일
    DEFAULT(0, 0),

    // 아웃라인 스타일
    SECTION_DEFAULT(R.drawable.checkout_bg_item_container_tags_outline, R.dimen.checkout_item_group_tags_container_padding.getDimenPx(16)),

    // PayInfo 용 fill 스타일
    SECTION_PAY_INFO_DEFAULT(R.drawable.checkout_bg_item_container_tags_fill, R.dimen.checkout_item_group_tags_container_sub_padding.getDimenPx(12)),

    // 서버 스타일링 대응용
    SERVER_STYLE(0,  0)
}
