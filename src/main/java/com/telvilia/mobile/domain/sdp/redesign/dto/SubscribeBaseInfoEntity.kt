/*
 * Binds BaseEntity to SubscribeBaseInfoItemDTO as its item type and adds no members.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

class SubscribeBaseInfoEntity : BaseEntity<SubscribeBaseInfoItemDTO>()
