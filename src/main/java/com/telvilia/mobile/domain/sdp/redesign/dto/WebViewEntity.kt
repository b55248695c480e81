/*
 * Specializes BaseEntity with WebViewItemDTO as its type argument, adding no members.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

class WebViewEntity : BaseEntity<WebViewItemDTO>()
