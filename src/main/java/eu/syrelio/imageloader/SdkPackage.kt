package eu.syrelio.imageloader

/**
 * The package whose resources belong to this image loader (its own R class, e.g. the "missing"
 * drawable). ResourceByStringLoader looks names up there after the app's own package.
 */
object SdkPackage {
    const val PackageName = "eu.syrelio.imageloader"
}
