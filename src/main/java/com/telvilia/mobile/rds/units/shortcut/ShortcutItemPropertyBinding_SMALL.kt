/*
 * Singleton binding for the small style, keeping the default label color.
 */
package com.telvilia.mobile.rds.units.shortcut

object ShortcutItemPropertyBinding_SMALL : ShortcutItemPropertyBinding()
