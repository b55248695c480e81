/*
 * An abstract class with no members, so it adds no state or behavior.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget;

public abstract class TabContentViewBase {
}
