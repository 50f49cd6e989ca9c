// STAND-IN for the Facebook SDK's GraphResponse (see FacebookStandIn.java): a Graph answer, failed when it holds
// an error.
package com.facebook;

public class GraphResponse {
    private final FacebookRequestError error;

    /**
     * Takes only the error here, while the SDK's GraphResponse also carries the request and the
     * JSON answer.
     */
    public GraphResponse(FacebookRequestError error) {
        this.error = error;
    }

    public final FacebookRequestError getError() {
        return error;
    }
}
