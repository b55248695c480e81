/*
 * An empty final class with no members, which the final modifier keeps from being subclassed.
 */
package com.telvilia.mobile.logger;

public final class Lumberjack {
}
