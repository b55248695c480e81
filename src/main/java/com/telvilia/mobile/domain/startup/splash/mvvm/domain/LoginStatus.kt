/*
 * Login state that VerifyAndSyncLoginStatusUseCaseImpl checks to choose logout or cleanup.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.domain

data class LoginStatus(
    val loggedIn: Boolean,
    val autoLoginEnable: Boolean,
    val memberSrl: String?
)
