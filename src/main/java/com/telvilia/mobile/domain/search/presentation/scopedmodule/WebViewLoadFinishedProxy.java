/*
 * ScopedModule proxy contract taking an int totalSize when web view loading finishes.
 */
package com.telvilia.mobile.domain.search.presentation.scopedmodule;

import com.telvilia.mobile.common.module.di.ScopedModule;

public interface WebViewLoadFinishedProxy extends ScopedModule.Proxy {
  void onWebViewLoadFinished(int totalSize);
}
