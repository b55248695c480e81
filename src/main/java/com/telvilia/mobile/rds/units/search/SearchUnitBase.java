/*
 * Declares an empty abstract base class with no members or behaviour.
 */
package com.telvilia.mobile.rds.units.search;

public abstract class SearchUnitBase {
}
