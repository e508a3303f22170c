package eu.syrelio.features.map
