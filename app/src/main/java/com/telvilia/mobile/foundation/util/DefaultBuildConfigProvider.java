/*
 * A fallback provider that always reports a non-debug build.
 */
package com.telvilia.mobile.foundation.util;

public final class DefaultBuildConfigProvider implements BuildConfigProvider.IBuildConfigProvider {
  DefaultBuildConfigProvider() {

  }

  @Override
  public boolean debug() {
    return false;
  }

}
