/*
 * Holds one ranking row as text: the five plain fields describe a ranked entry and the five
 * my-prefixed fields the player's own row, each with a plain setter and getter and no checks.
 */
package com.daldavel.minigameparadise.normal.freefull.ac.cn.android.common;

/**
 * One ranked entry of a ranking reply, and the player's own row, as text for the engine.
 */
public class MGPRanking
{
	/**
	 * All ten fields start null, and a getter returns null until its setter has run.
	 */
	private String rank = null;
	private String nickname = null;
	private String score = null;
	private String characterID = null;
	private String country = null;
	private String myRank = null;
	private String myNickname = null;
	private String myScore = null;
	private String myCharacterID = null;
	private String myCountry = null;
	
	/**
	 * Only the entry's rank is taken as a number; String.valueOf stores 3 as "3", while the own
	 * row's rank arrives already as text.
	 */
	public void setRank(int rank) { this.rank = String.valueOf(rank); }
	public String getRank() { return rank; }
	public void setNickname(String nickname) { this.nickname = nickname; }
	public String getNickname() { return nickname; }
	public void setScore(String score) { this.score = score; }
	public String getScore() { return score; }
	public void setCharacterID(String characterID) { this.characterID = characterID; }
	public String getCharacterID() { return characterID; }
	public void setCountry(String country) { this.country = country; }
	public String getCountry() { return country; }
	
	public void setMyRank(String myRank) { this.myRank = myRank; }
	public String getMyRank() { return myRank; }
	public void setMyNickname(String myNickname) { this.myNickname = myNickname; }
	public String getMyNickname() { return myNickname; }
	public void setMyScore(String myScore) { this.myScore = myScore; }
	public String getMyScore() { return myScore; }
	public void setMyCharacterID(String myCharacterID) { this.myCharacterID = myCharacterID; }
	public String getMyCharacterID() { return myCharacterID; }
	public void setMyCountry(String myCountry) { this.myCountry = myCountry; }
	public String getMyCountry() { return myCountry; }
}
