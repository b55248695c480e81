package com.telvilia.mobile.infra.amp.internal;

/**
 * Empty abstract base; it can only be subclassed, never instantiated.
 */
public abstract class AmpInternalBase {
}
