/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut;

public abstract class ShortcutBarBase {
}
