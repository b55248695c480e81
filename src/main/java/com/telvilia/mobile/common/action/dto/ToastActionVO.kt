/*
 * Toast action whose payload type is ToastActionDataVO, carrying message and duration.
 */
package com.telvilia.mobile.common.action.dto

class ToastActionVO : ActionVO<ToastActionDataVO>()
