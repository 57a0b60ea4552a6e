// Stand-in for Fabric Loader and the dedicated server (its scoreboard, advancements and a server thread that runs tasks
// at once): starts the mod's entrypoints, then reads one event a line and fires what Minecraft, with the mixins, would.
package net.minecraft.server

import ch.lannevex.tinyeconomyrenewed.server.TinyEconomyRenewedInitializer.Companion.LEAVE_THE_MINECRAFT_THREAD_ALONE_SCOPE
import ch.lannevex.tinyeconomyrenewed.server.callbacks.*
import com.mojang.brigadier.CommandDispatcher
import kotlinx.coroutines.*
import kotlinx.serialization.json.*
import net.fabricmc.api.*
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents
import net.minecraft.*
import java.util.concurrent.Executor

class MinecraftServer(private val advancementLoader: class_2989) : Executor {
    private val scoreboard = class_269()
    fun method_3845() = scoreboard
    fun method_3851() = advancementLoader
    /**
     * Runs the task at once on the calling thread under a lock, while Minecraft's server queues
     * tasks sent from other threads to run on its own thread.
     */
    override fun execute(task: Runnable) = synchronized(this) { task.run() }
}

private class Chest(pos: class_2338) : class_2586(pos), class_1263

private fun <T> vanilla(registry: class_2378<T>, names: String, create: (String) -> T) =
    names.split(" ").forEach { class_2378.method_10230(registry, class_2960("minecraft:$it"), create(it)) }

fun main(args: Array<String>) {
    vanilla(class_2378.field_11146, "stone diamond_ore acacia_wood") { class_2248("block.minecraft.$it") }
    vanilla(class_2378.field_11142, "diamond emerald") { class_1792("item.minecraft.$it") }
    vanilla(class_2378.field_11142, "acacia_wood") { class_1792("block.minecraft.$it") }
    vanilla(class_2378.field_11145, "player zombie creeper tnt wither_skull end_crystal fireball") { class_1299("entity.minecraft.$it") }
    val server = MinecraftServer(class_2989(listOf("story/root", "story/mine_stone", "adventure/kill_a_mob").map { class_161(class_2960("minecraft:$it")) }))

    val side = if ("--client" in args) "client" else "server"
    // Takes each entry as a plain class name and builds it with its no-argument constructor, while
    // Fabric Loader also accepts object entries that name a language adapter, and Class::member
    // references.
    val entrypoints = Json.parseToJsonElement(MinecraftServer::class.java.getResource("/fabric.mod.json")!!.readText()).jsonObject["entrypoints"]!!
        .jsonObject[side]!!.jsonArray.map { Class.forName(it.jsonPrimitive.content).getDeclaredConstructor().newInstance() }
    if (side == "client") return entrypoints.forEach { (it as ClientModInitializer).onInitializeClient() }
    // Fabric Loader runs main entrypoints before server ones, but here main entrypoints are never
    // run.
    entrypoints.forEach { (it as DedicatedServerModInitializer).onInitializeServer() }
    val dispatcher = CommandDispatcher<class_2168>()
    CommandRegistrationCallback.EVENT.invoker().register(dispatcher, class_7157(), class_2170.class_5364())
    ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(server)
    println("server started")

    val world = class_3218()
    val players = HashMap<String, class_3222>()
    for (line in generateSequence(::readLine)) {
        println("> $line")
        val words = line.split(" ")
        fun player(name: String = words[1]) = players.getOrPut(name) { class_3222(name) }
        val pos by lazy { words.drop(if (words[0] == "hopper") 1 else 2).map(String::toInt).chunked(3).map { class_2338(it[0], it[1], it[2]) } }
        fun damage(victim: class_1309, source: class_1282) {
            if (victim.method_5643(source, Float.MAX_VALUE)) EntityDamageCallback.EVENT.invoker().onDamage(victim, source, Float.MAX_VALUE)
        }
        val result = when (words[0]) {
            "join" -> PlayerJoinCallback.EVENT.invoker().joinServer(class_2535(), player())
            "advancement" -> AdvancementCompletedCallback.EVENT.invoker().completed(player(), class_161(class_2960(words[2])), "done")
            "kill" -> damage(if ('.' in words[2]) class_1309(class_1299(words[2])) else player(words[2]), class_1282("player", player()))
            "die" -> damage(player(), class_1282("generic"))
            "mine" -> PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(world, player(), class_2338(0, 0, 0), class_2680(class_2248(words[2])), null)
            "trade" -> "trade " + VillagerTradeCallback.EVENT.invoker().trade(class_1799(class_1792(words[2]), words[3].toInt()), player())
            "explode" -> class_1927(pos.toMutableList()).let { explosion ->
                val entity = if (words[1].startsWith("entity.")) class_1297(class_1299(words[1])) else null
                val source = if (words[1] == "badRespawnPoint") class_1282.method_5523() else null
                CreateExplosionCallback.EVENT.invoker().createExplosion(explosion, world, entity, source, null, 0.0, 0.0, 0.0, 4f, false, class_1927.class_4179.field_18687)
                "destroyed: " + explosion.method_8346().joinToString(", ")
            }
            "hopper" -> HopperCallback.EVENT.invoker().insertAndExtract(world, pos[0], class_2680(class_2248("block.minecraft.hopper")), class_2614(pos[0]))
                .let { if (it.method_5467() == class_1269.field_5814) "hopper refused: ${it.method_5466()}" else "hopper goes on" }
            "take" -> "take " + PlayerTakeItemsCallback.EVENT.invoker().onTakeItems(player(), Chest(pos[0]))
            "insert" -> "insert " + PlayerInsertItemsCallback.EVENT.invoker().onInsertItems(player(), Chest(pos[0]))
            "stop" -> ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(server)
            else -> "command returned " + dispatcher.execute(line.removePrefix("/"), class_2168())
        }
        runBlocking { LEAVE_THE_MINECRAFT_THREAD_ALONE_SCOPE.launch {}.join() }
        if (result is String) println(result)
        // Only SERVER_STOPPING fires before the loop ends, while Fabric API also fires
        // SERVER_STOPPED once the server has shut down.
        if (line == "stop") break
    }
}
