/*
 * Empty class with no members; it declares nothing to provide.
 */
package com.telvilia.mobile.domain.mycoupang.common.module;

public class MyCoupangModule {
}
