/*
 * Declares an empty final class implementing the ViewBinding interface.
 */
package com.telvilia.mobile.domain.review.databinding;

import androidx.viewbinding.ViewBinding;

public final class FragmentReviewFilterBinding implements ViewBinding {

}
