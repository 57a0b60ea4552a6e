/*
 * Shows cached players' money in a scoreboard objective named money. It reuses that objective when
 * method_1170 finds one and creates it otherwise. Every score write goes through server.execute.
 */
package ch.lannevex.tinyeconomyrenewed.server

import ch.lannevex.tinyeconomyrenewed.server.db.DatabaseManager
import net.minecraft.*
import net.minecraft.server.MinecraftServer

class ScoreboardManager(private val server: MinecraftServer, private val databaseManager: DatabaseManager) {

    private val scoreboard = server.method_3845()
    private val objective = scoreboard.method_1170("money")
        ?: scoreboard.method_1168("money", class_274.field_1468, class_2561.method_43470("money"), class_274.class_275.field_1472)

    init {
        // Runs on each construction, putting the objective into slot class_269.field_31887.
        scoreboard.method_1158(class_269.field_31887, objective)
    }

    /**
     * A uuid missing from the cache changes nothing; the shown amount is the caller's, not the
     * cache's.
     */
    fun updatePlayerMoney(uuid: String, amount: Float) {
        databaseManager.cachePlayer(uuid)?.let { show(it.username, amount) }
    }

    fun updateAllPlayers() = databaseManager.cachePlayers.forEach { show(it.username, it.money) }

    /**
     * toInt truncates toward zero, so 14.9 shows as 14 and -1.5 as -1.
     */
    private fun show(username: String, amount: Float) = server.execute { scoreboard.method_1180(username, objective).method_1128(amount.toInt()) }
}
