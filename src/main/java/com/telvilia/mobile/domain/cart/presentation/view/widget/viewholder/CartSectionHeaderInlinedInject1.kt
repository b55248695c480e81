/*
 * Returns a lambda that looks up the module container for the given view holder each time it runs,
 * not when the lambda is created.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.module.di.HasScopedModuleContainer
import com.telvilia.mobile.common.module.di.findModuleContainer

public inline fun CartSectionHeaderInlinedInject1(holder: RecyclerView.ViewHolder): () -> HasScopedModuleContainer =
  { findModuleContainer(holder) }
