/*
 * Declares an empty public class with no fields or methods.
 */
package com.telvilia.mobile.domain.vfp.common;

public class VfpABTest {
}
