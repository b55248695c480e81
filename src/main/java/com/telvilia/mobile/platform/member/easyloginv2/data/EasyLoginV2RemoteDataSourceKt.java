/*
 * Declares an empty final class with no fields or methods.
 */
package com.telvilia.mobile.platform.member.easyloginv2.data;

public final class EasyLoginV2RemoteDataSourceKt {
}
