/*
 * Holds the contact details a person without an account last submitted.
 */
package com.zenlalia.gui.unregisteredquestion

data class UnregisteredUserData(
        val name: String,
        val email: String,
        val phone: String
)
