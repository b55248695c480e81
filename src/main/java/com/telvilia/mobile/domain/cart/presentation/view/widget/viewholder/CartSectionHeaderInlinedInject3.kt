/*
 * Wraps findModuleContainer(holder) in a lambda, so the container lookup happens only when the
 * lambda is called.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.module.di.HasScopedModuleContainer
import com.telvilia.mobile.common.module.di.findModuleContainer

public inline fun CartSectionHeaderInlinedInject3(holder: RecyclerView.ViewHolder): () -> HasScopedModuleContainer =
  { findModuleContainer(holder) }
