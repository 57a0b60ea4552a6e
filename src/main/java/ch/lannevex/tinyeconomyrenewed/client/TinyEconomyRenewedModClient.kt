/*
 * Fabric client entry point; constructing it sets up the config directory, and client
 * initialization adds nothing further.
 */
package ch.lannevex.tinyeconomyrenewed.client

import ch.lannevex.tinyeconomyrenewed.server.utils.setupConfigDirectory
import net.fabricmc.api.ClientModInitializer

class TinyEconomyRenewedModClient : ClientModInitializer{

    /**
     * Runs when the loader constructs this class, before it calls onInitializeClient.
     */
    init {
        setupConfigDirectory()
    }

    override fun onInitializeClient() {

    }



}
