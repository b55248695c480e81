package com.google.android.material.snackbar

import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.rds.units.SnackBar

/**
 * The transient bottom bar of the RDS snack bars: a [BaseTransientBottomBar] that carries an
 * optional id and its [location], so that [SingleSnackbarManager] keeps one bar per id shown.
 */
abstract class RdsBaseTransientBottomBar<B : RdsBaseTransientBottomBar<B>>(
    parent: ViewGroup,
    content: View,
    contentViewCallback: ContentViewCallback,
    val id: Int?
) : BaseTransientBottomBar<B>(parent, content, contentViewCallback) {

    var location: SnackBar.Location = SnackBar.Location.BOTTOM

    override fun show() {
        // A bar with an id becomes the current one for its id; one without an id is not tracked.
        if (id != null) {
            SingleSnackbarManager.getInstance().setCurrentSnackbar(this)
        }
        super.show()
    }
}
