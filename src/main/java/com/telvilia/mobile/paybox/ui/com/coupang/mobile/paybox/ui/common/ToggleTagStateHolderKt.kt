/*
 * Compose helpers that keep one ToggleTagStateHolder across recompositions and build a new one
 * only when their remember keys change.
 */
@file:JvmName("ToggleTagStateHolderKt")

package com.telvilia.mobile.paybox.ui.com.coupang.mobile.paybox.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.telvilia.mobile.paybox.foundation.domain.model.Carousel
import com.telvilia.mobile.paybox.foundation.domain.model.Dropdown
import com.telvilia.mobile.paybox.foundation.domain.model.Tag

@Composable
fun rememberToggleTagStateHolder(tags: List<Tag>, dropdowns: List<Dropdown>): ToggleTagStateHolder {
    // The key is dropdowns alone, so a new dropdowns list makes a new holder, while a changed tags
    // list alone reuses the old holder.
    return remember(dropdowns) {
        ToggleTagStateHolder(tags, dropdowns)
    }
}

@Composable
fun rememberToggleTagStateHolder(
    tags: List<Tag>,
    dropdowns: List<Dropdown>,
    carousel: Carousel?
): ToggleTagStateHolder {
    return remember(dropdowns, carousel) {
        ToggleTagStateHolder(tags, dropdowns, carousel)
    }
}
