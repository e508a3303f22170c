/*
 * Exposes the inherited watchlist parameters unchanged through getParameters.
 */
package com.zenlalia.entities.request;

import java.util.Map;

public class WatchlistOffersRequest extends WatchlistBaseRequest {

    public Map<String, String> getParameters() {
        return getParams();
    }
}
