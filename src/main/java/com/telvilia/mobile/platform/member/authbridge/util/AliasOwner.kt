/*
 * unwrapAlias gives an AliasOwner's alias, or returns any other object unchanged.
 */
package com.telvilia.mobile.platform.member.authbridge.util

interface AliasOwner {
    val alias: String

    companion object {
        fun Any.unwrapAlias(): Any = (this as? AliasOwner)?.alias ?: this
    }
}
