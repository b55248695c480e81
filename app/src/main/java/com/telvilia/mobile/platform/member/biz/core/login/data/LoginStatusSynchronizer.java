/*
 * Declares a repository whose only operation synchronizes login status and returns nothing.
 */
package com.telvilia.mobile.platform.member.biz.core.login.data;

import com.telvilia.mobile.foundation.arch.Repository;

public interface LoginStatusSynchronizer extends Repository {
    void sync();
}
