/*
 * Declares one callback that receives a view together with a view group.
 */
package com.telvilia.mobile.medusa.api.action;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public interface IAction {
    void apply(@NonNull View view, @NonNull ViewGroup viewGroup);
}
