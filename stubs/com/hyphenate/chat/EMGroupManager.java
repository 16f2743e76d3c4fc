// Stand-in for the Hyphenate chat SDK group manager. Groups of this app are kept by the shop
// server; the stand-in holds no group data of its own.
package com.hyphenate.chat;

public class EMGroupManager {
    /** Loads the locally stored groups; the stand-in stores none, so there is nothing to load. */
    public void loadAllGroups() {
    }
}
