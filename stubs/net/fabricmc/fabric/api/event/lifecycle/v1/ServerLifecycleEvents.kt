// Stand-in for Fabric API's server lifecycle events.
package net.fabricmc.fabric.api.event.lifecycle.v1

import net.fabricmc.fabric.api.event.EventFactory
import net.minecraft.server.MinecraftServer

/**
 * Fabric API also defines SERVER_STARTING, SERVER_STOPPED and more; this stub keeps two.
 */
object ServerLifecycleEvents {
    fun interface ServerStarted { fun onServerStarted(server: MinecraftServer) }
    fun interface ServerStopping { fun onServerStopping(server: MinecraftServer) }
    @JvmField val SERVER_STARTED = EventFactory.createArrayBacked(ServerStarted::class.java) { l -> ServerStarted { s -> l.forEach { it.onServerStarted(s) } } }
    @JvmField val SERVER_STOPPING = EventFactory.createArrayBacked(ServerStopping::class.java) { l -> ServerStopping { s -> l.forEach { it.onServerStopping(s) } } }
}
