/*
 * Hooks for the host Application's onCreate and attachBaseContext, each of which is given the
 * Application.
 */
package com.evvanor.common.service.distribute;

import android.app.Application;
import android.content.Context;

public interface IApplication {

    void applicationOnCreate(Application context);

    void attachBaseContext(Application app, Context base);
}
