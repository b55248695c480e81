/*
 * An empty class with no fields or methods to configure.
 */
package com.telvilia.mobile.common.abtest.dto;

public class ABTestOverrideConfig {
}
