/*
 * Realm-persisted holder for request header values: a device UUID, a device id and an access
 * token. The constructor sets all three to "", so the getters return "" rather than null until a
 * setter runs. The setters store whatever they are given, including null.
 */
package com.telmezo.Onlivery_v3.data.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RequestHeader extends RealmObject {


    /**
     * No setter exists for id, so every instance keeps 0 as its primary key.
     */
    @PrimaryKey
    private int id;

    private String xDeviceUuid;
    private String xDeviceId;
    private String accessToken;

    public RequestHeader() {
        xDeviceUuid = "";
        xDeviceId = "";
        accessToken = "";
    }

    public String getxDeviceUuid() {
        return xDeviceUuid;
    }

    public void setxDeviceUuid(String xDeviceUuid) {
        this.xDeviceUuid = xDeviceUuid;
    }

    public String getxDeviceId() {
        return xDeviceId;
    }

    public void setxDeviceId(String xDeviceId) {
        this.xDeviceId = xDeviceId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
