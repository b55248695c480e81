/*
 * Shows a DialogFragment through the host fragment's fragment manager, tagging the dialog with the
 * host's simple class name. Both public methods share one guard, which does nothing for null
 * arguments, a missing fragment manager or activity, a finishing activity or a fragment that isn't
 * added. The transaction allows state loss, and any exception is logged and swallowed.
 */
package com.telvilia.mobile.domain.travel.util;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;

public class TravelDialogFragmentUtil {

    public static void showDialog(Fragment fragment, DialogFragment dialog) {
        showDialogInternal(fragment, dialog, false);
    }

    private static void showDialogInternal(Fragment fragment, DialogFragment dialog, boolean isImmediate) {
        if(fragment == null || dialog == null) {
            return;
        }

        try {
            if (fragment.getFragmentManager() == null || fragment.getActivity() == null ||
                    fragment.getActivity().isFinishing() || !fragment.isAdded()) {
                return;
            }

            if (isImmediate) {
                // commitNowAllowingStateLoss runs the transaction at once, so the dialog is
                // attached when showDialogNow returns; the other path only schedules it.
                fragment.getFragmentManager()
                        .beginTransaction()
                        .add(dialog, fragment.getClass().getSimpleName())
                        .commitNowAllowingStateLoss();
            } else {
                fragment.getFragmentManager()
                        .beginTransaction()
                        .add(dialog, fragment.getClass().getSimpleName())
                        .commitAllowingStateLoss();
            }
        } catch (Exception e) {
            new InternalLogImpl().log(TravelDialogFragmentUtil.class, e);
        }
    }

    public static void showDialogNow(Fragment fragment, DialogFragment dialog) {
        showDialogInternal(fragment, dialog, true);
    }
}
