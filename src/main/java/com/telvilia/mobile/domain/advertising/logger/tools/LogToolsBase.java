/*
 * Empty abstract base type with no members or behavior of its own.
 */
package com.telvilia.mobile.domain.advertising.logger.tools;

public abstract class LogToolsBase {
}
