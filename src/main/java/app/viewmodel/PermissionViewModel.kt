/*
 * Holds a permission prompt's title, message and button text as Compose state. The message and
 * button text start with defaults that ask for location permission. Each setter replaces one
 * field, and the prompt UI recomposes when a field changes.
 */
package app.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel

class PermissionViewModel : ViewModel() {
    var title by mutableStateOf("")
        private set
    var message by mutableStateOf("需开启定位权限，请前往开启")
        private set
    var buttonText by mutableStateOf<String>("获取权限")
        private set

    fun setShopTitle(shop: String) {
        title = shop
    }

    fun setAddressMessage(address: String) {
        message = address
    }

    fun setAddressButtonText(addressHint: String) {
        buttonText = addressHint
    }
}
