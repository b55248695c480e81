/*
 * Marker type with no members, returned as a dynamic list entity's key.
 */
package com.telvilia.mobile.common.dto;

public interface DynamicCommonListKey {
}
