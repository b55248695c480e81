/*
 * Checks under Robolectric that the application class from the manifest is the one running, and
 * that the splash activity reaches RESUMED with its intro_root view inflated.
 */
package com.telvilia.mobile

import androidx.lifecycle.Lifecycle

import com.telvilia.mobile.domain.startup.splash.view.SplashActivity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun applicationFromManifestStartsTheLauncherShowingItsLayout() {
        assertTrue(RuntimeEnvironment.getApplication() is CoupangAPP)

        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
        // A non-null intro_root shows that the activity's layout was set, not just that the
        // activity resumed.
        assertNotNull(activity.findViewById(R.id.intro_root))
    }
}
