/*
 * An empty final class with no fields or methods.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.data;

public final class EasyAuthRepositoryKt {
}
