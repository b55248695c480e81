/*
 * Sealed link type whose Url variant carries optional styles and listener.
 */
package com.telvilia.mobile.paybox.ui.util

sealed class LinkAnnotation {
	class Url(
		val url: String,
		val styles: TextLinkStyles?,
		val listener: LinkInteractionListener?,
	) : LinkAnnotation()
}
