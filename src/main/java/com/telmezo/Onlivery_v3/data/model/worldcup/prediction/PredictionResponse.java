/*
 * Adds a PredictionData "data" object to the fields inherited from BaseResponse, as MatchResponse
 * does.
 */
package com.telmezo.Onlivery_v3.data.model.worldcup.prediction;

import com.telmezo.Onlivery_v3.data.model.BaseResponse;
import com.google.gson.annotations.Expose;

public class PredictionResponse extends BaseResponse {
    @Expose
    private PredictionData data;

    public PredictionData getData() {
        return data;
    }
}
