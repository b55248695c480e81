/*
 * Empty abstract base class with no members or behavior of its own.
 */
package com.telvilia.mobile.domain.travel.legacy.map;

public abstract class MapBase {
}
