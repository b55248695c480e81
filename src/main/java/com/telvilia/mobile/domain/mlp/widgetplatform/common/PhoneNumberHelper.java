/*
 * Checks a phone number string and returns the string produced by StringsKt.x1 when it passes, or
 * null when it does not or is empty. A usable uiPattern must match the whole string; without one,
 * the digit count must be between 7 and 50. INSTANCE is the only object, since the constructor is
 * private.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.common;

import com.telvilia.mobile.domain.mlp.extension.ExtensionKt;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class PhoneNumberHelper {
	
	@NotNull
	public static final PhoneNumberHelper INSTANCE = new PhoneNumberHelper();
	private boolean isValidPhoneLength(String phone){
		String pureNumber = new Regex("[^0-9]").replace(phone, "");
		int length = pureNumber.length();
		// Only digits are counted after every other character is removed; for example "12-34-567"
		// has 7 digits and passes, "123-456" has 6 and fails, and 51 digits fails.
		return 7 <= length && length < 51;
	}
	
	public final String normalizePhoneNumber(String phoneNumber, String uiPattern) {
		if (phoneNumber == null)
			return null;
		else {
			String phone = StringsKt.x1(phoneNumber).toString();
			if (phone == null )
				return null;
			else {
				// An empty string is turned into null, so the method returns null for it.
				phone = phone.length() > 0 != false ? phone : null;
				if (phone == null )
					return null;
				else {
					if (uiPattern != null ) {
						// When nullIfEmpty yields null, the digit-length check is used instead of
						// a pattern.
						uiPattern = ExtensionKt.nullIfEmpty(uiPattern);
						if (uiPattern != null ) {
							// Kotlin Regex.matches requires the whole input to match, so pattern
							// "[0-9]{3}" rejects "1234"; an invalid pattern makes the Regex
							// constructor throw rather than return null.
							if (!(new Regex(uiPattern)).matches(phone)) {
								return null;
							}
						} else {
							if (!INSTANCE.isValidPhoneLength(phone)) {
								return null;
							}
						}
						return phone;
					} else {
						if (!INSTANCE.isValidPhoneLength(phone)) {
							return null;
						} else {
							return phone;
						}
					}
				}
			}
		}
	}

	private PhoneNumberHelper() {}
}
