/*
 * Tree node for a view: its type, Property, an optional logging map, optional child DcoItems and
 * an optional product flag.
 */
package com.telvilia.mobile.ads.dco.model

data class DcoItem(
    val type: DcoViewType,
    val property: Property,
    val logging: HashMap<String, Any>?,
    val items: ArrayList<DcoItem>?,
    val product: Boolean?
)
