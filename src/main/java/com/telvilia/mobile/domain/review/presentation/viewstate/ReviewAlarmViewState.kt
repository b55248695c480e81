/*
 * Maps an alarm history page response to the OnAlarmHistoryLoad view state, taking the page index
 * from the response metadata.
 */
package com.telvilia.mobile.domain.review.presentation.viewstate

import com.telvilia.mobile.domain.review.dto.AlarmHistoryListVO
import com.telvilia.mobile.domain.review.presentation.model.PageInfo

fun AlarmHistoryListVO.toAlarmHistoryLoad(pageInfo: PageInfo, itemCountPerPage: Int): OnAlarmHistoryLoad {
    return OnAlarmHistoryLoad(
        this.metadata.currentPage,
        this.content,
        pageInfo,
        itemCountPerPage,
    )
}
