/*
 * Base detector that remembers the owner given to onAttached and forgets it on onDetached,
 * whichever owner is passed there; visibility handling is left to subclasses.
 */
package com.telvilia.mobile.domain.livestream.widget.vision

abstract class ViewVisibleDetectorDelegate : ViewVisibleDetector {
    private var currentOwner: ViewVisibleOwner? = null

    override fun onDetached(viewOwner: ViewVisibleOwner) {
        currentOwner = null
    }

    override fun onAttached(viewOwner: ViewVisibleOwner) {
        currentOwner = viewOwner
    }

}
