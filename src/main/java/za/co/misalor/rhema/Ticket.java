/*
 * Holds one ticket's price, category, description and event id as public strings; the no-argument
 * constructor sets all four to null, just as leaving them unset would.
 */
package za.co.misalor.rhema;

public class Ticket{

	/**
	 * Constructor
	 */
	public Ticket(String ticketPrice, String ticketCategory, String ticketDescription, String Eventid){
		_ticketPrice = ticketPrice;
		_ticketCategory = ticketCategory;
		_ticketDescription = ticketDescription;
		_Eventid = Eventid;
	}
	public Ticket(){
		_ticketPrice = null;
		_ticketCategory = null;
		_ticketDescription = null;
		_Eventid = null;
	}

	
	// Fields
	// Ticket Table Fields
	public String _ticketPrice;
	public String _ticketCategory;
	public String _ticketDescription;
	public String _Eventid;
}
