package com.telvilia.mobile.i18n.timezone

/**
 * Validates ISO 8601 timestamps and converts them; both methods accept null.
 */
interface TimezoneBehavior {

    /**
     * Checks the format of an ISO8601 timestamp.
     *
     * @param timestamp timestamp in ISO8601 format
     */
    fun checkIso8601TimestampFormat(timestamp: String?): Boolean

    /**
     * Converts an ISO8601 timestamp to milliseconds.
     */
    fun getTimeInMillsFromTimezoneTimestamp(timestamp: String?): Long

}
