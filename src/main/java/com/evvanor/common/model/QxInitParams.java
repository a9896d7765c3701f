package com.evvanor.common.model;

/** The game's init parameters; this channel reads its own from the manifest. */
public class QxInitParams {
}
