package com.telvilia.mobile.domain.home.main.widget
