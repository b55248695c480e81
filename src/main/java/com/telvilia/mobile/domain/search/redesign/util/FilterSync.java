/*
 * Declares an empty class; it holds no state and defines no behavior.
 */
package com.telvilia.mobile.domain.search.redesign.util;

public class FilterSync {
}
