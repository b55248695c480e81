/*
 * Binds BaseEntity to SellerInfoItemDTO as its item type, adding no members.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

class SellerInfoEntity : BaseEntity<SellerInfoItemDTO>()
