/*
 * Declares a server event for a completed advancement criterion, carrying the player, the
 * advancement and the criterion name, whose invoker hands each call on to every registered
 * listener.
 */
package ch.lannevex.tinyeconomyrenewed.server.callbacks

import kotlin.jvm.JvmField

import net.fabricmc.fabric.api.event.Event
import net.fabricmc.fabric.api.event.EventFactory
import net.minecraft.class_161
import net.minecraft.class_3222

fun interface AdvancementCompletedCallback {
    fun completed(serverPlayerEntity: class_3222, advancement: class_161, criterionName: String)
    companion object {
        // @JvmField makes EVENT a static field that Java code can reach without a companion
        // accessor.
        @JvmField
        val EVENT: Event<AdvancementCompletedCallback> = EventFactory.createArrayBacked(AdvancementCompletedCallback::class.java
        ) { listeners: Array<AdvancementCompletedCallback> ->
            AdvancementCompletedCallback { serverPlayerEntity: class_3222, advancement: class_161, criterionName: String ->
                for (listener in listeners) listener.completed(serverPlayerEntity, advancement, criterionName)
            }
        }
    }
}
