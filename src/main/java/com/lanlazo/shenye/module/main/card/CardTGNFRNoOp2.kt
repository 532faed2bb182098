/*
 * A callback with no arguments whose invocation has no effect.
 */
package com.lanlazo.shenye.module.main.card

object CardTGNFRNoOp2 : () -> Unit {
    override fun invoke(): Unit {}
}
