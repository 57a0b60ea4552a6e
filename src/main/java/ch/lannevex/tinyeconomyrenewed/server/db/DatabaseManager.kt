/*
 * Keeps an in-memory copy of the player and shop tables over one JDBC connection opened at
 * construction. Construction creates the database and tables when missing, then loads both.
 * loadPlayers replaces both caches from the database, and modifyPlayers writes every cached player
 * back after the caller's change. Callers read and change cachePlayers and shops directly.
 */
package ch.lannevex.tinyeconomyrenewed.server.db

import ch.lannevex.tinyeconomyrenewed.server.config.DatabaseConfig
import net.minecraft.class_2338
import java.sql.DriverManager

class DatabaseManager(config: DatabaseConfig) {

    /**
     * getConnection throws SQLException when the database can't be reached, which makes the Game's
     * construction fail.
     */
    private val connection = DriverManager.getConnection(config.url, config.user, config.password)
    val cachePlayers = mutableListOf<Player>()
    /**
     * Maps a block position to its owner's uuid string, which ShopFeature compares with the
     * player's method_5845.
     */
    val shops = HashMap<class_2338, String>()

    fun cachePlayer(uuid: String) = cachePlayers.firstOrNull { it.uuid == uuid }

    /**
     * Placed after the properties because Kotlin initializes in declaration order, and loadPlayers
     * needs both caches to exist. USE makes the later unqualified table names refer to
     * tinyeconomyrenewed.
     */
    init {
        connection.createStatement().use { statement ->
            listOf(
                "CREATE DATABASE IF NOT EXISTS tinyeconomyrenewed",
                "USE tinyeconomyrenewed",
                "CREATE TABLE IF NOT EXISTS player (uuid VARCHAR(36) PRIMARY KEY, username VARCHAR(16) NOT NULL, money FLOAT NOT NULL, rewarded_step FLOAT NOT NULL)",
                "CREATE TABLE IF NOT EXISTS shop (x INT, y INT, z INT, owner VARCHAR(36) NOT NULL, PRIMARY KEY (x, y, z))"
            ).forEach(statement::execute)
        }
        loadPlayers()
    }

    /**
     * Each cache is cleared only after its query has returned. A failing player query therefore
     * leaves both caches untouched, while a failing shop query leaves the players already
     * replaced.
     */
    fun loadPlayers() {
        connection.createStatement().use { statement ->
            statement.executeQuery("SELECT uuid, username, money, rewarded_step FROM player").use { rows ->
                cachePlayers.clear()
                while (rows.next()) cachePlayers += Player(rows.getString(1), rows.getString(2), rows.getFloat(3), rows.getFloat(4))
            }
            statement.executeQuery("SELECT x, y, z, owner FROM shop").use { rows ->
                shops.clear()
                while (rows.next()) shops[class_2338(rows.getInt(1), rows.getInt(2), rows.getInt(3))] = rows.getString(4)
            }
        }
    }

    /**
     * Runs the caller's change, then saves every cached player, not only the changed ones, in one
     * batch. REPLACE overwrites the row with the same uuid key and adds new ones. The VALUES order
     * must match uuid, username, money, rewarded_step. A player dropped from the cache is not
     * deleted.
     */
    fun modifyPlayers(block: () -> Unit) {
        block()
        connection.prepareStatement("REPLACE INTO player VALUES (?, ?, ?, ?)").use { statement ->
            cachePlayers.forEach {
                statement.setString(1, it.uuid)
                statement.setString(2, it.username)
                statement.setFloat(3, it.money)
                statement.setFloat(4, it.rewardedStep)
                statement.addBatch()
            }
            statement.executeBatch()
        }
    }

    fun close() = connection.close()
}
