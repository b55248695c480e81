/*
 * Binds BaseEntity to BaseInfoItemDTO as the type of its entity.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

class BaseInfoEntity : BaseEntity<BaseInfoItemDTO>()
