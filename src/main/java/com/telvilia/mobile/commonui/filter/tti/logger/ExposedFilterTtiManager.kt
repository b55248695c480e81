/*
 * Keeps one process-wide exposed-filter FilterTtiLogger. install builds it, replaces any earlier
 * logger and returns it, marking CREATE before INFLATED because INFLATED needs CREATE.
 */
package com.telvilia.mobile.commonui.filter.tti.logger

object ExposedFilterTtiManager {

    @JvmStatic
    var logger: FilterTtiLogger? = null
        private set

    @JvmStatic
    fun install(filterTtiLoggerFactory: FilterTtiLoggerFactory) = ExposedFilterTtiManager.apply {
        logger = filterTtiLoggerFactory.createExposedFilterTtiLogger().also { logger ->
            logger.markCreated()
            logger.markInflated()
        }
    }.logger!!
}
