package app.request;

import android.app.Activity;

import java.util.List;

import callback.ListCallback;
import request.PermissionRequest;

/**
 * A PermissionRequest under the names its callers use: items are its permissions, start sends it.
 */
public final class RequestBuilder extends PermissionRequest {
    public final List items = permissions;

    public RequestBuilder(Activity activity) {
        super(activity);
    }

    public void start(ListCallback callback) {
        request(callback);
    }
}
