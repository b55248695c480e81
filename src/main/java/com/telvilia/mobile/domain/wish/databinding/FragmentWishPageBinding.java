/*
 * An empty ViewBinding implementation that declares no views or members of its own.
 */
package com.telvilia.mobile.domain.wish.databinding;

import androidx.viewbinding.ViewBinding;

public final class FragmentWishPageBinding implements ViewBinding {
}
