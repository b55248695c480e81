/*
 * Checks how toLoginParam merges Intent extras with an optional LoginConfig. When a config is
 * given, its approach, sign-up flag and auto-logout win over the extras; without one, the extras
 * decide. The account type extra must match an enum name exactly, so lower-case corporate gives
 * null.
 */
package com.telvilia.mobile.platform.member.util

import android.content.Intent
import com.telvilia.mobile.platform.member.dto.AccountType
import com.telvilia.mobile.platform.member.dto.LoginApproach
import com.telvilia.mobile.platform.member.dto.LoginConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginParamUtilTest {

    private fun intent() = Intent()
        .putExtra("is_show_sign_up_scene", false)
        .putExtra("KEY_METHOD", "otp")
        .putExtra("account_type", "CORPORATE")
        .putExtra("to_home_single_top", true)

    @Test
    fun configOverridesTheIntentExtras() {
        val param = intent().toLoginParam(
            LoginConfig(approach = LoginApproach.EMAIL, showSignUpScene = true, isAutoLogout = true)
        )

        assertTrue(param.isShowSignUpScene)
        // LoginApproach.EMAIL becomes the lower-case method string email, in place of the otp
        // extra.
        assertEquals("email", param.loginMethod)
        assertTrue(param.isAutoLogout)
        // The config sets no account type, so CORPORATE comes from the extra.
        assertEquals(AccountType.CORPORATE, param.accountType)
        assertTrue(param.isClearTabBarStack && param.isClearTabBarStackOnSuccess)
    }

    @Test
    fun withoutConfigTheExtrasDecideAndAnUnknownAccountTypeIsNull() {
        // putExtra with the same key replaces the earlier CORPORATE value.
        val param = intent().putExtra("account_type", "corporate").toLoginParam(null)

        assertFalse(param.isShowSignUpScene)
        assertEquals("otp", param.loginMethod)
        assertFalse(param.isAutoLogout)
        assertNull(param.accountType)
    }
}
