/*
 * A Runnable base for retries that carries an optional, reassignable InitStep.
 */
package com.telvilia.mobile.domain.livestream.liveim.iml

import com.telvilia.mobile.domain.livestream.liveim.initializer.InitStep

internal abstract class RetryRunnable(var step: InitStep? = null) : Runnable
