/*
 * Hook that Initializer calls once with the shared context during initialization.
 */
package com.telvilia.mobile.infra.amp

interface Registrar {
    fun register(context: Context)
}
