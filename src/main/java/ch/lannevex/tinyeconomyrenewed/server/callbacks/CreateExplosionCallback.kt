/*
 * Declares an explosion-creation event whose eleven arguments, from the explosion object and world
 * through position, power, fire flag and destruction type, are passed unchanged to every
 * registered listener in turn.
 */
package ch.lannevex.tinyeconomyrenewed.server.callbacks

import kotlin.jvm.JvmField

import net.fabricmc.fabric.api.event.Event
import net.fabricmc.fabric.api.event.EventFactory
import net.minecraft.class_1282
import net.minecraft.class_1297
import net.minecraft.class_1927
import net.minecraft.class_1927.class_4179
import net.minecraft.class_3218
import net.minecraft.class_5362

fun interface CreateExplosionCallback {
    /**
     * entity, damageSource and behavior may be null, so listeners must check them before use.
     */
    fun createExplosion(explosion: class_1927, serverWorld: class_3218, entity: class_1297?, damageSource: class_1282?, behavior: class_5362?, x: Double, y: Double, z: Double, power: Float, createFire: Boolean, destructionType: class_4179)
    companion object {
        // The array-backed invoker returns nothing and never stops early: all listeners run, in
        // array order.
        @JvmField
        val EVENT: Event<CreateExplosionCallback> = EventFactory.createArrayBacked(CreateExplosionCallback::class.java
        ) { listeners: Array<CreateExplosionCallback> ->
            CreateExplosionCallback { explosion: class_1927, serverWorld: class_3218, entity: class_1297?, damageSource: class_1282?, behavior: class_5362?, x: Double, y: Double, z: Double, power: Float, createFire: Boolean, destructionType: class_4179 ->
                for (listener in listeners) listener.createExplosion(explosion, serverWorld, entity, damageSource, behavior, x, y, z, power, createFire, destructionType)
            }
        }
    }
}
