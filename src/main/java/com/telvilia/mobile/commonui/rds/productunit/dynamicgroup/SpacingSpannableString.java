/*
 * A SpannableString subclass that carries one boolean flag, spaced, which callers read through
 * getSpaced.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup;

import android.text.SpannableString;

public final class SpacingSpannableString extends SpannableString {

	/**
	 * Starts as false, the Java default for a boolean field, and no code here changes it.
	 */
	private boolean spaced;

	protected SpacingSpannableString() {
		super(null);
	}

	public final boolean getSpaced() {
		return this.spaced;
	}
}
