/*
 * Checked exception type with no fields, messages or constructors of its own.
 */
package com.telvilia.mobile.domain.advertising.offsite;

public final class AdTokenRequestEmptyMemberSrlException extends Exception {
}
