/*
 * Names the native layouts RollingImagePagerAdapter can build for an entity.
 */
package com.telvilia.mobile.domain.home.main.widget.rolling;

public enum  RollingImageViewType {
    DEFAULT, ROLLING_LARGE_PANORAMA
}
