/*
 * Declares an empty class whose companion object has no members.
 */
package com.telvilia.mobile.domain.seller.kotlin.log

class ByPassLogUtil {
    companion object
}
