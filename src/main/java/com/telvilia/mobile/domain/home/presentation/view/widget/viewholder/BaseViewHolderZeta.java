/*
 * Declares an empty abstract class carrying no members or logic.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.viewholder;

public abstract class BaseViewHolderZeta {
}
