/*
 * Declares an empty final class with no members or behaviour.
 */
package com.telvilia.mobile.commonui.widget.tooltip;

public final class ExpandableTooltipViewKt {
}
