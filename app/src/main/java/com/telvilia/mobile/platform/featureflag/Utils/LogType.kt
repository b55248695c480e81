/*
 * How a flag read is logged; client getters default to ON_QUERY, with MANUAL as the alternative.
 */
package com.telvilia.mobile.platform.featureflag.Utils

enum class LogType {
    ON_QUERY,
    MANUAL
}
