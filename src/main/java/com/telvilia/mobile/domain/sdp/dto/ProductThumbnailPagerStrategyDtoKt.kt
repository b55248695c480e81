/*
 * Turns the nullable pager-strategy DTO into its typed value. It returns null rather than a
 * partial result whenever the receiver, duration, start or end is missing, or the trigger or
 * strategy text names no enum constant.
 */
package com.telvilia.mobile.domain.sdp.dto

@Suppress("ComplexMethod", "ReturnCount")
fun ProductThumbnailPagerStrategyDTO?.toPagerStrategyVO(): ProductThumbnailPagerStrategyVO? {
    if (this == null) {
        return null
    }

    if (
        duration == null ||
        position == null ||
        position.start == null ||
        position.end == null
    ) {
        return null
    }

    val start = position.start

    val end = position.end

    // Inside the lambda, trigger still means the DTO string, because the local val is not in scope
    // until it is initialised.
    val trigger = ProductThumbnailPagerStrategyVO.Trigger.values().find {
        it.name == trigger
    }

    if (trigger == null) {
        return null
    }

    // Matching is case-sensitive, so "loop" or an unknown name gives null.
    val strategy = ProductThumbnailPagerStrategyVO.Strategy.values().find {
        it.name == strategy
    }

    if (strategy == null) {
        return null
    }

    return ProductThumbnailPagerStrategyVO(
        duration = duration,
        position = ProductThumbnailPagerStrategyVO.Position(start, end),
        trigger = trigger,
        strategy = strategy
    )
}
