/*
 * Declares an empty final class with no fields or methods.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector;

public final class BaseTabSelectorKt {
}
