/*
 * Exposes a ConstraintLayout Measurer to semantics as its design-info provider.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class DesignInfoSemantics(private val measurer: Measurer) :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Each semantics receiver gets this same measurer.
        semantics.designInfoProvider = measurer
    }
}
