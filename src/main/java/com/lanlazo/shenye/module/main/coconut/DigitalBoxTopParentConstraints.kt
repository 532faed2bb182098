/*
 * Constraints that pin an element to the parent's top-start corner.
 */
package com.lanlazo.shenye.module.main.coconut

import androidx.constraintlayout.compose.ConstrainScope

private val DigitalBoxTopParentConstraints: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    start.linkTo(parent.start)
}
