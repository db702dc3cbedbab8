package com.privoza.firebasetrackerlib;

/** Event names for FirebaseUtils.setAction; the app logs no named event, so none is listed. */
public enum TrackActions {
}
