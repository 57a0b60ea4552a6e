// Stand-in for Fabric Loader's entrypoint interfaces.
package net.fabricmc.api

interface DedicatedServerModInitializer { fun onInitializeServer() }
interface ClientModInitializer { fun onInitializeClient() }
