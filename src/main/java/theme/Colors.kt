/*
 * Top-level colour values for Compose screens, each read from AppColors once, when this file's
 * values are first initialised. Many names hold the same entry. For example, ColorTextMain,
 * TextPrimary, TextColorPrimary, SelectedTextColor, colorTextPrimary and titleTextColor all take
 * AppColors.textPrimary, so changing that entry changes all of them.
 */
package theme

import androidx.compose.ui.graphics.Color
import app.theme.AppColors

/**
 * Loose colour values some Compose screens import one by one; they share AppColors' palette.
 */
val ColorPrimary = AppColors.primary
val ColorTextMain = AppColors.textPrimary
val ColorTextGray = AppColors.textSecondary
/**
 * Some entries are functions of AppColors, called once here, so the value stays whatever they
 * returned at that point.
 */
val ColorTextLink = AppColors.linkColor()
val ColorDivider = AppColors.dividerColor
val ColorButtonStart = AppColors.gradientStart
val ColorButtonEnd = AppColors.gradientEnd
val ColorTitleStart = AppColors.gradientStart
val ColorTitleEnd = AppColors.gradientEnd
val ColorPendingStart = AppColors.pendingStart()
val ColorPendingEnd = AppColors.pendingEnd()

val TextPrimary = AppColors.textPrimary
val TextSecondary = AppColors.textSecondary
val TextBody = AppColors.textBody()
val TextHint = AppColors.textHint()
val TextHighlight = AppColors.textHighlight
val TextColorPrimary = AppColors.textPrimary
val TextColorSecondary = AppColors.textSecondary
val SelectedTextColor = AppColors.textPrimary
val SecondaryTextColor = AppColors.textSecondary
val TypeTextColor = AppColors.textSecondary
val TagTextColor = AppColors.tagText()
val DividerColor = AppColors.dividerColor
val PriceColor = AppColors.priceColor
val GradientStart = AppColors.gradientStart
val GradientEnd = AppColors.gradientEnd

val colorAccent = AppColors.accent
val colorTextPrimary = AppColors.textPrimary
val colorTextSecondary = AppColors.textSecondary
val colorTextHint = AppColors.textHint()
val titleTextColor = AppColors.textPrimary
val priceTextColor = AppColors.priceColor
/**
 * Shares the hint colour with TextHint and colorTextHint.
 */
val originalPriceColor = AppColors.textHint()
val arrowTintColor = AppColors.arrowTint()

object AppColorsHolder {
    // A function rather than a val, so each call reads AppColors again instead of keeping a fixed
    // value.
    fun textColor(): Color = AppColors.textColor()
}
