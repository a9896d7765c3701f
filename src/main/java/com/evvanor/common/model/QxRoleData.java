/*
 * Immutable snapshot of the player's role that the game hands to the channel's role calls, with
 * every field kept as a String, level and VIP included.
 */
package com.evvanor.common.model;

/** The game's role, as it reports it. */
public class QxRoleData {

    private final String roleId;
    private final String roleName;
    private final String roleLevel;
    private final String servceId;
    private final String servceName;
    private final String vipLevel;

    /**
     * Arguments are positional and all Strings, so a swapped pair still compiles; ChannelApiTest
     * builds ("r1", "Hero", "12", "s1", "S1", "3") and expects the SDK to log lv12 and vip3.
     */
    public QxRoleData(String roleId, String roleName, String roleLevel, String servceId,
            String servceName, String vipLevel) {
        this.roleId = roleId;
        this.roleName = roleName;
        this.roleLevel = roleLevel;
        this.servceId = servceId;
        this.servceName = servceName;
        this.vipLevel = vipLevel;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public String getServceId() {
        return servceId;
    }

    public String getServceName() {
        return servceName;
    }

    public String getVipLevel() {
        return vipLevel;
    }
}
