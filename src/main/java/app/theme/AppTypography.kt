/*
 * Material Typography for the Compose theme, using the library defaults with no style overridden.
 */
package app.theme

import androidx.compose.material.Typography

object AppTypography {
    val typography = Typography()
}
