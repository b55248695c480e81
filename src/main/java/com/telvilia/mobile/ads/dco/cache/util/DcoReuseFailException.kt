/*
 * Exception with no message or cause; only its type reports the failure.
 */
package com.telvilia.mobile.ads.dco.cache.util

class DcoReuseFailException : Exception()
