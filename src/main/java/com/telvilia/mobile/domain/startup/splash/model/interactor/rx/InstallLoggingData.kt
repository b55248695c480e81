/*
 * Pairs an install referrer string with a first-install time string.
 */
package com.telvilia.mobile.domain.startup.splash.model.interactor.rx

data class InstallLoggingData(val referrer: String, val firstInstallTime: String)
