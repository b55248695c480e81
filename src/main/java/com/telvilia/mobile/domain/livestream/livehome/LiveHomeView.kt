/*
 * Declares a marker interface extending MvpView with no members of its own.
 */
package com.telvilia.mobile.domain.livestream.livehome

import com.telvilia.mobile.foundation.mvp.MvpView

interface LiveHomeView : MvpView
