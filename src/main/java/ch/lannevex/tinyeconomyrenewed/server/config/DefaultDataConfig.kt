/*
 * Supplies the fallback DatabaseConfig, a fixed MariaDB JDBC URL with fixed user and password.
 */
package ch.lannevex.tinyeconomyrenewed.server.config

import ch.lannevex.jsonconfiglib.Defaultable

class DefaultDataConfig : Defaultable<DatabaseConfig> {
    override fun getDefault(): DatabaseConfig = DatabaseConfig("jdbc:mariadb://localhost:3307", "root", "CHANGE_ME")
}
