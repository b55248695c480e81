/*
 * Empty final class marked as Dagger-generated, with no members or behaviour.
 */
package com.telvilia.mobile.common.module;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ABTestFeatureCreator {
}
