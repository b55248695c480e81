/*
 * Declares ProxyHelper as a public class with no fields or methods.
 */
package com.telvilia.mobile.domain.eng.common;

public class ProxyHelper {
}
