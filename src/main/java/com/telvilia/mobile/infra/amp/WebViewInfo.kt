/*
 * Immutable value holding a web view's load state. Every string except userAgent may be null.
 */
package com.telvilia.mobile.infra.amp

data class WebViewInfo(val url: String?, val progress: Int, val title: String?, val originalUrl: String?, val userAgent: String)
