/*
 * Gives product views a badge slot backed by a Tag view. setAgingBadge binds a TagVO into that
 * view, applies visibility through updateVisibleStatus inherited from SupportsOOSStyle, then marks
 * the view with logging key and value tags. hideAgingBadge hides the view instead. DefaultImpls
 * holds the shared bodies that implementers call with themselves as $this.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.sharedholders;

import com.telvilia.front.datamodel.common.definition.rds.parts.TagVO;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.foundation.util.view.WidgetUtilKt;
import com.telvilia.mobile.rds.extension.TagUtil;
import com.telvilia.mobile.rds.parts.Tag;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AgingBadgeContainer extends SupportsOOSStyle {

	@NotNull
	Tag getAgingBadgeView();

	void setAgingBadge(@Nullable TagVO badge, boolean updateVisible);

	void hideAgingBadge();

	final class DefaultImpls {

		/**
		 * Order matters: the tag is bound before the visibility update, so the visibility step
		 * sees the view with its new content.
		 */
		public static void setAgingBadge(AgingBadgeContainer $this, TagVO VO, boolean updateVisible) {
			Tag tagView = $this.getAgingBadgeView();
			TagUtil.bindTag(tagView, VO, false, null, null, null, null, null, false, 254, null);
			$this.updateVisibleStatus(tagView, updateVisible);
			// Keyed tags under logging_key and logging_value mark this view as the
			// "badges"/"agingBadge" element; they are set again on every bind.
			tagView.setTag(R.id.logging_key, "badges");
			tagView.setTag(R.id.logging_value, "agingBadge");
		}

		/**
		 * Hides the view, then clears only its unkeyed tag; View.setTag(Object) does not touch the
		 * keyed logging tags, so those stay set.
		 */
		public static void hideAgingBadge(AgingBadgeContainer $this) {
			WidgetUtilKt.setVisible($this.getAgingBadgeView(), false);
			$this.getAgingBadgeView().setTag(null);
		}
	}
}
