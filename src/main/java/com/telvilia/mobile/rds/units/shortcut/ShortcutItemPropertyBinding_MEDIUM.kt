/*
 * Singleton binding for the medium style, keeping the default label color.
 */
package com.telvilia.mobile.rds.units.shortcut

object ShortcutItemPropertyBinding_MEDIUM : ShortcutItemPropertyBinding()
