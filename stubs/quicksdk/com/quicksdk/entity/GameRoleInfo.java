/*
 * Holds seventeen string fields of a game role, each set by its own setter; only the role ID can
 * be read back.
 */
package com.quicksdk.entity;

/**
 * QuickSDK stand-in: a game role.
 */
public class GameRoleInfo {

	private String serverID, serverName, gameRoleName, gameRoleID, gameUserLevel, vipLevel, gameBalance, partyName, roleCreateTime, partyId, gameRoleGender, gameRolePower, partyRoleId, partyRoleName, professionId, profession, friendlist;

	public void setServerID(String pServerID) {
		serverID = pServerID;
	}

	public void setServerName(String pServerName) {
		serverName = pServerName;
	}

	public void setGameRoleName(String pGameRoleName) {
		gameRoleName = pGameRoleName;
	}

	public void setGameRoleID(String pGameRoleID) {
		gameRoleID = pGameRoleID;
	}

	public void setGameUserLevel(String pGameUserLevel) {
		gameUserLevel = pGameUserLevel;
	}

	public void setVipLevel(String pVipLevel) {
		vipLevel = pVipLevel;
	}

	public void setGameBalance(String pGameBalance) {
		gameBalance = pGameBalance;
	}

	public void setPartyName(String pPartyName) {
		partyName = pPartyName;
	}

	public void setRoleCreateTime(String pRoleCreateTime) {
		roleCreateTime = pRoleCreateTime;
	}

	public void setPartyId(String pPartyId) {
		partyId = pPartyId;
	}

	public void setGameRoleGender(String pGameRoleGender) {
		gameRoleGender = pGameRoleGender;
	}

	public void setGameRolePower(String pGameRolePower) {
		gameRolePower = pGameRolePower;
	}

	public void setPartyRoleId(String pPartyRoleId) {
		partyRoleId = pPartyRoleId;
	}

	public void setPartyRoleName(String pPartyRoleName) {
		partyRoleName = pPartyRoleName;
	}

	public void setProfessionId(String pProfessionId) {
		professionId = pProfessionId;
	}

	public void setProfession(String pProfession) {
		profession = pProfession;
	}

	public void setFriendlist(String pFriendlist) {
		friendlist = pFriendlist;
	}

	public String getGameRoleID() {
		return gameRoleID;
	}
}
