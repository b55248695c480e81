package com.telvilia.mobile.security
