// Stand-in for AppUpdater's UpdateFrom (com.github.javiersantos.appupdater.enums).
package com.github.javiersantos.appupdater.enums;

public enum UpdateFrom {
    GOOGLE_PLAY
}
