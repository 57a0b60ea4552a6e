/*
 * Declares an event whose listeners get a player and an inventory, and whose invoker combines
 * their Boolean answers as a short-circuit AND.
 */
package ch.lannevex.tinyeconomyrenewed.server.callbacks

import kotlin.jvm.JvmField

import net.fabricmc.fabric.api.event.Event
import net.fabricmc.fabric.api.event.EventFactory
import net.minecraft.class_1263
import net.minecraft.class_1657

fun interface PlayerInsertItemsCallback {
    fun onInsertItems(playerEntity: class_1657, inventory: class_1263): Boolean
    companion object {
        @JvmField
        val EVENT: Event<PlayerInsertItemsCallback> = EventFactory.createArrayBacked(PlayerInsertItemsCallback::class.java
        ) { listeners: Array<PlayerInsertItemsCallback> ->
            PlayerInsertItemsCallback { playerEntity: class_1657, inventory: class_1263 ->
                for (listener in listeners) {
                    // The first false ends the loop, so later listeners never see the call.
                    if (!listener.onInsertItems(playerEntity, inventory)) return@PlayerInsertItemsCallback false
                }
                // An empty listener array yields true.
                true
            }
        }
    }
}
