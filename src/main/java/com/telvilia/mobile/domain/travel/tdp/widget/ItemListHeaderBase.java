/*
 * Declares an empty abstract class with no fields, constructors or methods.
 */
package com.telvilia.mobile.domain.travel.tdp.widget;

public abstract class ItemListHeaderBase {
}
