package callback;

import java.util.ArrayList;

/**
 * The result of a permission request: the permissions still denied, empty when all were granted.
 */
public interface ListCallback {
    void onResult(ArrayList<?> list);
}
