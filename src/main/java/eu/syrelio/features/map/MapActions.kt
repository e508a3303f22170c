/*
 * Flags for which map actions are enabled, with presets for home, detail and path-editing screens.
 */
package eu.syrelio.features.map

data class MapActions(

        val toggleLayer: Boolean = true,

        val filter: Boolean = false,

        val search: Boolean = false,

        val pathModifications: Boolean = false

) {

    companion object {

        val HOME = MapActions(toggleLayer = true, filter = true, search = true, pathModifications = false)

        val DETAIL = MapActions()

        /**
         * filter and search keep their false defaults here.
         */
        val EDIT_PATH = MapActions(toggleLayer = true, pathModifications = true)

    }

}
