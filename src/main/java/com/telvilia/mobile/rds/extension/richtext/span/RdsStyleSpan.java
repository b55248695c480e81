/*
 * Final class with no members, holding neither state nor behavior.
 */
package com.telvilia.mobile.rds.extension.richtext.span;

public final class RdsStyleSpan {
}
