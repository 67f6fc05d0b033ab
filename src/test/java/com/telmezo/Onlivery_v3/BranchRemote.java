// Stand-in for the Branch SDK's connection to Branch's server, which is not here. The real SDK takes it through its
// own seam (Branch.setBranchRemoteInterface); it sends each request (install, open) to the backend replacement under
// "branch/" and the request's path, and gives the SDK the "data" of the backend's answer as the server's answer.
package com.telmezo.Onlivery_v3;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import io.branch.referral.BranchError;
import io.branch.referral.network.BranchRemoteInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class BranchRemote extends BranchRemoteInterface {
    private final String backendUrl;

    public BranchRemote(String backendUrl) {
        this.backendUrl = backendUrl;
    }

    @Override
    public BranchResponse doRestfulGet(String url) throws BranchRemoteException {
        return send(url, null);
    }

    @Override
    public BranchResponse doRestfulPost(String url, JSONObject payload) throws BranchRemoteException {
        return send(url, payload);
    }

    private BranchResponse send(String url, JSONObject payload) throws BranchRemoteException {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(backendUrl + "branch" + new URL(url).getFile())
                    .openConnection();
            if (payload != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(payload.toString().getBytes(UTF_8));
                }
            }
            int code = connection.getResponseCode();
            JSONObject answer = new JSONObject(read(code < 400 ? connection.getInputStream() : connection.getErrorStream()));
            return new BranchResponse(answer.has("data") ? answer.getJSONObject("data").toString() : answer.toString(), code);
        } catch (IOException | JSONException e) {
            throw new BranchRemoteException(BranchError.ERR_BRANCH_NO_CONNECTIVITY);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toString("UTF-8");
    }
}
