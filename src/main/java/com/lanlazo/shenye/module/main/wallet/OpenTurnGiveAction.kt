/*
 * A stateless singleton click action that starts TurnGiveActivity2 with no arguments.
 */
package com.lanlazo.shenye.module.main.wallet

import com.lanlazo.shenye.module.main.turn.TurnGiveActivity2

internal object OpenTurnGiveAction : () -> Unit { override fun `invoke`() { TurnGiveActivity2.start() } }
