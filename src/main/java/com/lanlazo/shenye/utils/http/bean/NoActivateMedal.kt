package com.lanlazo.shenye.utils.http.bean

/**
 * A medal not yet activated; the list is only counted and shown as received.
 */
class NoActivateMedal
