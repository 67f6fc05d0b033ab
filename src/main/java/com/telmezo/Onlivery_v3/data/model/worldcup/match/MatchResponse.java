/*
 * Adds a MatchData "data" object to the fields inherited from BaseResponse.
 */
package com.telmezo.Onlivery_v3.data.model.worldcup.match;

import com.telmezo.Onlivery_v3.data.model.BaseResponse;
import com.google.gson.annotations.Expose;

public class MatchResponse extends BaseResponse {
    @Expose
    private MatchData data;

    public MatchData getData() {
        return data;
    }
}
