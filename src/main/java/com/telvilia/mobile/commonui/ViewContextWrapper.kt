/*
 * Wraps a view's context while keeping a reference to the view itself.
 */
package com.telvilia.mobile.commonui

import android.content.ContextWrapper
import android.view.View

class ViewContextWrapper(val view: View) : ContextWrapper(view.context)
