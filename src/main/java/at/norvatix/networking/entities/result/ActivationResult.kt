/*
 * Holds the outcome of an account activation as one immutable value: integer success and error
 * codes, an optional user id and sendbird_token, and the account's full profile.
 */
package at.norvatix.networking.entities.result

/**
 * Only user_id and sendbird_token are declared nullable, so every other String here is a non-null
 * Kotlin type. Yes/no values come in two forms, some typed Int and others Boolean. Equality,
 * hashing, copy and toString are generated over all thirty-one properties.
 */
data class ActivationResult(val success: Int,
                            val error_code: Int,
                            val user_id: Long?,
                            val sendbird_token: String?,
                            val firstName: String,
                            val lastName: String,
                            val screenName: String,
                            val email: String,
                            val phone: String,
                            val password: String,
                            val avatar: String,
                            val gender: String,
                            val zip: String,
                            val city: String,
                            val street: String,
                            val countryId: String,
                            val countryName: String,
                            val regionId: String,
                            val regionName: String,
                            val newsletter: Int,
                            val abonummer: String,
                            val newsletterClassifieds: Int,
                            val commercialUser: Boolean,
                            val activeClassifieds: Int,
                            val openClassifiedQuestions: Int,
                            val profileComplete: Boolean,
                            val accountActivated: Int,
                            val language: String,
                            val historicClassifiedsCount: Int,
                            val profileURL: String,
                            val registrationDate: String)
