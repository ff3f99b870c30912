// Stands in for Play Core's InstallErrorCode.
package com.google.android.play.core.install.model;

public @interface InstallErrorCode {
    int ERROR_DOWNLOAD_NOT_PRESENT = -7;
}
