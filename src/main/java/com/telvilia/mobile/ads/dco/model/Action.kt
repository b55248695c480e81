/*
 * An action: a required DcoActionType, optional data and an optional string-keyed moreLink map.
 */
package com.telvilia.mobile.ads.dco.model

data class Action(
    val type: DcoActionType,
    val data: String?,
    val moreLink: Map<String, String>?
)
