/*
 * An empty abstract base with no members; subclasses inherit nothing from it.
 */
package com.telvilia.mobile.common.logger.facade;

public abstract class LogFacadeBase {

}
