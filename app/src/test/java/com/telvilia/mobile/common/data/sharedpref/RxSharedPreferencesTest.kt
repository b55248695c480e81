/*
 * Checks the preference wrapper's string stream on Robolectric's in-memory shared preferences.
 */
package com.telvilia.mobile.common.data.sharedpref

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class RxSharedPreferencesTest {
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("rx", Context.MODE_PRIVATE)

    @Test
    fun stringEmitsStoredValueAtOnceAndAgainOnlyWhenItsKeyChanges() {
        val rx = RxSharedPreferences.create(prefs)
        val seen = mutableListOf<String>()
        // Subscribing emits the stored value or the default at once; here it emits none, since
        // cart is unset.
        val subscription = rx.getString2("cart", "none").subscribe { seen.add(it) }

        rx.putString2("cart", "3")
        // A write to another key emits nothing, and the write of 4 after dispose is not seen, so
        // the list holds only the default and 3.
        rx.putString2("other", "x")
        ShadowLooper.idleMainLooper()
        subscription.dispose()
        rx.putString2("cart", "4")
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("none", "3"), seen)
    }
}
