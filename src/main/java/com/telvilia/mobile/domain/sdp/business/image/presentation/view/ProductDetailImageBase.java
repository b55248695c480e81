/*
 * Abstract class with no members, so it adds no state or behaviour.
 */
package com.telvilia.mobile.domain.sdp.business.image.presentation.view;

public abstract class ProductDetailImageBase { }
