/*
 * Checks that a test MVP frame layout binds its presenter once it is attached to a window and
 * unbinds it once it is detached. While bound, the presenter hands back the very same view.
 */
package com.telvilia.mobile.foundation.mvp

import android.app.Activity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MvpDelegateTest {
    @Test
    fun layoutBindsItsPresenterWhileAttachedToTheWindow() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = TestMvpFrameLayout(activity, null)
        val presenter = view.getPresenter()

        assertFalse(presenter.isBound)
        // setContentView attaches the layout to the activity's window, which is what binds it, and
        // removing it from its parent afterwards detaches it.
        activity.setContentView(view)
        assertTrue(presenter.isBound)
        assertSame(view, presenter.view())

        (view.parent as android.view.ViewGroup).removeView(view)
        assertFalse(presenter.isBound)
    }
}
