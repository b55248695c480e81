/*
 * Binds BaseEntity to SubscribeItemDTO and adds no members of its own.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

class SubscribeInfoEntity : BaseEntity<SubscribeItemDTO>() { }
