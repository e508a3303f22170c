/*
 * An empty singleton object with no members or state.
 */
package eu.syrelio.features.map

object Icon
