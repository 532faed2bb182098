/*
 * Accepts a String and discards it, so invoking it has no effect.
 */
package com.lanlazo.shenye.module.main.card

object CardTGNFRBottomNoOp : (String) -> Unit {
    override fun invoke(it: String): Unit {}
}
