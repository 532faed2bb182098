/*
 * A Function0 whose invoke does nothing and just returns Unit.
 */
package com.lanlazo.shenye.module.main.card

internal object EquityCardEquityNoOp3 : Function0<Unit> {
    override fun invoke() = Unit
}
