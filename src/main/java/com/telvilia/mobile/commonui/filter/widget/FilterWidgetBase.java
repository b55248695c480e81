/*
 * Empty abstract base type that declares no members, state or behavior.
 */
package com.telvilia.mobile.commonui.filter.widget;

abstract public class FilterWidgetBase {
}
