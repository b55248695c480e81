/*
 * Declares an abstract class with no members, so a subclass inherits nothing beyond Object.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder;

public abstract class LegoBinderBase {
}
