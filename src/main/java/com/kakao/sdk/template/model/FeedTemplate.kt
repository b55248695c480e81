package com.kakao.sdk.template.model

/**
 * The Kakao SDK's feed template (com.kakao.sdk is not served by any registry); it stands beside
 * DefaultTemplate because that sealed interface takes implementations from its own package only.
 */
data class FeedTemplate(
    val content: Content,
    val buttons: List<Button>? = null,
) : DefaultTemplate
