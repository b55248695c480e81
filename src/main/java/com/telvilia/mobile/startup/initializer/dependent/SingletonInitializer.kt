package com.telvilia.mobile.startup.initializer.dependent

import androidx.startup.Initializer

/**
 * Any of the app's start-up initializers (each runs once per process): the element type of the
 * lists that dependencies() returns.
 */
typealias SingletonInitializer = Initializer<*>
