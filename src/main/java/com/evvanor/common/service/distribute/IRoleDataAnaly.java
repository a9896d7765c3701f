/*
 * Role events that a channel reports to its platform, each with the activity and the game's
 * current QxRoleData.
 */
package com.evvanor.common.service.distribute;

import android.app.Activity;

import com.evvanor.common.model.QxRoleData;

public interface IRoleDataAnaly {

    void submitGameData(Activity activity, QxRoleData roleData);

    void roleCreate(Activity activity, QxRoleData roleData);

    void roleLevelUpdate(Activity activity, QxRoleData roleData);
}
