/*
 * Abstract type with no members and no behaviour of its own.
 */
package com.telvilia.mobile.domain.category.widget.categoryNavigationBar;

public abstract class NavigationBarBase {
}
