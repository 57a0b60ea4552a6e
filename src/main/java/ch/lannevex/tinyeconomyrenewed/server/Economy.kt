/*
 * Changes player balances away from the game thread. Each public call launches a coroutine on a
 * shared scope and finds the cached player by uuid inside databaseManager.modifyPlayers. It then
 * updates that player's money and sends the new total to the scoreboard; deposits also hand the
 * total to the reward feature. A uuid with no cached player changes nothing.
 */
package ch.lannevex.tinyeconomyrenewed.server

import ch.lannevex.tinyeconomyrenewed.server.TinyEconomyRenewedInitializer.Companion.LEAVE_THE_MINECRAFT_THREAD_ALONE_SCOPE
import ch.lannevex.tinyeconomyrenewed.server.db.DatabaseManager
import ch.lannevex.tinyeconomyrenewed.server.db.Player
import ch.lannevex.tinyeconomyrenewed.server.features.MoneyEarnedRewardFeature
import kotlinx.coroutines.launch
import net.minecraft.class_3222

class Economy(
    private val databaseManager: DatabaseManager,
    private val scoreboardManager: ScoreboardManager,
    private val moneyEarnedRewardFeature: MoneyEarnedRewardFeature
) {

    /**
     * block runs inside the coroutine, only after a cached player is found, so the amount is
     * computed off the caller's thread.
     */
    fun deposit(player: class_3222?, uuid: String, block: () -> Float) {
        LEAVE_THE_MINECRAFT_THREAD_ALONE_SCOPE.launch {
            databaseManager.modifyPlayers {
                databaseManager.cachePlayers.firstOrNull { it.uuid == uuid }?.let { cachePlayer ->
                    val totalAmount = deposit(cachePlayer, block())
                    moneyEarnedRewardFeature.rewardPlayer(player, uuid, totalAmount)
                    scoreboardManager.updatePlayerMoney(uuid, totalAmount)
                }
            }
        }
    }

    /**
     * Returns the new balance as well as storing it: money 10 plus 2.5 becomes 12.5.
     */
    fun deposit(player: Player, amount: Float) = player.money.plus(amount).also { player.money = it }

    fun withdraw(uuid: String, amount: Float) {
        LEAVE_THE_MINECRAFT_THREAD_ALONE_SCOPE.launch {
            databaseManager.modifyPlayers {
                databaseManager.cachePlayers.firstOrNull { it.uuid == uuid }?.let { player ->
                    scoreboardManager.updatePlayerMoney(uuid, withdraw(player, amount))
                }
            }
        }
    }

    /**
     * Returns the new balance for the scoreboard: 12.5 minus 2.5 stores and returns 10.
     */
    private fun withdraw(player: Player, amount: Float) = player.money.minus(amount).also { player.money = it }

}
