/*
 * Tests the mod end to end against MariaDB. Each Server makes a temp directory, optionally drops
 * the database and writes config files. run then starts a separate JVM on
 * net.minecraft.server.MainKt, feeds it lines on standard input and returns its combined output.
 * Tests assert on the end of that output or on filtered lines, and they query the database through
 * sql. Each run is a new process, so a second run shows what survived a restart.
 */
package ch.lannevex.tinyeconomyrenewed

import ch.lannevex.tinyeconomyrenewed.Server.Companion.sql
import ch.lannevex.tinyeconomyrenewed.commands.UpdateMoneyFromDatabase
import com.mojang.brigadier.CommandDispatcher
import java.nio.file.Files
import java.sql.DriverManager
import java.sql.ResultSet
import java.util.Optional
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference
import net.minecraft.class_2168
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

/** The host stand-in in a fresh JVM and folder, with a fresh database unless [database] is false. */
class Server(vararg configs: Pair<String, String>, database: Boolean = true) {
    /**
     * The process runs in config.parent.parent, the temp directory, so the mod's relative config
     * path lands here.
     */
    val config = Files.createTempDirectory("server").resolve("config/tinyeconomyrenewed")!!

    init {
        // Tests share one database that each Server drops first, so they depend on running one at
        // a time.
        if (database) sql<Unit>("DROP DATABASE IF EXISTS tinyeconomyrenewed")
        if (database) write("database" to """{"url":"$URL","user":"economy","password":"economy"}""")
        // Written after database.json, so a caller's pair named database replaces it.
        configs.forEach(::write)
    }

    fun write(config: Pair<String, String>) = Files.createDirectories(this.config).resolve("${config.first}.json").toFile().writeText(config.second)

    /**
     * Strips every whitespace character, inside strings too, so tests compare compact JSON.
     */
    fun read(name: String) = config.resolve("$name.json").toFile().readText().replace(Regex("\\s"), "")

    fun run(vararg lines: String, args: List<String> = listOf()): String {
        val process = ProcessBuilder(listOf("java", "-cp", System.getProperty("java.class.path"), "net.minecraft.server.MainKt") + args)
            .directory(config.parent.parent.toFile()).redirectErrorStream(true).start()
        // Each line gets a newline, and standard input is closed after writing so the process sees
        // end of input.
        process.outputStream.use { it.write(lines.joinToString("") { line -> "$line\n" }.toByteArray()) }
        // Output is read to the end before waitFor, since waiting first could leave the process
        // blocked on a full pipe.
        return process.inputStream.bufferedReader().readText().also { process.waitFor() }
    }

    fun expect(end: String, vararg lines: String) = run(*lines).let { assertTrue(it.endsWith(end), it) }

    companion object {
        const val URL = "jdbc:mariadb://127.0.0.1:3307"
        /**
         * Binds values starting at parameter 1. When the statement yields rows, it moves to the
         * first and passes it to read, so read must only be given queries returning at least one
         * row. Otherwise it returns null.
         */
        fun <T> sql(query: String, vararg values: Any, read: (ResultSet) -> T? = { null }) = DriverManager.getConnection(URL, "economy", "economy").use { connection ->
            connection.prepareStatement(query).use { statement ->
                values.forEachIndexed { i, value -> statement.setObject(i + 1, value) }
                if (statement.execute()) statement.resultSet.use { rows -> rows.next(); read(rows) } else null
            }
        }
    }
}

class CoreTest {
    /**
     * The first run writes ten files and both tables. The second reads earnMoneyLogin.json back,
     * so a join pays 7 instead of 10.
     */
    @Test
    fun `start writes every default config and the tables, and a second start reads the files back`() = Server().run {
        run()
        assertEquals(10, config.toFile().list()!!.size)
        assertEquals("""{"amount":10.0}""", read("earnMoneyLogin"))
        // COUNT over both tables joined is their row counts multiplied, 0 here, and the query
        // fails if either table is missing.
        assertEquals(0, sql("SELECT COUNT(*) FROM tinyeconomyrenewed.player, tinyeconomyrenewed.shop") { it.getInt(1) })
        write("earnMoneyLogin" to """{"amount":7}""")
        expect("score Alice money = 7\n", "join Alice")
    }

    /**
     * Steps 20 then 15 are out of order, so validation stops the start before server started is
     * printed.
     */
    @Test
    fun `a milestone config out of order stops the start with its message`() {
        val output = Server("moneyEarnedReward" to """{"step":{"20":{"xpAmount":1,"earnedItems":{}},"15":{"xpAmount":1,"earnedItems":{}}}}""").run("join Alice")
        assertTrue(output.contains("The list is not ordered") && !output.contains("server started"), output)
    }

