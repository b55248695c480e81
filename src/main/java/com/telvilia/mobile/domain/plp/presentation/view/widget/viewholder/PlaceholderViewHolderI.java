/*
 * Empty abstract class with no fields or methods; it only declares a type.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder;

public abstract class PlaceholderViewHolderI {
}
