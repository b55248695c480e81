/*
 * Abstract base that meets IDelegator's context requirement through its constructor, leaving
 * view-holder creation and binding to subclasses.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.template

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.annotation.checkout.AutoCheckoutDelegate
import com.telvilia.mobile.domain.checkout.dto.Data

@AutoCheckoutDelegate
abstract class Delegator<VIEW_HOLDER: RecyclerView.ViewHolder, DATA: Data>(
    override val context: Context
): IDelegator<VIEW_HOLDER, DATA> {

}
