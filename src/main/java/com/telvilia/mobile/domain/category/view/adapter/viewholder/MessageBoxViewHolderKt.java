/*
 * Re-anchors a MessageBox's start icon and content after a short delay. scheduleLayout posts the
 * work, and the constraint edit runs only if the box is still attached to a window.
 */
package com.telvilia.mobile.domain.category.view.adapter.viewholder;

import androidx.constraintlayout.widget.ConstraintSet;

import com.telvilia.mobile.domain.category.R;
import com.telvilia.mobile.foundation.util.view.UnitConverterKt;
import com.telvilia.mobile.rds.units.MessageBox;

public final class MessageBoxViewHolderKt {

	public static final void scheduleLayout(MessageBox $this$scheduleLayout) {
		postLayout($this$scheduleLayout);
	}


	private static final void postLayout(MessageBox messageBox) {
		// The edit runs 80 ms later through the view's message queue rather than right away.
		messageBox.postDelayed(() -> applyConstraints(messageBox), 80L);
	}

	private static final void applyConstraints(MessageBox messageBox) {
		// A box detached from the window during the delay is left as it is.
		if (messageBox.isAttachedToWindow()) {
			ConstraintSet constraintSet = new ConstraintSet();
			// Cloning first keeps every existing constraint, and only the connections below are
			// changed.
			constraintSet.clone(messageBox);

			// Tying the icon's top and bottom to the parent centers it vertically.
			constraintSet.connect(R.id.start_icon_view, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
			constraintSet.connect(R.id.start_icon_view, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);

			// The content starts 8 dp after the icon's end.
			constraintSet.connect(R.id.content, ConstraintSet.START, R.id.start_icon_view, ConstraintSet.END, UnitConverterKt.dpToPx(Integer.valueOf(8), messageBox.getContext()));

			constraintSet.applyTo(messageBox);
		}
	}
}
