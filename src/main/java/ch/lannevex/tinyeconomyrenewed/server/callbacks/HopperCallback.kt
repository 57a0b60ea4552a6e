/*
 * Declares a hopper event whose listeners each return a class_1271 of Boolean, and whose combined
 * invoker stops at the first result that does not pass the method_5466() check.
 */
package ch.lannevex.tinyeconomyrenewed.server.callbacks

import kotlin.jvm.JvmField

import net.fabricmc.fabric.api.event.Event
import net.fabricmc.fabric.api.event.EventFactory
import net.minecraft.class_1271
import net.minecraft.class_1937
import net.minecraft.class_2338
import net.minecraft.class_2615
import net.minecraft.class_2680

fun interface HopperCallback {
    fun insertAndExtract(world: class_1937, pos: class_2338, state: class_2680, hopper: class_2615): class_1271<Boolean>
    companion object {
        @JvmField
        val EVENT: Event<HopperCallback> = EventFactory.createArrayBacked(HopperCallback::class.java
        ) { listeners: Array<HopperCallback> ->
            HopperCallback { world: class_1937, pos: class_2338, state: class_2680, hopper: class_2615 ->
                // The first listener whose result holds false decides the outcome
                for (listener in listeners) {
                    val result: class_1271<Boolean> = listener.insertAndExtract(world, pos, state, hopper)
                    // Listeners after that one are not called.
                    if (!result.method_5466()) return@HopperCallback result
                }
                // With no listeners, or with none stopping the loop, the invoker returns
                // class_1271.method_22430(false).
                class_1271.method_22430(false)
            }
        }
    }
}
