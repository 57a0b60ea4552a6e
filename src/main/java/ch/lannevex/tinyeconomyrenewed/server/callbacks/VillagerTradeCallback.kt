/*
 * Declares a Fabric event whose listeners receive a sell item stack and the server player. Callers
 * fire it through EVENT.invoker(), which merges every registered listener into one callback.
 */
package ch.lannevex.tinyeconomyrenewed.server.callbacks

import net.fabricmc.fabric.api.event.Event
import net.fabricmc.fabric.api.event.EventFactory
import net.minecraft.class_1269
import net.minecraft.class_1799
import net.minecraft.class_3222

/**
 * Listeners are called in order; the first result other than [class_1269.field_5811] is returned
 */
fun interface VillagerTradeCallback {
    fun trade(sellItem: class_1799, serverPlayerEntity: class_3222): class_1269

    companion object {
        /**
         * JvmField exposes EVENT as a static field, so Java callers read it directly.
         */
        @JvmField
        val EVENT: Event<VillagerTradeCallback> = EventFactory.createArrayBacked(VillagerTradeCallback::class.java) { listeners ->
            VillagerTradeCallback { sellItem, serverPlayerEntity ->
                listeners.forEach {
                    val result = it.trade(sellItem, serverPlayerEntity)
                    if (result != class_1269.field_5811) return@VillagerTradeCallback result
                }
                // With no listeners, or when all return field_5811, the invoker yields field_5811.
                return@VillagerTradeCallback class_1269.field_5811
            }
        }
    }
}
