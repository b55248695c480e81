/*
 * Declares a repository that stores the member data carried by a login result; the value passed
 * must not be null.
 */
package com.telvilia.mobile.platform.member.biz.core.login.data;

import com.telvilia.mobile.foundation.arch.Repository;
import com.telvilia.mobile.platform.member.dto.MemberLoginVO;

import org.jetbrains.annotations.NotNull;

public interface MemberInformationRepository extends Repository {
    void save(@NotNull MemberLoginVO memberLoginVO);
}
