/*
 * Final class that implements ViewBinding and leaves its body empty.
 */
package com.telvilia.mobile.domain.home.databinding;

import androidx.viewbinding.ViewBinding;

public final class UserGuideItemBinding implements ViewBinding {
}
