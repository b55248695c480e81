/*
 * Declares nothing; the class body is empty.
 */
package com.telvilia.mobile.common.util.genai;

public final class DefaultGenerativeModelProviderKt {
}
