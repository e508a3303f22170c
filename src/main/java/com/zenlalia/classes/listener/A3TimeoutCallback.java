/*
 * Functional interface with a single method that takes no arguments and returns nothing, so a
 * lambda or method reference can implement it.
 */
package com.zenlalia.classes.listener;

@FunctionalInterface
public interface A3TimeoutCallback {
    void onTimeout();
}
