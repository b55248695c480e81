/*
 * Inflates the sign-in binding from the application context. It checks that the root is the
 * content layout and that the clear-email button field is the same object as the view found by
 * that id in the inflated tree.
 */
package com.telvilia.mobile.platform.member.databinding

import android.view.LayoutInflater
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ActivitySuperMemberSignInBindingTest {

    @Test
    fun signInLayoutHoldsEveryViewTheBindingLooksUp() {
        val binding = ActivitySuperMemberSignInBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()))

        assertSame(binding.root, binding.contentLayout)
        assertSame(binding.clearEmailButton, binding.root.findViewById(com.telvilia.mobile.platform.member.R.id.clear_email_button))
    }
}
