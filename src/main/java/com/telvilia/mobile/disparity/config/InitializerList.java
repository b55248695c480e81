/*
 * A named subtype of InitializerProvider that gives the region map entries a binding type of their
 * own.
 */
package com.telvilia.mobile.disparity.config;

import com.telvilia.mobile.startup.InitializerProvider;

public interface InitializerList extends InitializerProvider {
}
