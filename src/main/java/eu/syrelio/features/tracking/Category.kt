/*
 * Holds the string values used as an event's "category" parameter. Tracking.track stores one per
 * event. Its lambda overload passes this object in, so callers pick a constant as a property.
 * LANDING_PAGE's value has no underscore, so values do not always match names.
 */
package eu.syrelio.features.tracking

@Suppress("unused")
object Category {
    const val COMMON = "COMMON"
    const val ORDER = "ORDER"
    const val HISTORY = "HISTORY"
    const val FAVORITES = "FAVORITES"
    const val PROFILE = "PROFILE"
    const val ADDRESS_SELECTION = "ADDRESS_SELECTION"
    const val PICKUP = "PICKUP"
    const val DESTINATION_SELECTION = "DESTINATION_SELECTION"
    const val CONFIRMATION = "CONFIRMATION"
    const val MESSAGE_TO_DRIVER = "MESSAGE_TO_DRIVER"
    const val MANDATORY_OPTION = "MANDATORY_OPTION"
    const val ENVIRONMENT_PERMISSION = "ENVIRONMENT_PERMISSION"
    const val PAYMENT = "PAYMENT"
    const val VOUCHER = "VOUCHER"
    const val STORNO = "STORNO"
    const val LANDING_PAGE = "LANDINGPAGE"
    const val ACTIVE_ORDER = "ACTIVE_ORDER"
    const val SOCIAL_LOGIN = "SOCIAL_LOGIN"
    const val ADDRESS_OPERATIONS = "ADDRESS_OPERATIONS"
    const val GEOCODER = "GEOCODER"
    const val PAYMENT_SETTINGS = "PAYMENT_SETTINGS"
    const val UI = "UI"

    /**
     * Retained only in source, so this annotation has no effect at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    @MustBeDocumented
    annotation class Field
}
