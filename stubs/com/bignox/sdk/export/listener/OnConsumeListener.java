// Stand-in: a listener of the Nox sign-in and billing SDK.
package com.bignox.sdk.export.listener;

import com.bignox.sdk.export.entity.KSConsumeEntity;

public interface OnConsumeListener {
    void finish(NoxEvent<KSConsumeEntity> result);
}
