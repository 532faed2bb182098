/*
 * Composable lambda object that draws an 18dp clear icon at the right edge of a full-size box;
 * tapping the icon empties the phone input held by the view model.
 */
package com.lanlazo.shenye.module.main.give

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.xuexiang.xui.R
import app.transfer.TransferViewModel

internal class ClearIconContent(
    vm: TransferViewModel,
    dirty: Int,
) : @Composable () -> Unit {
    private val vm: TransferViewModel
    private val dirty: Int
    init {
        this.vm = vm
        this.dirty = dirty
    }
    @Composable
    override fun invoke() {
        // Filling the parent lets CenterEnd alignment put the icon at the trailing edge of the
        // host field.
        Box(modifier = Modifier.fillMaxSize()) {
            // A click passes an empty string to updateInputPhone, so QueryFriendAction's length
            // check then sees no input.
            Image(
                painter = painterResource(id = R.drawable.xui_ic_action_navigation_clear),
                contentDescription = null,
                modifier = Modifier.size(size = 18.dp).align(Alignment.CenterEnd).clickable(onClick = {
                    vm.updateInputPhone("")
                }),
            )
        }
    }
}
