package com.fenvolia.taskerm.helper;

import com.fenvolia.taskerm.util.UpdateDetail;
import com.fenvolia.taskerm.util.UpdateEvent;

/**
 * A screen that an ActivityHelper serves: it hears the updates the helper receives.
 */
public interface HelperHost {
    void onUpdate(UpdateEvent event, UpdateDetail detail);
}
