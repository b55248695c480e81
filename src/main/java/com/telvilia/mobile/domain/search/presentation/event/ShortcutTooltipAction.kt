/*
 * Tooltip view state whose only case, ShortcutTooltipClear, is one shared instance.
 */
package com.telvilia.mobile.domain.search.presentation.event

import com.telvilia.mobile.foundation.arch.ViewState

internal sealed class ShortcutTooltipAction: ViewState {
    object  ShortcutTooltipClear: ShortcutTooltipAction()
}
