// Stand-in for the Nox store's sign-in and billing SDK: the game's role.
package com.bignox.sdk.export.entity;

public class KSUserRoleEntity {

    private String roleId, roleName, roleGrade, serverId, serverName, vip;
    private long roleCreateTime;

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleGrade(String roleGrade) {
        this.roleGrade = roleGrade;
    }

    public void setRoleCreateTime(long roleCreateTime) {
        this.roleCreateTime = roleCreateTime;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    @Override
    public String toString() {
        return "role " + roleId + " " + roleName + " lv" + roleGrade + " server " + serverId + " "
                + serverName + " vip" + vip + " created " + roleCreateTime;
    }
}
