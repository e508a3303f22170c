/*
 * Marker interface with no members, implemented here by BaseActivity.
 */
package com.zenlalia.di

interface Injectable
