/*
 * Splash background colour and image name, both kept as plain strings.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.domain

data class SplashTheme(
    val backgroundColor: String,
    val imageName: String
)
