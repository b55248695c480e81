/*
 * Empty final class declaring no members in the viewholder package.
 */
package com.telvilia.mobile.domain.sdp.business.commonlistpopup.presentation.view.widget.viewholder;

public final class CommonListPopupCouponListFactoryKt {}
