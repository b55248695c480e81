/*
 * Dismisses the chat bottom sheet fragment when invoked, ignoring the Unit argument.
 */
package com.telvilia.mobile.commonui.fragment.aichatbottomsheet

class AIChatBottomSheetDismisser(private val fragment: AIChatBottomSheetFragment) {
    operator fun invoke(unit: Unit) {
        fragment.dismiss()
    }
}
