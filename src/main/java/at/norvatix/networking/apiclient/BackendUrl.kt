package at.norvatix.networking.apiclient

import java.net.URI

/**
 * The one place that reads where the backends are. Without the system property [PROPERTY] every
 * host stays as the code names it. With it (for example "http://127.0.0.1:8089/"), scheme, host
 * and port of every backend address are replaced by the property's, and its path, if any, is put
 * in front of the address's own path, so
 * "https://gmmapp.farm-market.example/apiv2/dispatch.php" becomes
 * "http://127.0.0.1:8089/apiv2/dispatch.php".
 */
object BackendUrl {

    const val PROPERTY = "zenlalia.backend.url"

    /**
     * Returns [url] unchanged when the property is unset or blank, otherwise the same path and
     * query on the configured server. A trailing "/" is kept, as Retrofit needs it on base URLs.
     */
    @JvmStatic
    fun resolve(url: String): String {
        val setting = System.getProperty(PROPERTY)?.trim()
        if (setting.isNullOrEmpty()) return url

        val target = URI(setting)
        val original = URI(url)
        val prefix = (target.rawPath ?: "").trimEnd('/')
        val path = original.rawPath.let { if (it.isNullOrEmpty()) "/" else it }
        val query = original.rawQuery?.let { "?$it" } ?: ""
        val port = if (target.port >= 0) ":${target.port}" else ""
        return "${target.scheme}://${target.host}$port$prefix$path$query"
    }
}
