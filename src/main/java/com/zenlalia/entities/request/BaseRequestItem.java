/*
 * Contract for request objects that turn their own fields into a map of string request parameters.
 */
package com.zenlalia.entities.request;

import java.util.Map;

@FunctionalInterface
public interface BaseRequestItem {
    Map<String, String> getParams();
}
