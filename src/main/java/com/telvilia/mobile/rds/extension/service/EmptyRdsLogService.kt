package com.telvilia.mobile.rds.extension.service

/**
 * No-op RdsLogService: both calls ignore their arguments, as EmptyRdsLoggingService does for the
 * tracking slot.
 */
object EmptyRdsLogService : RdsLogService {
    override fun log(tag: String, message: String) {
    }

    override fun logException(tag: String, e: Exception) {
    }
}
