/*
 * Groups serializable template types into one sealed family with an empty companion.
 */
package com.kakao.sdk.template.model

import kotlinx.serialization.Serializable

@Serializable
sealed interface DefaultTemplate {
    public companion object {
    }
}
