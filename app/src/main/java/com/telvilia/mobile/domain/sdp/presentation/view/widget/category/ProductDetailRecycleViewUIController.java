/*
 * Contract for a UI controller, of the scoped module's controller type, whose only operation turns
 * nested scrolling on or off.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.category;

import com.telvilia.mobile.common.module.di.ScopedModule;

public interface ProductDetailRecycleViewUIController extends ScopedModule.UIController {
	void setNestedScrollingEnabled(final boolean enabled);
}
