/*
 * Declares an empty class with no fields or methods.
 */
package com.telvilia.mobile.common.abtest;

public class ABTestOverrideConfig {
}
