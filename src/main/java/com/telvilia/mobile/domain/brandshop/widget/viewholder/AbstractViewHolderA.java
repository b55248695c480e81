/*
 * Declares an empty abstract class with no fields, constructors or methods.
 */
package com.telvilia.mobile.domain.brandshop.widget.viewholder;

public abstract class AbstractViewHolderA {
}
