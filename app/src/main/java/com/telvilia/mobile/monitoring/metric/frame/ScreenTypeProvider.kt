/*
 * Declares a source for a nullable screen type string and its reset.
 */
package com.telvilia.mobile.monitoring.metric.frame

interface ScreenTypeProvider {
    fun getScreenType(): String?
    fun resetScreenType()
}
