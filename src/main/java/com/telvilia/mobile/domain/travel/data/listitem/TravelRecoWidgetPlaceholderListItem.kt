/*
 * Travel list item that carries only an optional link string, which is null by default.
 */
package com.telvilia.mobile.domain.travel.data.listitem

data class TravelRecoWidgetPlaceholderListItem(val link: String? = null) : TravelListItemWrapper
