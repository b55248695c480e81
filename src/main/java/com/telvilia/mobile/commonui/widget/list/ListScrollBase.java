/*
 * Empty abstract base class that declares no members for subclasses to inherit.
 */
package com.telvilia.mobile.commonui.widget.list;

public abstract class ListScrollBase {
}
