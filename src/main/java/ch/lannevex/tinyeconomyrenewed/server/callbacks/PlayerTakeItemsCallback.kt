/*
 * Declares an event for a player taking items from an inventory, where the first listener result
 * other than class_1269.field_5811 wins.
 */
package ch.lannevex.tinyeconomyrenewed.server.callbacks

import kotlin.jvm.JvmField

import net.fabricmc.fabric.api.event.Event
import net.fabricmc.fabric.api.event.EventFactory
import net.minecraft.class_1263
import net.minecraft.class_1269
import net.minecraft.class_1657

fun interface PlayerTakeItemsCallback {
    fun onTakeItems(playerEntity: class_1657, inventory: class_1263): class_1269
    companion object {
        @JvmField
        val EVENT: Event<PlayerTakeItemsCallback> = EventFactory.createArrayBacked(PlayerTakeItemsCallback::class.java
        ) { listeners: Array<PlayerTakeItemsCallback> ->
            PlayerTakeItemsCallback { playerEntity: class_1657, inventory: class_1263 ->
                for (listener in listeners) {
                    val result: class_1269 = listener.onTakeItems(playerEntity, inventory)
                    // The check is by identity (!==), so only that exact instance lets the loop go
                    // on to the next listener.
                    if (result !== class_1269.field_5811) return@PlayerTakeItemsCallback result
                }
                // Returned when every listener, or none at all, gave field_5811.
                class_1269.field_5811
            }
        }
    }
}
