/*
 * Carries the game's account id, server id, role id, role level and role name as plain strings
 * from the game to the platform. Every field starts null and stays null until set; in the tests a
 * null account id makes the platform refuse a pay with "no user id".
 */
package com.mellerel.framework.data;

/**
 * The game's account and role, filled by the game and read by the platform.
 */
public class GameData {

	private String accountId;
	private String serverId;
	private String roleId;
	private String roleLevel;
	private String roleName;

	public String getAccountId() {
		return accountId;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	public String getServerId() {
		return serverId;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getRoleLevel() {
		return roleLevel;
	}

	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}
}
