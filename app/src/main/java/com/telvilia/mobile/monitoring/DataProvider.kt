/*
 * Contract for supplying extra key-value data, or null when there is none.
 */
package com.telvilia.mobile.monitoring

interface DataProvider {
    fun provide(): Map<String, Any?>?
}
