/*
 * Adds MemberSingleBindingModule to the Hilt singleton component by including it in a module
 * installed there, and records that module as its origin for Hilt's processor.
 */
package com.telvilia.mobile.platform.member.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@Module(
    includes = MemberSingleBindingModule.class
)
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = MemberSingleBindingModule.class
)
public final class HiltWrapper_MemberSingleBindingModule {
}