    /**
     * database is false here, and the client start makes the directory but leaves it empty.
     */
    @Test
    fun `the client start makes the config directory and nothing else`() = Server(database = false).run {
        run(args = listOf("--client"))
        assertEquals(0, config.toFile().list()!!.size)
    }

    /**
     * Alice's two joins give 10 and then 20, and Bob's join gives him 10 without touching Alice.
     * Lines starting with > echo each input.
     */
    @Test
    fun `each join deposits the login reward to that player only`() {
        Server().expect("score Alice money = 20\n> join Bob\nscore Bob money = 10\n", "join Alice", "join Alice", "join Bob")
        assertEquals(20f, sql("SELECT money FROM tinyeconomyrenewed.player WHERE username = ?", "Alice") { it.getFloat(1) })
    }

    /**
     * Alice's first join makes 10, below 15. The second makes 20, passing 15, so the rewards print
     * before the score.
     */
    @Test
    fun `a money step is rewarded once, after a restart too`() = Server("moneyEarnedReward" to """{"step":{"15":{"xpAmount":5,"earnedItems":{"item.minecraft.diamond":2}}}}""").run {
        expect("10\n> join Alice\nAlice gains 5 xp\nAlice receives 2 item.minecraft.diamond\nAlice hears tinyeconomyrenewed:dogecoin\nscore Alice money = 20\n", "join Alice", "join Alice")
        // After the restart, rewardedStep 15 has been saved, so reaching 30 pays no reward again.
        expect("> join Alice\nscore Alice money = 30\n", "join Alice")
    }

    @Test
    fun `the command puts the database's money on the scoreboard, and answers 0 with no game`() = Server().run {
        run("join Alice")
        // Changes the rows only, so the scoreboard keeps the old money until the command reloads
        // it.
        sql<Unit>("UPDATE tinyeconomyrenewed.player SET money = ?", 99)
        expect("score Alice money = 99\nfeedback: Money updated from the database\ncommand returned 1\n", "/updatemoneyfromdatabase")
        // Runs in the test's own JVM with an empty reference, so the command finds no game and
        // returns 0.
        val dispatcher = CommandDispatcher<class_2168>().also { UpdateMoneyFromDatabase(AtomicReference(Optional.empty())).register(it) }
        assertEquals(0, dispatcher.execute("updatemoneyfromdatabase", class_2168()))
    }

    @Test
    fun `stop closes the database connection`() = Server().run {
        // Aborted_clients counts connections dropped without closing; column 2 of SHOW GLOBAL
        // STATUS holds its value.
        val aborted = { sql("SHOW GLOBAL STATUS LIKE ?", "Aborted_clients") { it.getInt(2) }!! }
        val before = aborted()
        run("join Alice", "stop")
        assertEquals(before, aborted())
    }
}

class RewardsTest {
    /**
     * The first run fills the empty advancement and entity maps with every known key at 0. The
     * mined-block map, which already holds stone, is left as written.
     */
    @Test
    fun `the first start lists every known key at 0 and leaves a filled map as written`() = Server("minedBlockReward" to """{"map":{"block.minecraft.stone":3}}""").run {
        run()
        assertTrue(read("advancementReward").contains(""""minecraft:story/mine_stone":0.0"""))
        assertTrue(read("entityKilledReward").contains(""""entity.minecraft.zombie":0.0"""))
        assertEquals("""{"map":{"block.minecraft.stone":3}}""", read("minedBlockReward"))
    }

    /**
     * 10 from joining plus 5 gives 15. smelt_iron is unmapped, so its echo is the last line.
     */
    @Test
    fun `an advancement deposits its amount, one not in the map nothing`() = Server("advancementReward" to """{"map":{"minecraft:story/mine_stone":5}}""")
        .expect("= 15\n> advancement Alice minecraft:story/smelt_iron\n", "join Alice", "advancement Alice minecraft:story/mine_stone", "advancement Alice minecraft:story/smelt_iron")

    @Test
    fun `killing a mob deposits its amount to the killer`() = Server("entityKilledReward" to """{"map":{"entity.minecraft.zombie":4}}""")
        .expect("score Alice money = 14\n", "join Alice", "kill Alice entity.minecraft.zombie")

    /**
     * By default, Alice gets 10 and Bob loses 10, then the dying loss of 1 takes Bob to -1. The
     * second run rejoins both: Alice reaches 30 and then 40, and Bob reaches 9 and then 8.
     */
    @Test
    fun `killing a player pays the killer, the victim loses that amount only when set, then the dying loss`() = Server("lossMoneyDying" to """{"amount":1}""").run {
        expect("score Alice money = 20\nscore Bob money = 0\nscore Bob money = -1\n", "join Alice", "join Bob", "kill Alice Bob")
        write("earnMoneyByKillingPlayers" to """{"amount":10,"shouldKilledPlayerLostMoney":false}""")
        expect("score Alice money = 40\nscore Bob money = 8\n", "join Alice", "join Bob", "kill Alice Bob")
    }

