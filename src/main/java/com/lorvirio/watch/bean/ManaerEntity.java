package com.lorvirio.watch.bean;

/**
 * One entry of the watch-manager list: its icon (a drawable resource id) and its name.
 */
public class ManaerEntity {
    private final int managerIcon;
    private final String managerName;

    public ManaerEntity(int managerIcon, String managerName) {
        this.managerIcon = managerIcon;
        this.managerName = managerName;
    }

    public int getManagerIcon() {
        return managerIcon;
    }

    public String getManagerName() {
        return managerName;
    }
}
