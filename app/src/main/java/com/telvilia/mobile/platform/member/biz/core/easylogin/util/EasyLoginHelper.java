/*
 * Declares the local-storage operations for easy-login state. It saves login info with an optional
 * version and source-page pair, removes that info, and offers two deletions as RxJava
 * Completables. Those deletions signal only success or failure and emit no value.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.util;

import com.telvilia.mobile.platform.member.dto.MemberLoginVO;
import com.telvilia.mobile.platform.member.schema.EasyLoginTokenGenerateImpression;
import com.telvilia.mobile.platform.member.util.MemberLoginHelper;

import io.reactivex.rxjava3.core.Completable;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface EasyLoginHelper {

  /**
   * All three arguments are nullable, so implementations must accept a null login value, version
   * or scheme pair.
   */
  void setLoginInfoToLocal(@Nullable MemberLoginVO memberLoginVO, @Nullable MemberLoginHelper.EasyLoginVersion version, @Nullable Pair<? extends EasyLoginTokenGenerateImpression.EnrollmentSource, ? extends EasyLoginTokenGenerateImpression.PageName> scheme);

  void removeLoginInfoFromLocal();

  @NotNull
  Completable deleteOldestAccountWhenReachMax();

  @NotNull
  Completable deleteRefreshToken();

  final class DefaultImpls {
  }

}
