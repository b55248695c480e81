/*
 * Region codes; findByName matches exact, case-sensitive names and yields null otherwise.
 */
package com.telvilia.mobile.i18n.region

enum class RegionCode {
    UNKNOWN, KR, TW, JP;

    companion object {
        fun findByName(name : String?) = RegionCode.values().firstOrNull { it.name == name }
    }
}
