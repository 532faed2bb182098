package pickerview

/**
 * An item a picker can show: its text in the wheel.
 */
interface PickerViewData {
    /**
     * Called for each row shown; Kotlin requires a non-null text.
     */
    fun getPickerViewText(): String
}
