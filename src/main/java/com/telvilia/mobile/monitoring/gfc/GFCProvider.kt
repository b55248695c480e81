/*
 * Contract for registering boolean flags by key and querying them.
 */
package com.telvilia.mobile.monitoring.gfc

interface GFCProvider {
    fun add(vararg p: Pair<String, Boolean>)

    fun isEnable(key: String): Boolean
}
