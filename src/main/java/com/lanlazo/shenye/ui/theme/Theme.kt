/*
 * Wraps composable content in a MaterialTheme built from the shared app colors, typography and
 * shapes. Both palettes set only primary, primaryVariant and secondary, and every other color
 * keeps the Material default for that palette.
 */
package com.lanlazo.shenye.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import app.theme.AppColors
import app.theme.AppShapes
import app.theme.AppTypography

/**
 * primaryVariant reuses primary, so variant-tinted components show no shade difference.
 */
private val DarkColors = darkColors(
    primary = AppColors.primary,
    primaryVariant = AppColors.primary,
    secondary = AppColors.secondary,
)

private val LightColors = lightColors(
    primary = AppColors.primary,
    primaryVariant = AppColors.primary,
    secondary = AppColors.secondary,
)

@Composable
fun ShenyeTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    // The light palette is applied regardless of darkTheme
    val colors = LightColors

    // The typography and shapes come from the app.theme objects, so edits there reach whatever
    // content this theme wraps.
    MaterialTheme(
        colors = colors,
        typography = AppTypography.typography,
        shapes = AppShapes.shapes,
        content = content
    )
}
