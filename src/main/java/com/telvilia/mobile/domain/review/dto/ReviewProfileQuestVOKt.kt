@file:JvmName("ReviewProfileQuestVOKt")

package com.telvilia.mobile.domain.review.dto

/**
 * 이번 물품평 작성으로 미션 완료건에 도달한 경우
 * - true: 미션 완료 시점
 * - false: 미션 완료 전이거나 이미 완료된 이후
 * */
fun ReviewProfileQuestVO.isQuestJustCompleted(): Boolean {
    // For example, 2 earlier reviews plus this one gives 3, which matches a target of 3.
    val prevReviewCount = (previousTodayReviewCount ?: 0) + 1
    val targetReviewCount = questCompleteReviewCount ?: return false
    // Equality means this is true only for the review that reaches the target.
    return prevReviewCount == targetReviewCount && (todayReviewCount ?: 0) >= targetReviewCount
}

/**
 * 이전 작성건(없으면 완료로 간주)과 오늘 작성건이 모두 미션 완료건 이상인 경우
 * */
fun ReviewProfileQuestVO.isQuestCompleted(): Boolean {
    val targetReviewCount = questCompleteReviewCount ?: 0
    return (previousTodayReviewCount ?: targetReviewCount) >= targetReviewCount &&
            (todayReviewCount ?: 0) >= targetReviewCount
}
