// Stand-in for Minecraft 1.19.2: plain classes holding real state, called members only.
package net.minecraft

import java.util.UUID

/**
 * Keeps the raw string, unlike Minecraft's Identifier, which gives a bare path the minecraft
 * namespace and rejects invalid characters.
 */
class class_2960(private val id: String) { override fun toString() = id }
class class_3414(private val id: class_2960) { override fun toString() = "$id" }
enum class class_3419 { field_15250 }
class class_2378<T> : Iterable<T> {
    val entries = LinkedHashMap<class_2960, T>()
    override fun iterator() = entries.values.iterator()
    companion object {
        @JvmField val field_11142 = class_2378<class_1792>()
        @JvmField val field_11146 = class_2378<class_2248>()
        @JvmField val field_11145 = class_2378<class_1299>()
        @JvmField val field_11156 = class_2378<class_3414>()
        @JvmStatic fun <T> method_10230(registry: class_2378<in T>, id: class_2960, value: T) = value.also { registry.entries[id] = it }
    }
}
class class_1792(private val key: String) { fun method_7876() = key }
class class_1799(private val item: class_1792, private val count: Int) {
    fun method_7947() = count
    override fun toString() = "$count ${item.method_7876()}"
}
class class_2248(private val key: String) { fun method_9539() = key }
class class_2680(private val block: class_2248) { fun method_26204() = block }
class class_1299(private val key: String) { fun method_5882() = key }
open class class_1297(private val type: class_1299, private val name: String = "") {
    /**
     * Every entity, player or not, gets the offline-mode UUID of its name, while in Minecraft
     * entities other than players get random UUIDs.
     */
    fun method_5845() = "${UUID.nameUUIDFromBytes("OfflinePlayer:$name".toByteArray())}"
    fun method_5820() = name
    fun method_5864() = type
}
open class class_1309(type: class_1299, name: String = "") : class_1297(type, name) {
    private var health = 20f
    /**
     * Always returns true and subtracts the full amount, while Minecraft's damage applies
     * invulnerability, armor and other checks and can return false.
     */
    fun method_5643(source: class_1282, amount: Float) = true.also { health -= amount }
    fun method_29504() = health <= 0
}
open class class_1657(name: String) : class_1309(class_1299("entity.minecraft.player"), name) {
    val received = mutableListOf<Any>()
    fun method_7270(stack: class_1799) = received.add(stack).also { println("${method_5820()} receives $stack") }
    fun method_7255(xp: Int) = received.add(xp).also { println("${method_5820()} gains $xp xp") }
    fun method_17356(sound: class_3414, category: class_3419, volume: Float, pitch: Float) = received.add(sound).also { println("${method_5820()} hears $sound") }
}
class class_3222(name: String) : class_1657(name)
class class_2535
class class_3324
class class_161(private val id: class_2960) { fun method_688() = id }
class class_2985
class class_2989(private val advancements: Collection<class_161>) { fun method_12893() = advancements }
class class_269 {
    private val objectives = HashMap<String, class_266>()
    private val scores = HashMap<String, class_267>()
    fun method_1170(name: String) = objectives[name]
    /**
     * Replaces an existing objective of the same name, where Minecraft's Scoreboard throws
     * IllegalArgumentException.
     */
    fun method_1168(name: String, criterion: class_274, displayName: class_2561, renderType: class_274.class_275) = class_266(name).also { objectives[name] = it }
    fun method_1158(slot: Int, objective: class_266) = println("objective ${objective.name} shown in slot $slot")
    fun method_1180(player: String, objective: class_266) = "$player ${objective.name}".let { scores.getOrPut(it) { class_267(it) } }
    companion object { const val field_31887 = 1 }
}
class class_266(val name: String)
class class_267(private val key: String) {
    var score = 0
    fun method_1128(score: Int) = println("score $key = $score").also { this.score = score }
}
class class_274 {
    enum class class_275 { field_1472 }
    companion object { @JvmField val field_1468 = class_274() }
}
class class_2561(private val text: String) {
    override fun toString() = text
    companion object { @JvmStatic fun method_43470(text: String) = class_2561(text) }
}
/**
 * Only prints, and the broadcast flag is ignored.
 */
class class_2168 { fun method_9226(text: class_2561, broadcast: Boolean) = println("feedback: $text") }
class class_7157
class class_2170 {
    class class_5364
    companion object { @JvmStatic fun method_9247(name: String) = com.mojang.brigadier.builder.LiteralArgumentBuilder<class_2168>(name) }
}
class class_1282(private val name: String, private val attacker: class_1297? = null) {
    fun method_5529() = attacker
    fun method_5525() = name
    companion object { @JvmStatic fun method_5523() = class_1282("badRespawnPoint") }
}
class class_1927(private val affectedBlocks: MutableList<class_2338>) {
    fun method_8346() = affectedBlocks
    enum class class_4179 { field_18687 }
}
open class class_1937
class class_3218 : class_1937()
class class_5362
data class class_2338(private val x: Int, private val y: Int, private val z: Int) {
    fun method_10084() = copy(y = y + 1)
    override fun toString() = "$x $y $z"
}
interface class_1263
class class_1661 : class_1263
open class class_2586(private val pos: class_2338) { fun method_11016() = pos }
interface class_2615
class class_2614(pos: class_2338) : class_2586(pos), class_2615
enum class class_1269(private val label: String) {
    field_5811("PASS"), field_5814("FAIL");
    override fun toString() = label
}
class class_1271<T>(private val result: class_1269, private val value: T) {
    fun method_5466() = value
    fun method_5467() = result
    companion object {
        @JvmStatic fun <T> method_22430(value: T) = class_1271(class_1269.field_5811, value)
        @JvmStatic fun <T> method_22431(value: T) = class_1271(class_1269.field_5814, value)
    }
}
open class class_1735(@JvmField val field_7871: class_1263)
class class_1727(inventory: class_1263) : class_1735(inventory)
class class_1703(private val slots: List<class_1735>, private val cursor: class_1799) {
    fun method_7611(index: Int) = slots[index]
    fun method_34255() = cursor
}
class class_1713
