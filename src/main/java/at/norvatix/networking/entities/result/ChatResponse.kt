/*
 * Chat result with integer success and error codes, an optional user_id and sendbird_token, and an
 * activation_required flag.
 */
package at.norvatix.networking.entities.result

data class ChatResponse(val success: Int,
                        val error_code: Int,
                        val user_id: Long?,
                        val sendbird_token: String?,
                        val activation_required: Boolean)
