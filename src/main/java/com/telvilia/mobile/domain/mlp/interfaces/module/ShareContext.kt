/*
 * Holds the optional inputs for a share: target URL, request parameters, a default share link,
 * text and title, each defaulting to null.
 */
package com.telvilia.mobile.domain.mlp.interfaces.module

data class ShareContext(val url:String? = null,
                        val requestParams:Map<*, *>? = null,
                        val defaultShareLink:String? = null,
                        val text:String? = null,
                        val title:String? = null)
