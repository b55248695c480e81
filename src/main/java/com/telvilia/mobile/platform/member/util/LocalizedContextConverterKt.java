/*
 * Declares an empty final class that has no fields or methods.
 */
package com.telvilia.mobile.platform.member.util;

public final class LocalizedContextConverterKt {

}
