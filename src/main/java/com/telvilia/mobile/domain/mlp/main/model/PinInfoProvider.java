/*
 * Adds no members to ViewStateProvider, so getState returns null unless an implementor overrides
 * it.
 */
package com.telvilia.mobile.domain.mlp.main.model;

public interface PinInfoProvider extends ViewStateProvider {

}
