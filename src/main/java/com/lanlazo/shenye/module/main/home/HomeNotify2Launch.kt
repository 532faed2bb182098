/*
 * A private suspend extension on CoroutineScope with an empty body, so calling it does nothing.
 */
package com.lanlazo.shenye.module.main.home

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.homeNotify2Launch() {}
