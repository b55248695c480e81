/*
 * Pairs a nullable url with optional params; Java serialization of an instance needs each params
 * value to be Serializable.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.foundation.dto.DTO

import java.io.Serializable

data class EventInfo(
        val url: String?,
        val params: Map<String, Any>? = null) : DTO, Serializable
