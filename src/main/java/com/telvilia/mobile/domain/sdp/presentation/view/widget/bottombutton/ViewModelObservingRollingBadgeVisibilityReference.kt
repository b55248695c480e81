/*
 * Passes each Boolean it receives straight to showOrHideRollingBadgeHeader on the held
 * BottomButtonView.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.bottombutton

internal class ViewModelObservingRollingBadgeVisibilityReference(
    private val view: BottomButtonView
) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        view.showOrHideRollingBadgeHeader(show)
    }
}
