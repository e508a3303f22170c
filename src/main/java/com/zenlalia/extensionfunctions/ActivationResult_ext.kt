/*
 * Copies an activation result field by field into a new UserObject. The activation and newsletter
 * flags become true only when their integer value is exactly 1, so 0, 2 or any other value gives
 * false. The firm list always starts empty, whatever the result holds.
 */
package com.zenlalia.extensionfunctions

import at.norvatix.networking.entities.result.ActivationResult
import com.zenlalia.entities.UserObject

fun ActivationResult.toUserObject(): UserObject {
    val userObject = UserObject()
    userObject.setAvatar(avatar)
    userObject.setAboNumber(abonummer)
    userObject.setEmail(email)
    userObject.setPhone(phone)
    userObject.setPassword(password)
    userObject.setCountryID(countryId)
    userObject.setCountryName(countryName)
    userObject.setCity(city)
    userObject.setZip(zip)
    userObject.setLanguage(language)
    userObject.setAccountActivated(accountActivated == 1)
    userObject.setProfileComplete(profileComplete)
    userObject.setNewsletter(newsletter == 1)
    userObject.setFirstName(firstName)
    userObject.setLastName(lastName)
    userObject.setScreenName(screenName)
    userObject.setSendbirdToken(sendbird_token)
    // The !! throws NullPointerException when the result has no user id, so the conversion fails
    // instead of returning a user without an id.
    userObject.setUserID(user_id!!)
    userObject.setActiveClassifieds(activeClassifieds)
    userObject.setGender(gender)
    userObject.setIsCommercialUser(commercialUser)
    userObject.setOpenClassifiedQuestions(openClassifiedQuestions)
    userObject.setFirmList(listOf())
    return userObject
}
