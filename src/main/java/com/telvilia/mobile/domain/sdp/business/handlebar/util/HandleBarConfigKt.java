/*
 * Declares a final class whose body is empty, holding no fields or methods.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.util;

public final class HandleBarConfigKt {
}
