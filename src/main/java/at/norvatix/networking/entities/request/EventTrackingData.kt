/*
 * Holds one tracking event as a type string plus a string-to-string parameter map. Nested objects
 * group the string constants for event types, item categories, parameter keys and inquiry types.
 */
package at.norvatix.networking.entities.request

/**
 * Parameters default to an empty map, so an event can be built from its type alone; nothing here
 * checks that the type or the keys come from EventConfig.
 */
data class EventTrackingData(val type: String, val parameters: Map<String, String> = emptyMap()) {

    object EventConfig {
        // Constants for EventTypes
        object EVENT_TYPE {
            const val EVENT_TYPE_USER_INQUERY = "TrackingEventUserInquiry"
        }

        // Constants for CategoryTypes
        object CATEGORY {
            const val CATEGORY_CLASSIFIEDS = "ItemCategoryClassifieds"
            const val CATEGORY_GMM = "ItemCategoryGmm"
        }

        // Constants for EventParameters
        object PARAMETER {
            const val PARAMETER_ITEM_ID = "TrackingParameterItemId"
            const val PARAMETER_ITEM_CATEGORY = "TrackingParameterItemCategory"
            const val PARAMETER_CONTENT_TYPE = "TrackingParameterContentType"
            const val PARAMETER_ITEM_URL = "TrackingParameterItemURL"
            const val PARAMETER_ITEM_NAME = "TrackingParameterItemName"
        }

        // Constants for InquiryTypes
        object INQUERY_TYPE {
            const val TYPE_PHONE = "InquiryTypePhone"
            const val TYPE_TEXT_MESSAGE = "InquiryTypeTextMessage"
            const val TYPE_EMAIL = "InquiryTypeEmail"
        }
    }
}
