/*
 * Abstract base type with no members of its own.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.viewtype;

public abstract class ViewTypeBase {
}
