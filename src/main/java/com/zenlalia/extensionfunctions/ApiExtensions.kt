package com.zenlalia.extensionfunctions

import android.content.Context
import at.norvatix.networking.entities.request.BaseRequestDataset
import at.norvatix.networking.entities.result.Category
import at.norvatix.networking.entities.result.SuggestionData
import com.zenlalia.ZenlaliaApplication
import com.zenlalia.classes.utils.LanguageUtils
import com.zenlalia.entities.FilterData
import com.zenlalia.entities.FilterItem
import com.zenlalia.preferences.AdvertisingIdPreferences

/**
 * Fills the fields every request shares; credentials are set only when a user is logged in,
 * otherwise they keep their current values. Returns the request, so it can be passed on at once.
 */
fun <T : BaseRequestDataset> T.init(context: Context = ZenlaliaApplication.get()): T {

    // Advertising ID
    val adID = AdvertisingIdPreferences.readAdvertisingIDReal(context)
    advertisingId = adID

    // Language code
    val languageCode = LanguageUtils.getLanguageCode()
    lang = languageCode

    // App and Build version
    appVersion = "V4.5.38"
    buildNo = "2142"

    // User email and pass
    if (ZenlaliaApplication.get().isLoggedIn) {
        userEmail = ZenlaliaApplication.get().loggedInUser.email
        userPass = ZenlaliaApplication.get().loggedInUser.password
    }
    return this
}

fun Category.createFilterItem(): FilterItem {
    val item =  FilterItem()
    // The numeric id is stored in its string form.
    item.setID(this.id.toString())
    item.setName(this.name)
    return item
}

fun SuggestionData.createFilter(): FilterData {
    val filter = FilterData()
    // A missing level is skipped and keeps FilterData's default selection for that level.
    this.category?.createFilterItem()?.let {
        filter.setSelectedCategory(it)
    }
    this.subcategory?.createFilterItem()?.let {
        filter.setSelectedSubCategory(it)
    }
    this.brand?.createFilterItem()?.let {
        filter.setSelectedBrand(it)
    }
    return filter
}
