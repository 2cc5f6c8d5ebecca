package mm.vending;

/**
 * Stand-in for the billing SDK's purchase (billing is not rebuilt here): every check and order
 * answers unpaid through the listener.
 */
public class Purchase
{
	public void checkLicense(String paycode, OnPurchaseListener listener)
	{
		listener.onQueryFinish(OnPurchaseListener.StatusCode.QUERY_NOT_FOUND, null);
	}
	
	public void checkAndOrder(String paycode, int count, OnPurchaseListener listener)
	{
		listener.onBillingFinish(OnPurchaseListener.StatusCode.BILL_CANCEL_FAIL, null);
	}
}
