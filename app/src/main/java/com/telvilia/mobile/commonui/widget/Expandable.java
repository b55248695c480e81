/*
 * Two-method contract: canBeExpanded reports whether expansion applies, and expand carries it out.
 */
package com.telvilia.mobile.commonui.widget;

public interface Expandable {
    boolean canBeExpanded();

    void expand();
}
