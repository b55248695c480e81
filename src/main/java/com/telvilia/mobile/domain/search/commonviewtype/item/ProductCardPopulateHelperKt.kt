package com.telvilia.mobile.domain.search.commonviewtype.item
