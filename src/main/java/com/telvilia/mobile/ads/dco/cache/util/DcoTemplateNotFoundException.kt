/*
 * Message embeds the id, so id abc gives {templateId:abc}.
 */
package com.telvilia.mobile.ads.dco.cache.util

class DcoTemplateNotFoundException(private val templateId: String) : Exception("{templateId:$templateId}")
