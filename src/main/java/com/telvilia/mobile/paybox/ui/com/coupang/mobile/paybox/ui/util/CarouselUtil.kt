package com.telvilia.mobile.paybox.ui.com.coupang.mobile.paybox.ui.util

import com.telvilia.mobile.paybox.foundation.domain.model.BottomsheetHeader
import com.telvilia.mobile.paybox.foundation.domain.model.CarouselMoreBottomSheet
import com.telvilia.mobile.paybox.foundation.domain.model.UiTemplate

// 첫 섹션을 제외한 각 섹션의 컨텐츠 리스트를 하나의 리스트로 만들기
fun CarouselMoreBottomSheet.flattenSectionContents(): List<UiTemplate> {
    val flattenedList = mutableListOf<UiTemplate>()
    // Only sections after the first are merged, in order; with zero or one section the result is
    // empty.
    this.sections.drop(1).forEach { section ->
        flattenedList.addAll(section.content)
    }
    return flattenedList
}

// 첫 섹션의 첫 컨텐츠가 bottomsheet header 이면 가져오기
fun CarouselMoreBottomSheet.findBottomsheetHeader(): BottomsheetHeader? {
    return this.sections.firstOrNull()?.content?.firstOrNull() as? BottomsheetHeader
}

fun CarouselMoreBottomSheet.getUiInfo(): Map<*, *>? {
    // Null when extraInfo is null, has no "uiInfo", or holds a non-Map there.
    return this.extraInfo?.get("uiInfo") as? Map<*, *>
}

fun CarouselMoreBottomSheet.getHeightRatio(): Float {
    // Only a Double is read; an integer or missing value falls back to half height.
    return (getUiInfo()?.get("heightRatio") as? Double)?.toFloat() ?: 0.5f // 기본값 0.5f
}
