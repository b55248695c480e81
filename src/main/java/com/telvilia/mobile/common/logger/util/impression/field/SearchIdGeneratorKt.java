/*
 * Declares an empty final class in this package with no members.
 */
package com.telvilia.mobile.common.logger.util.impression.field;

public final class SearchIdGeneratorKt {}
