package com.telvilia.mobile.common.module.region;

import com.telvilia.mobile.i18n.region.RegionCode;

import dagger.MapKey;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 클래스에 이 어노테이션을 붙이고 disparityComponent[Map<ClassKey, Class>]로 Mapping된
 * 해당 클래스를 사용하고 하는 처리를 수행 합니다.
 */
@Retention(RetentionPolicy.RUNTIME)
@MapKey(unwrapValue =  false)
public @interface Disparity {

  /**
   * With unwrapValue false, the whole annotation is the map key, not the bare region.
   */
  RegionCode region() default RegionCode.UNKNOWN;

}
