/*
 * Declares an empty singleton object with no members or state.
 */
package com.telvilia.mobile.domain.checkout.util

object LiveDataSingleton
