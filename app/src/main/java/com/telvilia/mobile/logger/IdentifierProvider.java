package com.telvilia.mobile.logger;

/**
 * Supplies one identifier (client id, device id, language, region, session id) each time it is
 * asked; implementations decide whether the value is cached.
 */
public interface IdentifierProvider {
    String provide();
}
