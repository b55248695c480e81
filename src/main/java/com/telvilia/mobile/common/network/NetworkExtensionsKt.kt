package com.telvilia.mobile.common.network
