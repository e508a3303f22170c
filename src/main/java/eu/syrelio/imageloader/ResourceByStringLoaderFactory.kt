/*
 * Builds ResourceByStringLoader for Glide and gives it the registry's Int-to-Uri loader, which
 * receives the resolved resource ids.
 */
package eu.syrelio.imageloader

import android.content.Context
import android.net.Uri
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory

internal class ResourceByStringLoaderFactory(private val context: Context) : ModelLoaderFactory<String, Uri> {

    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<String, Uri> =
        ResourceByStringLoader(
            context = context,
            resourceIdLoader = multiFactory.build(Int::class.java, Uri::class.java)
        )

    /**
     * Nothing is kept open, so there is nothing to release.
     */
    override fun teardown() {
        // NO-OP
    }
}
