/*
 * Pairs an Int icon value with a title; data class equality covers both.
 */
package com.lanlazo.shenye.utils.http.bean

data class HomeItemV2Bean(val icon: Int,val title: String)
