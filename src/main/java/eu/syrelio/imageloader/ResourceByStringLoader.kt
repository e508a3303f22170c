package eu.syrelio.imageloader

import android.content.Context
import android.net.Uri
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader

/**
 * Loads Android Resources by String-Url, by transform the URL into a resource id.
 *
 * Example "drawable:eu.syrelio.other:img_marker_car_sel", "raw:example"
 *
 * I currently do not see a way to resolve ressources from another package/library
 * via the URI.
 *
 * Idea: Intelligently guess the package, if only an id is sent. -> "marker_green"
 *
 **/
internal class ResourceByStringLoader(
    private val context: Context,
    private val resourceIdLoader: ModelLoader<Int, Uri>,
) : ModelLoader<String, Uri> {

    override fun buildLoadData(
        model: String,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<Uri>? {

        // "drawable:eu.syrelio.other:name" looks in eu.syrelio.other. "raw:example" looks in the app
        // package, and its first part is dropped.
        val (path, id) = searchUri(model)

        // Lookup order matters because the first package that has the name wins.
        val paths = mutableListOf(
            path,
            context.packageName,
            SdkPackage.PackageName,
            "android"
        )

        // An unknown name loads R.drawable.missing instead of failing.
        val resourceId = paths.firstNotNullOfOrNull { it.findResourceId(context, id) } ?: R.drawable.missing


        return resourceIdLoader.buildLoadData(resourceId, width, height, options)
    }

    override fun handles(model: String): Boolean = true

    private fun searchUri(result: String): Pair<String, String> =
        result
            .normalize()
            .split(':')
            .let {
                // Dashes are already replaced, so a package or name containing '-' is looked up
                // with '_'.
                when (it.size) {
                    3 -> it[1] to it[2]
                    2 -> context.packageName to it[1]
                    else -> context.packageName to it[0]
                }
            }

    companion object {
        private fun String.findResourceId(context: Context, id: String): Int? {
            // Only a bare "type/" prefix selects the type. Any other id is looked up as a
            // drawable.
            val type = when {
                id.startsWith("layout/", ignoreCase = true) -> "layout"
                id.startsWith("color/", ignoreCase = true) -> "color"
                id.startsWith("dimen/", ignoreCase = true) -> "dimen"
                id.startsWith("string/", ignoreCase = true) -> "string"
                else -> "drawable"
            }

            val cleanId = id.removePrefix("@$type/")
                .removePrefix("$type/")

            var resId =  context.resources.getIdentifier(cleanId, type, this)

            // getIdentifier returns 0 when the name is not found, and null lets the next package
            // be tried.
            return resId.takeIf { it != 0 }
        }
    }
}

// Resource names use underscores where the URL may use dashes
private fun String.normalize(): String = replace('-', '_')
