/*
 * Empty marker type that declares no methods for its implementers.
 */
package com.telvilia.mobile.domain.member.auth.model;

public interface IntentResolver {}
