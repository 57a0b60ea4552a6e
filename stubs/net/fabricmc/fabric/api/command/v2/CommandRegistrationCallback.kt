// Stand-in for Fabric API's command registration event.
package net.fabricmc.fabric.api.command.v2

import com.mojang.brigadier.CommandDispatcher
import net.fabricmc.fabric.api.event.EventFactory
import net.minecraft.class_2168
import net.minecraft.class_2170
import net.minecraft.class_7157

fun interface CommandRegistrationCallback {
    fun register(dispatcher: CommandDispatcher<class_2168>, registryAccess: class_7157, environment: class_2170.class_5364)
    companion object {
        @JvmField val EVENT = EventFactory.createArrayBacked(CommandRegistrationCallback::class.java) { l ->
            CommandRegistrationCallback { d, r, e -> l.forEach { it.register(d, r, e) } }
        }
    }
}
