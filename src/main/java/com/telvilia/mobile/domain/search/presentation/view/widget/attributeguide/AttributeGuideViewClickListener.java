/*
 * Adds no members; it only gives AttributeGuideHeaderView.Callback its own listener type.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.attributeguide;

public interface AttributeGuideViewClickListener extends AttributeGuideHeaderView.Callback {
}
