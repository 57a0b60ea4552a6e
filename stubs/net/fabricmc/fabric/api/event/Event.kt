// Stand-in for Fabric API's events: keeps the listeners and rebuilds the invoker on each register.
package net.fabricmc.fabric.api.event

class Event<T>(private val type: Class<in T>, private val factory: (Array<T>) -> T) {
    private val listeners = mutableListOf<T>()
    private var invoker = build()
    fun register(listener: T) { listeners += listener; invoker = build() }
    fun invoker() = invoker
    @Suppress("UNCHECKED_CAST")
    private fun build() = factory((java.lang.reflect.Array.newInstance(type, listeners.size) as Array<T>).also { listeners.forEachIndexed { i, l -> it[i] = l } })
}

object EventFactory {
    @JvmStatic fun <T> createArrayBacked(type: Class<in T>, factory: (Array<T>) -> T) = Event(type, factory)
}
