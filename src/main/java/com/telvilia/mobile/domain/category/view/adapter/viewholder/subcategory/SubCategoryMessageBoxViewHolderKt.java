/*
 * Re-constrains a MessageBox's start icon and content. layoutMessageBox posts the change on the
 * view with an 80 ms delay; the delayed step then clones the box's current constraints, rewires
 * two views and applies the result back.
 */
package com.telvilia.mobile.domain.category.view.adapter.viewholder.subcategory;

import androidx.constraintlayout.widget.ConstraintSet;

import com.telvilia.mobile.domain.category.R;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.rds.units.MessageBox;

public final class SubCategoryMessageBoxViewHolderKt {
   public static final void layoutMessageBox(MessageBox messageBox) {
      postLayoutMessageBox(messageBox);
   }

   private static final void postLayoutMessageBox(MessageBox messageBox) {
      messageBox.postDelayed(() -> applyMessageBoxLayout(messageBox), 80L);
   }

   // Centers the start icon vertically and places the content 8dp after it.
   private static final void applyMessageBoxLayout(MessageBox messageBox) {
      // The box may have been detached during the delay, and then nothing is changed.
      if (messageBox.isAttachedToWindow()) {
         ConstraintSet cs = new ConstraintSet();
         cs.clone(messageBox);
         // 3 and 4 are ConstraintSet TOP and BOTTOM and 0 is the parent id, so the icon is held to
         // both parent edges.
         cs.connect(R.id.start_icon_view, 3, 0, 3);
         cs.connect(R.id.start_icon_view, 4, 0, 4);
         // 6 and 7 are START and END, and the 8 dp margin is converted to pixels first.
         cs.connect(R.id.content, 6, R.id.start_icon_view, 7, Dp.toPixels((Integer)8, messageBox.getContext()));
         cs.applyTo(messageBox);
      }

   }
}
