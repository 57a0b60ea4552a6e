/*
 * A cached player row, changed in place and saved by modifyPlayers.
 */
package ch.lannevex.tinyeconomyrenewed.server.db

data class Player(val uuid: String, var username: String, var money: Float, var rewardedStep: Float = 0f)
