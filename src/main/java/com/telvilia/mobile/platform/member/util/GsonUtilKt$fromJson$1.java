/*
 * Subclass of Gson's TypeToken fixed to Object that adds no members.
 */
package com.telvilia.mobile.platform.member.util;

import com.google.gson.reflect.TypeToken;

public final class GsonUtilKt$fromJson$1 extends TypeToken<Object> {
}
