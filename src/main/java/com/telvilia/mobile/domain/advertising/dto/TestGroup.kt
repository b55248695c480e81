/*
 * Holds a nullable key paired with a nullable list of untyped quality details.
 */
package com.telvilia.mobile.domain.advertising.dto

data class TestGroup(val key: String?, val qualityDetails: ArrayList<Any>?)
