package helper;

import android.app.Activity;

/**
 * Something that acts for an activity.
 */
public interface ActivityHelper {
    Activity getActivity();
}
