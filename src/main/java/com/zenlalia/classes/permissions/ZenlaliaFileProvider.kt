/*
 * Subclasses FileProvider without adding behaviour, giving the app its own provider class.
 */
package com.zenlalia.classes.permissions

import androidx.core.content.FileProvider

class ZenlaliaFileProvider : FileProvider() {
}
