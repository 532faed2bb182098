package app.random3

/**
 * A thread local storage for java.util.Random based pseudo-random number generators.
 */
internal class PerThreadStorage : ThreadLocal<java.util.Random>() {
    /**
     * Each thread gets its own generator on its first get().
     */
    override fun initialValue(): java.util.Random {
        return java.util.Random()
    }
}

/**
 * A [Random] implementation delegating to a thread local java.util.Random instance.
 */
internal class PerThreadRandom : RandomBase() {

    /**
     * Storage belongs to this instance, so two PerThreadRandom objects never share a thread's
     * generator.
     */
    private val implStorage = PerThreadStorage()

    override fun getRandom(): java.util.Random {
        return implStorage.get()
    }
}
