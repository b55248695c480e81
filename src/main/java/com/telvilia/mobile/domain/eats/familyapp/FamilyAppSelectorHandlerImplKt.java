/*
 * Declares an empty final class with no fields or methods.
 */
package com.telvilia.mobile.domain.eats.familyapp;

public final class FamilyAppSelectorHandlerImplKt {
}
