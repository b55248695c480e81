/*
 * Declares an empty abstract base class with no members.
 */
package com.telvilia.mobile.commonui.filter.widget.drawer.holder;

abstract public class FilterViewHolderBase {
}
