package com.kakao.sdk.template.model

/**
 * The Kakao SDK's commerce template (com.kakao.sdk is not served by any registry); it stands
 * beside DefaultTemplate because that sealed interface takes implementations from its own package
 * only.
 */
data class CommerceTemplate(
    val content: Content,
    val commerce: Commerce,
    val buttons: List<Button>? = null,
) : DefaultTemplate
