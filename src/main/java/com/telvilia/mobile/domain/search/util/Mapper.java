/*
 * Single-method contract that converts a Source value into a Target value, so a lambda can
 * implement it.
 */
package com.telvilia.mobile.domain.search.util;

public interface Mapper<Source, Target> {

    Target map(Source from);
}
