/*
 * Gives a deferred lookup: the returned lambda calls findModuleContainer on this holder each time
 * it is invoked.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.module.di.HasScopedModuleContainer
import com.telvilia.mobile.common.module.di.findModuleContainer

public inline fun CartSectionHeaderInlinedInject2(holder: RecyclerView.ViewHolder): () -> HasScopedModuleContainer =
  { findModuleContainer(holder) }
