/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.telvilia.mobile.domain.travel.tlp.adapter;

public abstract class CompositeTypeMarker {
}
