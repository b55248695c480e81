/*
 * Applies a visual style to a given TextView, such as its colors.
 */
package com.telvilia.mobile.design.dialog;

import android.widget.TextView;

public interface TextStylist {

	void makeUp(TextView targetView);

}
