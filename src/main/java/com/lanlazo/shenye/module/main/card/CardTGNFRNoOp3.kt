/*
 * Takes no arguments and returns without doing anything.
 */
package com.lanlazo.shenye.module.main.card

object CardTGNFRNoOp3 : () -> Unit {
    override fun invoke(): Unit {}
}
