/*
 * Ties BaseEntity to NavigationItemDTO as its item type.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

class NavigationBarEntity : BaseEntity<NavigationItemDTO>()
