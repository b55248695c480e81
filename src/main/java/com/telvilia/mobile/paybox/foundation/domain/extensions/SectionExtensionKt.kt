package com.telvilia.mobile.paybox.foundation.domain.extensions

import com.telvilia.mobile.paybox.foundation.domain.model.Checkable
import com.telvilia.mobile.paybox.foundation.domain.model.Section
import com.telvilia.mobile.paybox.foundation.domain.model.SectionTitle

/**
 * 펼쳐진 섹션을 찾고, 없으면 선택 가능한 섹션을 찾습니다.
 */
fun List<Section>.findActiveSection(): Section? =
    firstOrNull { section ->
        section.content.any { item ->
            (item is SectionTitle) && (item.isExpanded == true)
        }
    } ?: firstOrNull { section ->
        // 비활성화된 제목이 아닌 항목이 있고, 체크 가능한 항목이 있는 경우
        section.content.any { item ->
            (item as? SectionTitle)?.isEnabled != false
        } && section.content.any { item -> item is Checkable }
    }
