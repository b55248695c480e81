/*
 * Empty marker interface with no members; implementers carry only this type tag.
 */
package com.telvilia.mobile.common.util;

public interface FontScaledActivity {
}
