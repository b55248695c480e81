package com.telvilia.mobile.common.dto.aichat;

/**
 * A marker interface for interactions that are only allowed for the latest interaction.
 */
public interface OnlyAllowedForLatestInteraction {}
