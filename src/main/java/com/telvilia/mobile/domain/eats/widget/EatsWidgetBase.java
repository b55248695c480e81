/*
 * Empty abstract base with no members beyond a no-argument constructor.
 */
package com.telvilia.mobile.domain.eats.widget;

public abstract class EatsWidgetBase {

    public EatsWidgetBase() {

    }
}
