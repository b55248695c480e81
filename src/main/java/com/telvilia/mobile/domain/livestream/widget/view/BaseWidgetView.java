/*
 * An abstract base type with no members, so subclasses inherit only what Object provides.
 */
package com.telvilia.mobile.domain.livestream.widget.view;

public abstract class BaseWidgetView {
}
