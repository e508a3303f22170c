/*
 * Returns the logged-in user's id, or null when no one is logged in, read from the shared
 * ZenlaliaApplication.get() instance.
 */
package com.zenlalia.extensionfunctions

import com.zenlalia.ZenlaliaApplication

fun ZenlaliaApplication.getUserIDOrNull() =
    if (ZenlaliaApplication.get().isLoggedIn) {
        ZenlaliaApplication.get().loggedInUser.userID
    } else {
        null
    }
