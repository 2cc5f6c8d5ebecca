/*
 * Keeps the item number and item ID of a requested purchase; they start as 0 and null until set.
 */
package com.daldavel.wrapper;

/**
 * The in-app purchase the engine asked for.
 */
public class WrapperInAppPurchase
{
	private int itemNumber = 0;
	private String itemID = null;
	
	public void setItemNumber(int number)
	{
		itemNumber = number;
	}
	
	public void setItemID(String id)
	{
		itemID = id;
	}
}
