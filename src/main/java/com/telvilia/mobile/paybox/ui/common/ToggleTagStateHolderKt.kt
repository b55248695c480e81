/*
 * Keeps one ToggleTagStateHolder across recompositions, rebuilt only when dropdowns or carousel
 * change.
 */
package com.telvilia.mobile.paybox.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.telvilia.mobile.paybox.foundation.domain.model.Carousel
import com.telvilia.mobile.paybox.foundation.domain.model.Dropdown
import com.telvilia.mobile.paybox.foundation.domain.model.Tag

@Composable
fun rememberToggleTagStateHolder(
    tags: List<Tag>,
    dropdowns: List<Dropdown>,
    carousel: Carousel? = null,
): ToggleTagStateHolder {
    // tags is not a key, so a new tags list alone keeps the old visibleTags.
    return remember(dropdowns, carousel) {
        ToggleTagStateHolder(tags, dropdowns, carousel)
    }
}
