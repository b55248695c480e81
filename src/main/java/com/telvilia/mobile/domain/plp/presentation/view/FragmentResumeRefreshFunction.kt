/*
 * Zero-argument callback that hides the fragment's cart tooltip each time it is invoked.
 */
package com.telvilia.mobile.domain.plp.presentation.view

internal class FragmentResumeRefreshFunction(
    private val fragment: ProductListFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.hideCartTooltip()
    }
}
