/*
 * Lays out one card-pay row as a full-width ConstraintLayout padded 10 dp at the start, 15 dp at
 * the top and 4 dp at the end. All of its children come from CardTGPayConstraintContent, which is
 * given an empty lambda, the bean and the view model.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.viewmodel.CardPayViewModel
import com.lanlazo.shenye.utils.http.bean.CardPayBean

class CardPayConstraintItem(private val bean: CardPayBean, private val vm: CardPayViewModel) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val modifier = Modifier
            .fillMaxWidth()
            .padding(start = 10.dp, top = 15.dp, end = 4.dp)

        ConstraintLayout(modifier = modifier) {
            CardTGPayConstraintContent({}, bean, vm)
        }
    }
}
