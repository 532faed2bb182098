/*
 * Sets a semantics receiver's design info provider to a ConstraintLayout Measurer, so whatever
 * reads that semantics property can query the measurer. The suppressions let this file reach
 * library members, such as designInfoProvider, that are not public outside the library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.lanlazo.shenye.module.main.card

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class DesignInfoSemantics2(
    private val measurer: Measurer
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(value: SemanticsPropertyReceiver) {
        value.designInfoProvider = measurer
    }
}
