/*
 * Gives access to a shared LocaleBehavior.
 */
package com.telvilia.mobile.i18n.locale

interface LocaleBehaviorProvider {
    val localeBehavior: LocaleBehavior
}
