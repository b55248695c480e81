/*
 * Final class with no members; it offers nothing callable.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.button;

public final class TextButtonComponentKt {
}
