/*
 * Loads ten JSON configs, registers a sound event, and ties a Game's life to the server through
 * the shared AtomicReference. At server start it fills the advancement, entity and block reward
 * maps with every known key at 0 when they are empty, then publishes a new Game. At stopping it
 * swaps in an empty Optional and stops the game it took out. The companion scope is where the join
 * handler and the command launch their database work.
 */
package ch.lannevex.tinyeconomyrenewed.server

import ch.lannevex.jsonconfiglib.*
import ch.lannevex.tinyeconomyrenewed.both.CustomSounds
import ch.lannevex.tinyeconomyrenewed.server.config.*
import ch.lannevex.tinyeconomyrenewed.server.logic.Game
import ch.lannevex.tinyeconomyrenewed.server.utils.setupConfigDirectory
import kotlinx.coroutines.*
import kotlinx.serialization.serializer
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents
import net.minecraft.class_2378
import net.minecraft.server.MinecraftServer
import java.util.Optional
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.PropertyReference1Impl

class TinyEconomyRenewedInitializer(optGameRef: AtomicReference<Optional<Game>>) {

    /**
     * Kotlin runs init blocks and property initializers top to bottom, so this block makes the
     * config directory before any load below.
     */
    init {
        setupConfigDirectory()
    }

    val databaseConfig = load(DefaultDataConfig())
    val earnMoneyLoginConfig = load(DefaultEarnMoneyLoginConfig())
    val moneyEarnedRewardConfig = load(DefaultMoneyEarnedRewardConfig())
    val advancementRewardConfig = load(DefaultAdvancementRewardConfig())
    val entityKilledRewardConfig = load(DefaultEntityKilledRewardConfig())
    val earnMoneyByKillingPlayersConfig = load(DefaultEarnMoneyByKillingPlayersConfig())
    val lossMoneyDyingConfig = load(DefaultLossMoneyDyingConfig())
    val minedBlockRewardConfig = load(DefaultMinedBlockRewardConfig())
    val villagerTradeCostsMoneyConfig = load(DefaultVillagerTradeCostsMoneyConfig())
    val shopConfig = load(DefaultShopConfig())

    init {
        // Registers CustomSounds.DOGECOIN_EVENT under DOGECOIN_ID in class_2378.field_11156;
        // MoneyEarnedRewardFeature plays that event at a reached step.
        class_2378.method_10230(class_2378.field_11156, CustomSounds.DOGECOIN_ID, CustomSounds.DOGECOIN_EVENT)
        ServerLifecycleEvents.SERVER_STARTED.register { server ->
            retrieveDataAndPopulateDefaultConfiguration(server)
            optGameRef.set(Optional.of(Game(server, this)))
        }
        // getAndSet empties the reference and returns the old value in one step. A game is
        // therefore stopped at most once, and the command reports no game afterward. If no game
        // was published, nothing is stopped.
        ServerLifecycleEvents.SERVER_STOPPING.register { optGameRef.getAndSet(Optional.empty()).ifPresent(Game::stop) }
    }

    private fun retrieveDataAndPopulateDefaultConfiguration(server: MinecraftServer) {
        // Keys are each advancement's method_688 as a string, the same form
        // AdvancementRewardFeature looks up, such as minecraft:story/mine_stone in the test.
        populate(advancementRewardConfig, AdvancementRewardMapProperty,
            server.method_3851().method_12893().map { "${it.method_688()}" }) { AdvancementRewardConfig(it.toMutableMap()) }
        // Entity keys use method_5882 and block keys method_9539, the same calls the features make
        // when an event fires, so each written key can match one.
        populate(entityKilledRewardConfig, EntityKilledRewardMapProperty,
            class_2378.field_11145.map { it.method_5882() }, ::EntityKilledRewardConfig)
        populate(minedBlockRewardConfig, MinedBlockRewardMapProperty,
            class_2378.field_11146.map { it.method_9539() }, ::MinedBlockRewardConfig)
    }

    /**
     * Saves only when the map is empty, so a file with even one entry stays as written. Duplicate
     * keys collapse into one entry at 0.
     */
    private fun <T : Validatable> populate(config: JsonConfig<T>, map: PropertyReference1Impl, keys: List<String>, create: (Map<String, Float>) -> T) {
        if ((map.get(config.config) as Map<*, *>).isEmpty()) config.save(create(keys.associateWith { 0f }))
    }

    /**
     * The file name comes from the type: EarnMoneyLoginConfig loses Config and gets a lowercase
     * first letter, giving earnMoneyLogin. reified requires inline and lets T::class.java and
     * serializer<T>() see the real type.
     */
    private inline fun <reified T : Validatable> load(default: Defaultable<T>) =
        JsonConfig(T::class.java.simpleName.removeSuffix("Config").replaceFirstChar(Char::lowercaseChar), serializer<T>(), default)

    companion object {
        // limitedParallelism(1) lets at most one launched block run at a time, so database work
        // from joins and the command never overlaps. SupervisorJob keeps one failed block from
        // cancelling the others.
        val LEAVE_THE_MINECRAFT_THREAD_ALONE_SCOPE = CoroutineScope(SupervisorJob() + Dispatchers.IO.limitedParallelism(1))
    }
}
