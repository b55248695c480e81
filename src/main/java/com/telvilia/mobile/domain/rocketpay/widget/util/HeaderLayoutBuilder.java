/*
 * Wraps a given content view in the header container layout and returns the new root, ready to be
 * used as a fragment's view.
 */
package com.telvilia.mobile.domain.rocketpay.widget.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.rocketpay.databinding.RocketpayFragmentHeaderContainerBinding;

public class HeaderLayoutBuilder {
    private HeaderLayoutBuilder() {

    }

    @NonNull
    public static View build(@NonNull View v, @NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Because attachToParent is false, the container only supplies layout params and the
        // caller attaches the returned root. v must have no parent yet, since addView throws
        // IllegalStateException for a view that already has one.
        RocketpayFragmentHeaderContainerBinding binding = RocketpayFragmentHeaderContainerBinding.inflate(inflater, container, false);
        binding.contentContainer.addView(v);
        return binding.getRoot();
    }
}
