/*
 * Value object that implements the Disparity annotation interface, so map keys can be built in
 * code at runtime. Disparity is a map key with unwrapValue set to false, so the whole annotation
 * object is the key. Equality between keys therefore depends on region alone.
 */
package com.telvilia.mobile.common.module.region;

import com.telvilia.mobile.i18n.region.RegionCode;

import java.io.Serializable;

final class AutoAnnotation_DisparityCreator_createDisparity implements Disparity, Serializable {
  private static final long serialVersionUID = 2108566788199308617L;

  private final RegionCode region;
  AutoAnnotation_DisparityCreator_createDisparity(RegionCode region) {
    // Rejecting a null region here lets equals, hashCode and toString use region without null
    // checks.
    if (region == null) {
      throw new NullPointerException("Null region");
    }
    this.region = region;
  }

  @Override
  public Class<? extends Disparity> annotationType() {
    return Disparity.class;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Disparity) {
      Disparity other = (Disparity) o;
      // Any Disparity with an equal region counts as equal, whatever its concrete class.
      return region.equals(other.region());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Equal regions give equal hashes, which keeps hashCode consistent with equals.
    return region.hashCode()
        ^ 0x5bcb530c;
  }

  @Override
  public RegionCode region() {
    return region;
  }

  @Override
  public String toString() {
    return "@" + "com.telvilia.mobile.common.module.region.Disparity"
        + "("
        + "region="
        + region
        + ')';
  }
}
