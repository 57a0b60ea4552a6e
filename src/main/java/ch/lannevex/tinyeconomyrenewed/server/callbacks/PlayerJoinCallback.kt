/*
 * Declares an event raised with a connection and a player on joining the server; the invoker
 * forwards both to every listener in array order and returns nothing.
 */
package ch.lannevex.tinyeconomyrenewed.server.callbacks

import kotlin.jvm.JvmField

import net.fabricmc.fabric.api.event.Event
import net.fabricmc.fabric.api.event.EventFactory
import net.minecraft.class_2535
import net.minecraft.class_3222

fun interface PlayerJoinCallback {
    fun joinServer(connection: class_2535, player: class_3222)
    companion object {
        // No listener can cancel the rest.
        @JvmField
        val EVENT: Event<PlayerJoinCallback> = EventFactory.createArrayBacked(PlayerJoinCallback::class.java
        ) { listeners: Array<PlayerJoinCallback> ->
            PlayerJoinCallback { connection: class_2535, player: class_3222 ->
                for (listener in listeners) listener.joinServer(connection, player)
            }
        }
    }
}
