/*
 * Runs one economy per server start. Construction opens the database, which loads the cache, sets
 * up the scoreboard, and wires Economy and every feature to their events. The initializer builds
 * it at start and calls stop at stopping. Joins are written to the database on
 * LEAVE_THE_MINECRAFT_THREAD_ALONE_SCOPE.
 */
package ch.lannevex.tinyeconomyrenewed.server.logic

import ch.lannevex.tinyeconomyrenewed.server.*
import ch.lannevex.tinyeconomyrenewed.server.TinyEconomyRenewedInitializer.Companion.LEAVE_THE_MINECRAFT_THREAD_ALONE_SCOPE
import ch.lannevex.tinyeconomyrenewed.server.callbacks.PlayerJoinCallback
import ch.lannevex.tinyeconomyrenewed.server.db.*
import ch.lannevex.tinyeconomyrenewed.server.features.*
import kotlinx.coroutines.launch
import net.minecraft.server.MinecraftServer

class Game(val server: MinecraftServer, configs: TinyEconomyRenewedInitializer) {

    /**
     * Declared first because scoreboardManager and economy take it, and Kotlin initializes
     * properties in order.
     */
    val databaseManager = DatabaseManager(configs.databaseConfig.config)
    val scoreboardManager = ScoreboardManager(server, databaseManager)
    private val economy = Economy(databaseManager, scoreboardManager, MoneyEarnedRewardFeature(configs.moneyEarnedRewardConfig.config, databaseManager))

    init {
        // Puts money already stored in the database on the scoreboard at start.
        scoreboardManager.updateAllPlayers()
        PlayerJoinCallback.EVENT.register { _, player ->
            LEAVE_THE_MINECRAFT_THREAD_ALONE_SCOPE.launch {
                // A known uuid gets its username refreshed, and an unknown one is added with 0
                // money and rewardedStep 0. modifyPlayers then saves every cached player.
                databaseManager.modifyPlayers {
                    // The assignment makes the let lambda return Unit, not null. The elvis
                    // therefore adds a player only when cachePlayer returns null.
                    databaseManager.cachePlayer(player.method_5845())?.let { it.username = player.method_5820() }
                        ?: databaseManager.cachePlayers.add(Player(player.method_5845(), player.method_5820(), 0f))
                }
            }
        }
        // Each feature registers its listeners in its constructor, so the instances need not be
        // kept.
        EarnMoneyLoginFeature(economy, configs.earnMoneyLoginConfig.config)
        AdvancementRewardFeature(economy, configs.advancementRewardConfig.config)
        EntityKilledRewardFeature(economy, configs.entityKilledRewardConfig.config)
        EarnMoneyByKillingPlayersFeature(economy, configs.earnMoneyByKillingPlayersConfig.config)
        LossMoneyDyingFeature(economy, configs.lossMoneyDyingConfig.config)
        MinedBlockRewardFeature(economy, configs.minedBlockRewardConfig.config)
        VillagerTradeCostsMoneyFeature(economy, databaseManager, configs.villagerTradeCostsMoneyConfig.config)
        ShopFeature(databaseManager, configs.shopConfig.config)
    }

    /**
     * Closes the connection, so later JDBC calls through this manager throw SQLException.
     */
    fun stop() = databaseManager.close()
}
