/*
 * Maps a DialogButtonStyle to a TextStylist that sets a TextView's text color and, for the three
 * rectangle-button styles, its background drawable. The stylists hold no state and live in static
 * fields, so pickStylist returns the same instance for a given style on every call. Styles without
 * a dedicated case fall back to the caller's custom stylist, or to one that leaves the view
 * unchanged.
 */
package com.telvilia.mobile.design.dialog;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telvilia.mobile.design.R;

public class TextStylistFactory {

	private static final TextStylist primeStylist = new PrimeStylist();
	private static final TextStylist basicStylist = new BasicStylist();
	private static final TextStylist secondaryStylist = new SecondaryStylist();
	private static final TextStylist textBasicStylist = new TextBasicStylist();
	private static final TextStylist textPrimeStylist = new TextPrimeStylist();
	private static final TextStylist nullStylist = new NullStylist();

	/*default*/
	static TextStylist pickStylist(final DialogButtonStyle dialogButtonStyle, final TextStylist custom) {
		// Switching on a null style throws a NullPointerException before any case is tried.
		switch (dialogButtonStyle) {
			case PRIMARY:
				return primeStylist;
			case BASIC:
				return basicStylist;
			case SECONDARY:
				return secondaryStylist;
			case TEXT_BASIC:
				return textBasicStylist;
			case TEXT_PRIMARY:
				return textPrimeStylist;
			default:
				// Covers every style constant not listed above; the custom argument is read only
				// here, so a custom stylist passed with PRIMARY is ignored.
				return custom != null ? custom : nullStylist;
		}
	}

	// Stylist

	private static final class PrimeStylist implements TextStylist {

		@Override
		public void makeUp(TextView targetView) {
			// The text color is loaded as a color state list, which also accepts a plain color
			// resource.
			targetView.setTextColor(ContextCompat.getColorStateList(targetView.getContext(), R.color.rds_white));
			targetView.setBackgroundResource(R.drawable.dc_btn_rectangle_primary_selector);
		}
	}

	private static final class BasicStylist implements TextStylist {

		@Override
		public void makeUp(TextView targetView) {
			targetView.setTextColor(
				ContextCompat.getColorStateList(targetView.getContext(), R.color.dc_btn_rectangle_basic_text_selector)
			);
			targetView.setBackgroundResource(R.drawable.dc_btn_rectangle_basic_selector);
		}
	}

	private static final class SecondaryStylist implements TextStylist {

		@Override
		public void makeUp(TextView targetView) {
			targetView.setTextColor(
					ContextCompat.getColorStateList(targetView.getContext(), R.color.dc_btn_rectangle_secondary_text_selector)
			);
			targetView.setBackgroundResource(R.drawable.dc_btn_rectangle_secondary_selector);
		}
	}

	private static final class TextBasicStylist implements TextStylist {

		@Override
		public void makeUp(TextView targetView) {
			// Sets a single color and leaves the background untouched, so the text does not change
			// with pressed or disabled state.
			targetView.setTextColor(
					targetView.getContext()
							.getResources()
							.getColor(R.color.primary_black_text_02));
		}
	}

	private static final class TextPrimeStylist implements TextStylist {

		@Override
		public void makeUp(TextView targetView) {
			// Unlike the text-basic stylist, this one uses a state list, so the text color can
			// follow the view's state.
			targetView.setTextColor(
					targetView.getContext()
							.getResources()
							.getColorStateList(R.color.dc_btn_text_secondary_text_selector));
		}
	}

	private static final class NullStylist implements TextStylist {

		/**
		 * Fallback when no custom stylist is given, leaving the view's style unchanged.
		 */
		@Override
		public void makeUp(TextView targetView) {
			// DO NOTHING
		}
	}
}
