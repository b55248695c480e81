package com.telvilia.mobile.common.module.di
