package com.telvilia.mobile.common.dto.search.filter.shortcutbar

import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FilterTextTabShortcutBarViewDataVO

//접힌 상태의 텍스트 탭 shortcut bar view 입니다.
data class FilterTextTabFoldedShortcutBarVO(override val viewData: FilterTextTabShortcutBarViewDataVO?) :
    FilterShortcutBar(), FilterTextTabShortcut
