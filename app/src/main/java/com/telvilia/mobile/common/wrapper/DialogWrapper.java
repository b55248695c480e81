/*
 * Declares factory methods for common alert-style and progress dialogs, plus helpers that show a
 * DialogFragment through a FragmentManager. BaseDialogWrapper supplies both showFragmentDialog
 * methods, so concrete wrappers only have to build the dialogs.
 */
package com.telvilia.mobile.common.wrapper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * @FileName: com.telvilia.mobile.common.wrapper.DialogWrapper.java
 */
public interface DialogWrapper {

    /**
     * Of the dialog factories, only this one may return null, so callers must check the result
     * before showing it. Every button label and the listener may be null.
     */
    @Nullable
    Dialog createCommonDialog(Context context, @Nullable String title, @Nullable String body,
                              @Nullable String buttonPositive, @Nullable String buttonNegative, @Nullable String buttonNeutral,
                              @Nullable DialogInterface.OnClickListener listener);

    @NonNull
    Dialog createProgressDialogFrameless(@Nullable Context context, boolean dimAmount);

    @NonNull
    Dialog createProgressDialogFrameless(@Nullable Context context, boolean dimAmount, @ColorRes int progressColor);

    @NonNull
    Dialog createProgressDialogCoupang(@NonNull Activity context, @Nullable String message);

    void showFragmentDialog(@NonNull FragmentManager fragmentManager, @NonNull DialogFragment dialogFragment);

    void showFragmentDialog(@NonNull FragmentManager fragmentManager, @NonNull DialogFragment dialogFragment, @Nullable String tag);
}
