/*
 * Lists the build variants; each prints as its lowercase name, such as "rc".
 */
package com.telvilia.mobile.monitoring.crash

enum class BuildType {
    PROD,
    DEV,
    RC;

    override fun toString(): String {
        return name.lowercase()
    }
}
