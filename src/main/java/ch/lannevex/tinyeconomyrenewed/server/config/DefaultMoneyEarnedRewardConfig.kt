/*
 * Supplies the default money-earned reward table as a MoneyEarnedRewardConfig whose map is keyed
 * by Float money thresholds, rising from 1000 to 1000000000. Each threshold is paired with a
 * MoneyEarnReward built from an Int and a map from a Minecraft-style translation key to an Int
 * count. Because mutableMapOf keeps insertion order, the 36 entries iterate in ascending threshold
 * order, as written.
 */
package ch.lannevex.tinyeconomyrenewed.server.config

import ch.lannevex.jsonconfiglib.Defaultable

/**
 * Implements Defaultable, so it can be handed to code that takes a
 * Defaultable<MoneyEarnedRewardConfig>. Every call of getDefault builds fresh outer and inner
 * maps, so a change made to one returned config does not reach another.
 */
class DefaultMoneyEarnedRewardConfig : Defaultable<MoneyEarnedRewardConfig> {
    /**
     * After a first threshold at 1000, the thresholds step by 5000 from 5000 to 50000, by 100000
     * up to 500000, by 1000000 up to 9000000, by 10000000 up to 50000000 and by 100000000 up to
     * 500000000, then end at 1000000000. The Int given first grows with them: 32 at 1000, 64 from
     * 5000 to 15000, 128 from 20000 to 50000, 256 up to 500000, 512 up to 9000000, 1024 up to
     * 50000000, 2048 up to 500000000 and 4096 at the top.
     */
    override fun getDefault(): MoneyEarnedRewardConfig {
        // The outer map is mutable, while each inner item map comes from mapOf and is read-only.
        // Every key is exactly representable as a Float, because each value's odd factor is below
        // 2^24; for example, 300000000 is 1171875 times 2^8, so the literal is stored unchanged. A
        // duplicate key would keep only the later value at the earlier position. The first 35
        // entries all pair acacia_wood with 2, and only the 1000000000 entry pairs
        // item.minecraft.diamond with 1000.
        return MoneyEarnedRewardConfig(mutableMapOf(
            1000.00f to MoneyEarnReward(
                32,
                mapOf(
                    "block.minecraft.acacia_wood" to 2
                )
            ),
            5000.00f to MoneyEarnReward(
                64,
                mapOf(
                    "block.minecraft.acacia_wood" to 2
                )
            ),
            10000.00f to MoneyEarnReward(
                64,
                mapOf(
                    "block.minecraft.acacia_wood" to 2
                )
            ),
            15000.00f to MoneyEarnReward(
                64,
                mapOf(
                    "block.minecraft.acacia_wood" to 2
                )
            ),
            20000.00f to MoneyEarnReward(
                128,
                mapOf(
                    "block.minecraft.acacia_wood" to 2
                )
            ),
            25000.00f to MoneyEarnReward(
                128,
                mapOf(
                    "block.minecraft.acacia_wood" to 2
                )
            ),
            30000.00f to MoneyEarnReward(
                128,
                mapOf(
                    "block.minecraft.acacia_wood" to 2
                )
            ),
            35000.00f to MoneyEarnReward(
                128,
                mapOf(
                    "block.minecraft.acacia_wood" to 2
                )
            ),
            40000.00f to MoneyEarnReward(
                128,
                mapOf(
                    "block.minecraft.acacia_wood" to 2
                )
            ),
            45000.00f to MoneyEarnReward(
                128,
                mapOf(
                    "block.minecraft.acacia_wood" to 2
                )
            ),
            50000.00f to MoneyEarnReward(
                128,
                mapOf(
                    "block.minecraft.acacia_wood" to 2
                )
            ),
            100000.00f to MoneyEarnReward(
                256,
                mapOf(
                    "block.minecraft.acacia_wood" to 2
                )
            ),
            200000.00f to MoneyEarnReward(
                256,
                mapOf(
                    "block.minecraft.acacia_wood" to 2
                )
            ),
            300000.00f to MoneyEarnReward(
                256,
                mapOf(
                    "block.minecraft.acacia_wood" to 2
                )
            ),
            400000.00f to MoneyEarnReward(
                256,
                mapOf(
                    "block.minecraft.acacia_wood" to 2
                )
            ),
            500000.00f to MoneyEarnReward(
                256,
                mapOf(
                    "block.minecraft.acacia_wood" to 2
                )
            ),
            1000000.00f to MoneyEarnReward(
                512,
                mapOf(
                    "block.minecraft.acacia_wood" to 2
                )
            ),
            2000000.00f to MoneyEarnReward(
                512,
                mapOf(
                    "block.minecraft.acacia_wood" to 2
                )
            ),
            3000000.00f to MoneyEarnReward(
                512,
                mapOf(
                    "block.minecraft.acacia_wood" to 2
                )
            ),
            4000000.00f to MoneyEarnReward(
                512,
                mapOf(
                    "block.minecraft.acacia_wood" to 2
                )
            ),
            5000000.00f to MoneyEarnReward(
                512,
                mapOf(
                    "block.minecraft.acacia_wood" to 2
                )
            ),
            6000000.00f to MoneyEarnReward(
                512,
                mapOf(
                    "block.minecraft.acacia_wood" to 2
                )
            ),
            7000000.00f to MoneyEarnReward(
                512,
                mapOf(
                    "block.minecraft.acacia_wood" to 2
                )
            ),
            8000000.00f to MoneyEarnReward(
                512,
                mapOf(
                    "block.minecraft.acacia_wood" to 2
                )
            ),
            9000000.00f to MoneyEarnReward(
                512,
                mapOf(
                    "block.minecraft.acacia_wood" to 2
                )
            ),
            10000000.00f to MoneyEarnReward(
                1024,
                mapOf(
                    "block.minecraft.acacia_wood" to 2
                )
            ),
            20000000.00f to MoneyEarnReward(
                1024,
                mapOf(
                    "block.minecraft.acacia_wood" to 2
                )
            ),
            30000000.00f to MoneyEarnReward(
                1024,
                mapOf(
                    "block.minecraft.acacia_wood" to 2
                )
            ),
            40000000.00f to MoneyEarnReward(
                1024,
                mapOf(
                    "block.minecraft.acacia_wood" to 2
                )
            ),
            50000000.00f to MoneyEarnReward(
                1024,
                mapOf(
                    "block.minecraft.acacia_wood" to 2
                )
            ),
            100000000.00f to MoneyEarnReward(
                2048,
                mapOf(
                    "block.minecraft.acacia_wood" to 2
                )
            ),
            200000000.00f to MoneyEarnReward(
                2048,
                mapOf(
                    "block.minecraft.acacia_wood" to 2
                )
            ),
            300000000.00f to MoneyEarnReward(
                2048,
                mapOf(
                    "block.minecraft.acacia_wood" to 2
                )
            ),
            400000000.00f to MoneyEarnReward(
                2048,
                mapOf(
                    "block.minecraft.acacia_wood" to 2
                )
            ),
            500000000.00f to MoneyEarnReward(
                2048,
                mapOf(
                    "block.minecraft.acacia_wood" to 2
                )
            ),
            1000000000.00f to MoneyEarnReward(
                4096,
                mapOf(
                    "item.minecraft.diamond" to 1000
                )
            )
        ))
    }
}
