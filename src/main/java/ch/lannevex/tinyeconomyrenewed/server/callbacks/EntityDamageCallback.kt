/*
 * Declares an event raised when a living entity takes damage, handing the entity, damage source
 * and amount to listeners.
 */
package ch.lannevex.tinyeconomyrenewed.server.callbacks

import kotlin.jvm.JvmField

import net.fabricmc.fabric.api.event.Event
import net.fabricmc.fabric.api.event.EventFactory
import net.minecraft.class_1282
import net.minecraft.class_1309

fun interface EntityDamageCallback {
    fun onDamage(livingEntity: class_1309, damageSource: class_1282, amount: Float)
    companion object {
        // No listener can stop the others, since onDamage returns nothing and the loop never exits
        // early.
        @JvmField
        val EVENT: Event<EntityDamageCallback> = EventFactory.createArrayBacked(EntityDamageCallback::class.java
        ) { listeners: Array<EntityDamageCallback> ->
            EntityDamageCallback { livingEntity: class_1309, damageSource: class_1282, amount: Float ->
                for (listener in listeners) listener.onDamage(livingEntity, damageSource, amount)
            }
        }
    }
}
