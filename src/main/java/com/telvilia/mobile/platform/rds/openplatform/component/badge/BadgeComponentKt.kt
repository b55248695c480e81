/*
 * Rebuilds a badge component's styles from its current ones through the block, returning early on
 * null state.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.badge

import com.telvilia.mobile.platform.rds.openplatform.component.foundation.Component

fun Component.styleBadge(block: BadgeStyleBuilder.() -> Unit) {
    val state = this.state as BadgeState? ?: return
    this.state = state.copyWithStyles(BadgeStyleBuilderUtil.build(state.styles, block))
}
