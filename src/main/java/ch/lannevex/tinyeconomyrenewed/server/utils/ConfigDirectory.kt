/*
 * Makes config/tinyeconomyrenewed under the working directory, including parents; an existing one
 * is fine.
 */
package ch.lannevex.tinyeconomyrenewed.server.utils

import java.nio.file.Files
import java.nio.file.Path

fun setupConfigDirectory() {
    Files.createDirectories(Path.of("config", "tinyeconomyrenewed"))
}
