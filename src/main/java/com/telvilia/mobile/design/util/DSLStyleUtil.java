/*
 * Declares an empty utility class that has no members.
 */
package com.telvilia.mobile.design.util;

public class DSLStyleUtil {
}
