/*
 * Supplies the TimezoneBehavior used to check and convert ISO8601 timestamps.
 */
package com.telvilia.mobile.i18n.timezone

interface TimezoneBehaviorProvider {
    fun getTimezoneBehavior(): TimezoneBehavior
}
