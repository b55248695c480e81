/*
 * Checks under Robolectric that Alvotia.init fills SdkRegistry's container with SdkComponents. It
 * also checks that setting and then clearing the account id shows in the location service's cached
 * value.
 */
package com.alvotia

import com.alvotia.internal.SdkComponents
import com.alvotia.internal.SdkRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AlvotiaTest {
    @Test
    fun initBuildsTheContainerAndTheAccountIdIsSetThenCleared() {
        val application = RuntimeEnvironment.getApplication()

        Alvotia.init(application)
        assertTrue(SdkRegistry.container.get() is SdkComponents)

        Alvotia.setAccountId("member-1")
        // Reads the id back through the location service's cached value reference; clearAccountId
        // below must leave that reference null.
        assertEquals("member-1", SdkRegistry.getLocationService().cachedValueProvider.valueRef.get())

        Alvotia.clearAccountId()
        assertNull(SdkRegistry.getLocationService().cachedValueProvider.valueRef.get())
    }
}
