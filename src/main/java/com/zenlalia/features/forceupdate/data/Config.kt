package com.zenlalia.features.forceupdate.data

/**
 * Holds only the minimum version code, as a Long.
 */
data class Config(

        // Min version code required to use Zenlalia
        val minVersionCode: Long
)
