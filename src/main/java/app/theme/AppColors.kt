/*
 * Palette for the Compose screens: twelve private base colours, each exposed under many public
 * aliases. Every alias returns one of those private values, or in a few cases Color.White or a
 * colour written inline, so changing a private value changes every alias built on it. Where a name
 * exists as both a property and a function, such as primary and primary(), both forms return the
 * same colour. Kotlin lets a property and a zero-argument function share a name, which is how both
 * forms sit in one object.
 */
package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Colours of the Compose screens. Callers read some as properties and the others as functions, so
 * each name is given in the form its callers use.
 */
object AppColors {
    private val Brand = Color(0xFF1053FF)
    private val Red = Color(0xFFFF3030)
    private val Orange = Color(0xFFFFA200)
    private val TextDark = Color(0xFF222222)
    private val TextMid = Color(0xFF666666)
    private val TextLight = Color(0xFF999999)
    private val Line = Color(0xFFEEEEEE)
    private val Page = Color(0xFFF5F6FA)
    private val GradientFrom = Color(0xFF4F7BFF)
    /**
     * GradientTo holds the same value as Brand but is its own constant, so changing Brand leaves
     * the end of the button gradient as it is.
     */
    private val GradientTo = Color(0xFF1053FF)
    /**
     * DisabledFrom and DisabledTo make the gradient for disabled buttons; DisabledTo also fills
     * lockedFill().
     */
    private val DisabledFrom = Color(0xFFD5D5D5)
    private val DisabledTo = Color(0xFFBBBBBB)

    /**
     * Property forms: each is a fixed val, set once when the object is initialised.
     */
    val primary = Brand
    val secondary = Orange
    val theme = Brand
    val accent = Red
    val highlight = Red
    val textPrimary = TextDark
    val textColor = TextDark
    val textDark = TextDark
    val titleColor = TextDark
    val bodyColor = TextDark
    val textSecondary = TextMid
    val secondaryTextColor = TextMid
    val textGray = TextLight
    val hintColor = TextLight
    val arrowGray = TextLight
    val textAccent = Red
    val textHighlight = Red
    val priceColor = Red
    val dividerColor = Line
    val lineColor = Line
    val gapColor = Page
    val gradientStart = GradientFrom
    val gradientEnd = GradientTo

    fun primary() = Brand
    fun secondary() = Orange
    fun primaryColor() = Brand
    fun secondaryColor() = Orange
    fun brand() = Brand
    fun accent() = Red
    fun accentColor() = Red
    fun brightAccent() = Red
    fun highlight() = Red
    fun highlightColor() = Red
    fun textAccent() = Red
    /**
     * These accent- and link-named entries return Brand, not Red, so they follow the brand colour.
     */
    fun iconAccent() = Brand
    fun linkColor() = Brand
    fun linkText() = Brand
    fun textPrice() = Red
    fun priceColor() = Red
    fun payColor() = Red
    fun countdown() = Red
    fun badge() = Red
    fun badgeColor() = Red
    fun stimulateColor() = Red
    fun rewardText() = Red
    fun tagText() = Orange
    fun tagBorder() = Orange
    fun concernColor() = Brand
    fun confirmTextColor() = Brand
    fun borderActive() = Brand
    fun activeTextColor() = Brand

    fun textPrimary() = TextDark
    fun textColor() = TextDark
    fun text() = TextDark
    fun primaryText() = TextDark
    fun titleColor() = TextDark
    fun titleText() = TextDark
    fun textTitle() = TextDark
    fun titleTextColor() = TextDark
    fun headerTextColor() = TextDark
    fun rowTextColor() = TextDark
    fun cardNameColor() = TextDark
    fun valueColor() = TextDark
    fun contentColor() = TextDark
    fun contentText() = TextDark
    fun textBody() = TextDark
    fun messageText() = TextDark
    fun messageColor() = TextDark
    fun inputText() = TextDark
    fun inputTextColor() = TextDark
    fun textCode() = TextDark

    fun textSecondary() = TextMid
    fun secondaryText() = TextMid
    fun secondaryTextColor() = TextMid
    fun labelColor() = TextMid
    fun labelText() = TextMid
    fun textLabel() = TextMid
    fun infoTextColor() = TextMid
    fun inputLabel() = TextMid
    fun inputLabelColor() = TextMid
    fun tipTextColor() = TextMid
    fun timeColor() = TextMid
    fun distanceText() = TextMid
    fun subtleText() = TextMid

    fun textTertiary() = TextLight
    fun textHint() = TextLight
    fun hint() = TextLight
    fun hintColor() = TextLight
    fun textMuted() = TextLight
    fun strikeText() = TextLight
    fun inactiveTextColor() = TextLight
    fun cancelTextColor() = TextLight
    fun doneText() = TextLight
    fun completedText() = TextLight
    fun iconTint() = TextLight
    fun arrowTint() = TextLight

    fun divider() = Line
    fun dividerColor() = Line
    fun lineColor() = Line
    fun borderColor() = Line
    fun distanceBorder() = Line

    /**
     * Backgrounds come from three sources: Page for page and input areas, Color.White for
     * sections, cards and headers, and Line for progress and locked tracks.
     */
    fun pageBackground() = Page
    fun backgroundColor() = Page
    fun sectionBackground() = Color.White
    fun cardBackground() = Color.White
    fun headerBackground() = Color.White
    fun inputBackgroundColor() = Page
    fun progressBackground() = Line
    fun lockedBackground() = Line
    fun lockedFill() = DisabledTo
    /**
     * This pale fill is written inline rather than taken from the private palette, so it changes
     * only here.
     */
    fun medalPanelBackground() = Color(0xFFFFF6E5)
    fun buttonText() = Color.White

    fun gradientStart() = GradientFrom
    fun gradientEnd() = GradientTo
    fun buttonStartColor() = GradientFrom
    fun buttonEndColor() = GradientTo
    fun enabledGradientStart() = GradientFrom
    fun enabledGradientEnd() = GradientTo
    /**
     * Disabled gradients pair DisabledFrom with DisabledTo, the same pair under two sets of names.
     */
    fun disabledGradientStart() = DisabledFrom
    fun disabledGradientEnd() = DisabledTo
    fun buttonDisabledStartColor() = DisabledFrom
    fun buttonDisabledEndColor() = DisabledTo
    /**
     * pendingStart is an inline colour and pendingEnd reuses Orange, so changing Orange moves only
     * the end of this gradient.
     */
    fun pendingStart() = Color(0xFFFFC24D)
    fun pendingEnd() = Orange
}
