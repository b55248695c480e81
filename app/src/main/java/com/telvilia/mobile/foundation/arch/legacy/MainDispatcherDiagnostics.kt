/*
 * Holds details about a main dispatcher lookup: an exception, if there was one, plus descriptive
 * strings.
 */
package com.telvilia.mobile.foundation.arch.legacy

internal data class MainDispatcherDiagnostics(
    val exception: Throwable?,
    val factoryInfo: String,
    val coroutinesVersion: String,
    val classLoaderInfo: String,
    val splitSourceDirs: String,
    val serviceLoaderContext: String
)
