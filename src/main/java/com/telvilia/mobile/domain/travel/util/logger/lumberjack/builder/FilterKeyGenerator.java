/*
 * Declares an empty class with no fields or methods.
 */
package com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder;

public class FilterKeyGenerator {}
