/*
 * Empty abstract base type for grid items; it declares no members.
 */
package com.telvilia.mobile.commonui.widget.list.grid;

abstract public class GridItemBase {
}
