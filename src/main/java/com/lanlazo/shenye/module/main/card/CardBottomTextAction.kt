package com.lanlazo.shenye.module.main.card

/**
 * String callback whose invoke ignores the given text and does nothing.
 */
internal object CardBottomTextAction : (String) -> Unit {

    override fun invoke(text: String) {

    }
}
