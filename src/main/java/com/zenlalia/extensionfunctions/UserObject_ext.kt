/*
 * Picks the default avatar drawable from the user's isFemale flag.
 */
package com.zenlalia.extensionfunctions

import com.zenlalia.R
import com.zenlalia.entities.UserObject

fun UserObject.getDefaultUserIcon(): Int {
    return if (this.isFemale) R.drawable.ic_user_female else R.drawable.ic_user_male
}
