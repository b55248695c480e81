package com.telvilia.mobile.domain.plp.widget
