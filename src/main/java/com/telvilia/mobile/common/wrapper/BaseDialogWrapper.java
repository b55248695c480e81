/*
 * Implements fragment-dialog display for DialogWrapper on top of one FragmentManager transaction,
 * and leaves dialog creation to subclasses.
 */
package com.telvilia.mobile.common.wrapper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public abstract class BaseDialogWrapper implements DialogWrapper {
    @Override
    public void showFragmentDialog(FragmentManager manager, DialogFragment newFragment) {
        showFragmentDialog(manager, newFragment, null);
    }

    @Override
    public void showFragmentDialog(FragmentManager manager, DialogFragment newFragment, String tag) {
        FragmentTransaction transaction = manager.beginTransaction();

        // Remove previous dialog
        Fragment prev = manager.findFragmentByTag(tag);
        if (prev != null) {
            transaction.remove(prev);
        }
        // Adding the transaction to the back stack lets Back undo it as a whole, which restores
        // any removed dialog.
        transaction.addToBackStack(null);

        // show adds the fragment and commits the transaction itself, so the transaction must not
        // also be committed here.
        newFragment.show(transaction, tag);
    }
}
