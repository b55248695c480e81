/*
 * Empty class with no fields or methods.
 */
package com.telvilia.mobile.domain.vfp.common.module;

@SuppressWarnings("unused")
public class VfpModule {
}
