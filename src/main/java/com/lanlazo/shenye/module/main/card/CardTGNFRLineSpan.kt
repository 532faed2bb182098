/*
 * Stretches an element vertically from line's top to bottomLine's bottom with no margins.
 * fillToConstraints makes its height equal that whole range, from line down to bottomLine.
 */
package com.lanlazo.shenye.module.main.card

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class CardTGNFRLineSpan(
    private val line: ConstrainedLayoutReference,
    private val bottomLine: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            top.linkTo(line.top)
            bottom.linkTo(bottomLine.bottom)
            height = Dimension.fillToConstraints
        }
    }
}
