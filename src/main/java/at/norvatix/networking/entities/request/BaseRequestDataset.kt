package at.norvatix.networking.entities.request

/**
 * Common part of every dispatch request: module and action tell the one dispatch endpoint which
 * operation is meant (for example "agent" and "delete"). The client fields are filled by
 * BaseRequestDataset.init() in the app; the credentials stay null for guests. All fields are
 * mutable so the JSON adapter writes them beside the subclass's own constructor values; null ones
 * are left out.
 */
open class BaseRequestDataset(module: String, action: String) {
    var module: String = module
    var action: String = action

    var advertisingId: String? = null
    var lang: String? = null
    var appVersion: String? = null
    var buildNo: String? = null
    var userEmail: String? = null
    var userPass: String? = null
}
