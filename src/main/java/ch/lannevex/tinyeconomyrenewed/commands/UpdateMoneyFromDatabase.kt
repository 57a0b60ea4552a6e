/*
 * Registers the updatemoneyfromdatabase command. It reloads the player and shop caches from the
 * database, then redraws every cached player's money on the scoreboard. The Game comes from the
 * shared AtomicReference, which the initializer fills at server start and empties at stopping.
 */
package ch.lannevex.tinyeconomyrenewed.commands

import ch.lannevex.tinyeconomyrenewed.server.TinyEconomyRenewedInitializer.Companion.LEAVE_THE_MINECRAFT_THREAD_ALONE_SCOPE
import ch.lannevex.tinyeconomyrenewed.server.logic.Game
import com.mojang.brigadier.CommandDispatcher
import kotlinx.coroutines.launch
import net.minecraft.*
import java.util.Optional
import java.util.concurrent.atomic.AtomicReference

class UpdateMoneyFromDatabase(private val optGameRef: AtomicReference<Optional<Game>>) {

    fun register(dispatcher: CommandDispatcher<class_2168>) {
        dispatcher.register(class_2170.method_9247("updatemoneyfromdatabase").executes { context ->
            val game = optGameRef.get().orElse(null)
            // With no game published, the command answers with a message and returns 0, which the
            // test checks with an empty reference.
            if (game == null) {
                context.source.method_9226(class_2561.method_43470("No game has started"), false)
                return@executes 0
            }
            LEAVE_THE_MINECRAFT_THREAD_ALONE_SCOPE.launch {
                game.databaseManager.loadPlayers()
                game.scoreboardManager.updateAllPlayers()
                game.server.execute { context.source.method_9226(class_2561.method_43470("Money updated from the database"), false) }
            }
            // Returned right after launching, so 1 means the reload was queued, not that it has
            // finished.
            1
        })
    }
}
