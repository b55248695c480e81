/*
 * Empty abstract base type that declares no fields or methods.
 */
package com.telvilia.mobile.domain.home.presentation.view.handler;

public abstract class HomeViewHandler {
}
