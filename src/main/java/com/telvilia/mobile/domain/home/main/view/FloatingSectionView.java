/*
 * Marker view type for floating section pages; it adds nothing to MainSectionView.
 */
package com.telvilia.mobile.domain.home.main.view;

public interface FloatingSectionView extends MainSectionView {
}
