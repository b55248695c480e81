/*
 * Error type for splash nudge requests, with one message-carrying case.
 */
package com.telvilia.mobile.domain.home.data.datasource

sealed class SplashNudgeError : Exception() {
  data class Failed(override val message: String) : SplashNudgeError()
}
