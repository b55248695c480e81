/*
 * Declares an empty abstract class; subclasses inherit no behavior.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder;

public abstract class AbstractPlpViewHolder {
}