    /**
     * Bob's 10 from joining falls to -40 through the default dying loss.
     */
    @Test
    fun `dying withdraws the dying loss`() = Server().expect("score Bob money = -40\n", "join Bob", "die Bob")

    @Test
    fun `mining a block deposits its amount`() = Server("minedBlockReward" to """{"map":{"block.minecraft.diamond_ore":6}}""")
        .expect("score Alice money = 16\n", "join Alice", "mine Alice block.minecraft.diamond_ore")
}

class TradeTest {
    @Test
    fun `a trade is free by default`() = Server().expect("= 10\n> trade Alice item.minecraft.emerald 4\ntrade PASS\n", "join Alice", "trade Alice item.minecraft.emerald 4")

    /**
     * 2 + 0.5 × 4 = 4 leaves 6; 2 + 0.5 × 20 = 12 exceeds 6, so the second trade fails.
     */
    @Test
    fun `when enabled a trade costs its price, and is refused to a player who cannot pay`() = Server("villagerTradeCostsMoney" to """{"enabled":true,"multiplier":0.5,"defaultFixedCost":2}""").expect("score Alice money = 6\ntrade PASS\n> trade Alice item.minecraft.emerald 20\ntrade FAIL\n",
            "join Alice", "trade Alice item.minecraft.emerald 4", "trade Alice item.minecraft.emerald 20")
}

class ShopTest {
    /**
     * The first run creates the tables. The shop row, owned by Alice's offline uuid, is inserted
     * between runs so the second run loads it at start. Only lines starting with one of the kind
     * words are kept.
     */
    private fun Server.shop(kind: String, vararg lines: String): List<String> {
        run()
        sql<Unit>("INSERT INTO tinyeconomyrenewed.shop VALUES (?, ?, ?, ?)", 0, 64, 0, "${UUID.nameUUIDFromBytes("OfflinePlayer:Alice".toByteArray())}")
        return run(*lines).lines().filter { it.matches(Regex("($kind)\\b.*")) }
    }

    /**
     * Each explosion covers 0 64 0, the shop, and 1 64 0, which is not a shop.
     */
    private fun explode(vararg sources: String) = sources.map { "explode $it 0 64 0 1 64 0" }.toTypedArray()

    /**
     * The five entities and badRespawnPoint are known types that spare the shop by default. none
     * matches no type and destroys both blocks.
     */
    @Test
    fun `by default an explosion of a known type spares the shop`() = assertEquals(List(6) { "destroyed: 1 64 0" } + "destroyed: 0 64 0, 1 64 0", Server().shop("destroyed",
        *explode(*listOf("creeper", "tnt", "wither_skull", "end_crystal", "fireball").map { "entity.minecraft.$it" }.toTypedArray(), "badRespawnPoint", "none")))

    @Test
    fun `an allowed type destroys the shop, unless every explosion is forbidden`() {
        val allowed = """{"allowShopsToBeDestroyedByAnExplosion":{"CREEPER":true},"shopsCannotBeDestroyedByAnyExplosion":"""
        // With CREEPER allowed, the creeper destroys the shop, and so does none as an unknown
        // type.
        assertEquals(List(2) { "destroyed: 0 64 0, 1 64 0" }, Server("shop" to "${allowed}false}").shop("destroyed", *explode("entity.minecraft.creeper", "none")))
        // With every explosion forbidden, neither one destroys it.
        assertEquals(List(2) { "destroyed: 1 64 0" }, Server("shop" to "${allowed}true}").shop("destroyed", *explode("entity.minecraft.creeper", "none")))
    }

    /**
     * A hopper at 0 63 0 lies under the shop and is refused; one at 5 63 5 is not.
     */
    @Test
    fun `a hopper under a shop is refused`() = assertEquals(listOf("hopper refused: false", "hopper goes on"), Server().shop("hopper", "hopper 0 63 0", "hopper 5 63 5"))

    /**
     * Bob is refused at Alice's shop and Alice is not. Bob at 5 64 5, where there is no shop, is
     * let through.
     */
    @Test
    fun `only the owner takes from or puts into a shop`() = assertEquals(listOf("take FAIL", "insert false", "take PASS", "insert true", "take PASS", "insert true"),
        Server().shop("take|insert", "take Bob 0 64 0", "insert Bob 0 64 0", "take Alice 0 64 0", "insert Alice 0 64 0", "take Bob 5 64 5", "insert Bob 5 64 5"))
}
