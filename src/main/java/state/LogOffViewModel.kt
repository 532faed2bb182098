package state

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel

/**
 * Whether the log-off agreement is ticked on the apply screen.
 */
class LogOffViewModel : ViewModel() {
    /**
     * Compose state: readers recompose when it changes. It starts unticked.
     */
    var agreed by mutableStateOf(false)
}
