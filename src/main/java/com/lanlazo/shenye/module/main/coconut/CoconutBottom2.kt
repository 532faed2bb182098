package com.lanlazo.shenye.module.main.coconut
