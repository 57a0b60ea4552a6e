// Stand-in for the maker's config library: one JSON file a config under config/tinyeconomyrenewed/.
package ch.lannevex.jsonconfiglib

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import java.nio.file.Files
import java.nio.file.Path

interface Validatable { fun validateImpl(errors: MutableList<String>) {} }

interface Defaultable<T> { fun getDefault(): T }

class JsonConfig<T : Validatable>(name: String, private val serializer: KSerializer<T>, default: Defaultable<T>) {
    private val file = Path.of("config", "tinyeconomyrenewed", "$name.json")
    var config: T = if (Files.exists(file)) json.decodeFromString(serializer, Files.readString(file)) else default.getDefault().also(::save)
        private set

    init {
        val errors = mutableListOf<String>().also(config::validateImpl)
        check(errors.isEmpty()) { errors.joinToString("\n") }
    }

    fun save(value: T) {
        config = value
        Files.writeString(file, json.encodeToString(serializer, value))
    }

    private companion object { val json = Json { prettyPrint = true } }
}
