/*
 * Fires the delegate's pending actions through MultiActionListener on every click of the view.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.foundation

import android.view.View

internal class MultiActionClickListener(delegate: ComponentDelegate<*>) :
  MultiActionListener(delegate), View.OnClickListener {
  override fun onClick(view: View?) {
    dispatchActions()
  }
}
