/*
 * Abstract class with no members that serves only as a shared supertype.
 */
package com.telvilia.mobile.domain.startup.splash.model.interactor.rx;

public abstract class IntroBaseMarker {
    // no content
}
