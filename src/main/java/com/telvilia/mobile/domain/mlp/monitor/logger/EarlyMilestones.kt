/*
 * Holds start and done timestamps for API and image loading, with their item lists.
 */
package com.telvilia.mobile.domain.mlp.monitor.logger

data class EarlyMilestones(
    val apiStart: Long,
    val apiDone: Long,
    val imageStart: Long,
    val imageDone: Long,
    private val apiList: List<*>,
    private val imageList: List<*>
)
