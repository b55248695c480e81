/*
 * Empty marker interface; implementing it adds no methods.
 */
package com.telvilia.mobile.implicitlogging.util;

public interface DTO {
}
