/*
 * Function object that always returns the fragment it was constructed with.
 */
package com.telvilia.mobile.commonui.fragment.aichatbottomsheet

import androidx.fragment.app.Fragment

class AIChatBottomSheetHostProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
