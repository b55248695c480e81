/*
 * Declares an empty abstract class that has no fields or methods.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.banner.viewholderfactory;

public abstract class AbstractBannerHolderD { }
