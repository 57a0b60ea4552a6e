package ch.lannevex.tinyeconomyrenewed.server

import ch.lannevex.tinyeconomyrenewed.server.db.DatabaseManager
import net.minecraft.*
import net.minecraft.server.MinecraftServer

class ScoreboardManager(private val server: MinecraftServer, private val databaseManager: DatabaseManager) {

    private val scoreboard = server.method_3845()
    private val objective = scoreboard.method_1170("money")
        ?: scoreboard.method_1168("money", class_274.field_1468, class_2561.method_43470("money"), class_274.class_275.field_1472)

    init {
        scoreboard.method_1158(class_269.field_31887, objective)
    }

    fun updatePlayerMoney(uuid: String, amount: Float) {
        val username = databaseManager.cachePlayers.firstOrNull { it.uuid == uuid }?.username ?: return
        server.execute { scoreboard.method_1180(username, objective).method_1128(amount.toInt()) }
    }

    fun updateAllPlayers() = databaseManager.cachePlayers.forEach { updatePlayerMoney(it.uuid, it.money) }
}
