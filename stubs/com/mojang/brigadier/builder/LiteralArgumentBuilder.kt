// Stand-in for Brigadier's literal builder.
package com.mojang.brigadier.builder

import com.mojang.brigadier.Command

/**
 * Unlike Brigadier's builder, this stub lacks then, requires and build, and its constructor is
 * public.
 */
class LiteralArgumentBuilder<S>(val literal: String) {
    var command: Command<S>? = null
    fun executes(command: Command<S>) = apply { this.command = command }
}
