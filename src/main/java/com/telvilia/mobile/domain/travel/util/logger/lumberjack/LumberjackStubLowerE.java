/*
 * Declares an empty abstract class that cannot itself be instantiated.
 */
package com.telvilia.mobile.domain.travel.util.logger.lumberjack;

public abstract class LumberjackStubLowerE {
}
