/*
 * Static entry point that builds a Disparity key for a region in code; a null region throws
 * NullPointerException.
 */
package com.telvilia.mobile.common.module.region;

import com.telvilia.mobile.i18n.region.RegionCode;

import dagger.internal.DaggerGenerated;

/**
 * Disparity 어노테이션을 만들기 위한 class입니다.
 */
@DaggerGenerated
public final class DisparityCreator {

  public static Disparity createDisparity(RegionCode region) {
    return new AutoAnnotation_DisparityCreator_createDisparity(region);
  }
}
