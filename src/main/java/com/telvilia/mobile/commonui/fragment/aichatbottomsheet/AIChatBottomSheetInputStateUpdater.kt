/*
 * Turns the chat query input and its layout on or off together. When disabled, the layout also
 * stops being focusable and is drawn at 30% opacity. Enabling restores focusability, the enabled
 * state and full opacity.
 */
package com.telvilia.mobile.commonui.fragment.aichatbottomsheet

class AIChatBottomSheetInputStateUpdater(
    private val fragment: AIChatBottomSheetFragment
) {
    operator fun invoke(enabled: Boolean) {
        fragment.apply {
            if (enabled) {
                viewBinding.userQueryInput.isEnabled = true
                viewBinding.userQueryInputLayout.isFocusable = true
                viewBinding.userQueryInputLayout.isEnabled = true
                viewBinding.userQueryInputLayout.alpha = 1f
            } else {
                viewBinding.userQueryInput.isEnabled = false
                viewBinding.userQueryInputLayout.isFocusable = false
                viewBinding.userQueryInputLayout.isEnabled = false
                viewBinding.userQueryInputLayout.alpha = 0.3f
            }
        }
    }
}
