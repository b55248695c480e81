/*
 * Declares an empty abstract base type for tooltips, with no members.
 */
package com.telvilia.mobile.design.tooltip;

public abstract class ToolTipBase {
}
