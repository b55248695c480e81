/*
 * BaseEntity typed with plain BaseItemDTO, adding no fields or methods of its own.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

class PlaceHolderEntity: BaseEntity<BaseItemDTO>()
