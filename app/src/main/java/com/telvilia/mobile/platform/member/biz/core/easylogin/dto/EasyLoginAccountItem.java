/*
 * Empty marker interface, implemented here by LoginButton and Title, giving them one shared type.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.dto;

public interface EasyLoginAccountItem {
}
