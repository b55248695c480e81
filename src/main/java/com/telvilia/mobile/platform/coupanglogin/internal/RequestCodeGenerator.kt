/*
 * Declares a class with no members besides an empty companion object.
 */
package com.telvilia.mobile.platform.coupanglogin.internal

class RequestCodeGenerator {
    companion object
}
