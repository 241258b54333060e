// Stand-in for AppUpdater's AppUpdaterError (com.github.javiersantos.appupdater.enums).
package com.github.javiersantos.appupdater.enums;

public enum AppUpdaterError {
    NETWORK_NOT_AVAILABLE
}
