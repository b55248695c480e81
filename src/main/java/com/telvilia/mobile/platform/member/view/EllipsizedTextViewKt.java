/*
 * Empty final class with no fields or methods, so it offers nothing to call.
 */
package com.telvilia.mobile.platform.member.view;

public final class EllipsizedTextViewKt {
}
