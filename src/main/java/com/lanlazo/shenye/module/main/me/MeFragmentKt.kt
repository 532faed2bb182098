/*
 * Holds do-nothing click lambdas and three identical ConstraintLayout constraint blocks that each
 * pin a composable to its parent's top edge, 20dp in from the end.
 */
package com.lanlazo.shenye.module.main.me

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * Takes a type string but ignores it, so calling it has no effect.
 */
val meOrder1 = { type: String -> }

val meOther1 = { }
val meOther2 = { }
val meOther3 = { }
val meOther4 = { }
val meOther5 = { }
val meOther6 = { }
val meOther7 = { }
val meOther8 = { }

/**
 * All three blocks apply the same constraints, so using one in place of another changes nothing.
 */
val meOther9Constraint1: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    end.linkTo(parent.end, margin = 20.dp)
}
val meOther9Constraint2: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    end.linkTo(parent.end, margin = 20.dp)
}
val meOther9Constraint3: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    end.linkTo(parent.end, margin = 20.dp)
}
