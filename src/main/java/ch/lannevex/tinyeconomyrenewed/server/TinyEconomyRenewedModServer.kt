/*
 * Sets up the mod on a dedicated server, creating one empty shared holder for an optional Game and
 * passing that same reference to TinyEconomyRenewedInitializer and to the UpdateMoneyFromDatabase
 * command.
 */
package ch.lannevex.tinyeconomyrenewed.server

import ch.lannevex.tinyeconomyrenewed.commands.UpdateMoneyFromDatabase
import ch.lannevex.tinyeconomyrenewed.server.logic.Game

import java.util.Optional
import java.util.concurrent.atomic.AtomicReference

import net.fabricmc.api.DedicatedServerModInitializer
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback

class TinyEconomyRenewedModServer : DedicatedServerModInitializer {

    private val optGameRef: AtomicReference<Optional<Game>> = AtomicReference(Optional.empty())

    init {
        TinyEconomyRenewedInitializer(optGameRef)
    }

    override fun onInitializeServer() {
        registerCommands()
    }

    private fun registerCommands() {
        // Each firing of the event builds a new command object around the same optGameRef.
        CommandRegistrationCallback.EVENT.register { dispatcher, _, _ ->
            UpdateMoneyFromDatabase(optGameRef).register(dispatcher)
        }
    }
}
