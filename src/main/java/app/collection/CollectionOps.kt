/*
 * Gives an empty list of any element type as a default.
 */
package app.collection

object CollectionOps {
    fun <T> defaultValue(): List<T> = emptyList()
}
