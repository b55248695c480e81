/*
 * Names the actions that a related attribute entry can request.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

enum class AttributeRelatedAction { DISABLE, UPDATE_DESCRIPTION }
