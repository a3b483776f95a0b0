/*
 * Holds one contact record keyed by an object id. Each field (user id, name, surname, email, cell,
 * company, position) is a Vector of strings, set and read through package-private accessors.
 */
package za.co.misalor.rhema;

import java.util.Vector;

public class Contact {

	private Vector<String> contact_user_Id ;
	private Vector<String> contact_Name;
	private Vector<String> contact_Surname;
	private Vector<String> contact_Email;
	private Vector<String> contact_Cell;
	private Vector<String> contact_Company;
	private Vector<String> contact_Position;
	public String contact_object_id ;
	
	
	
	/**
	 * Only the object id is set here; all seven Vector fields stay null until their setters run.
	 */
	public Contact(String oj_ID ){
		contact_object_id = oj_ID;
		
	}
	
	void setContact_User_ID(Vector<String> ID)
	{
		// Stores the caller's Vector itself, as every setter here does, so later changes to it
		// show through the matching getter.
		contact_user_Id =  ID;
	}
	
	Vector<String> getContact_User_ID()
	{
		return contact_user_Id;
	}
	
	void setContact_Name(Vector<String> name)
	{
		contact_Name =  name;
	}
	
	Vector<String> getContact_Name()
	{
		return contact_Name;
	}
	
	
	void setContact_Surname(Vector<String> sname)
	{
		contact_Surname =  sname;
	}
	
	Vector<String> getContact_Surname()
	{
		return contact_Surname;
	}
	
	void setContact_Email(Vector<String> email)
	{
		contact_Email =  email;
	}
	
	Vector<String> getContact_Email()
	{
		return contact_Email;
	}
	
	void setContact_Cell(Vector<String> cell)
	{
		contact_Cell =  cell;
	}
	
	Vector<String> getContact_Cell()
	{
		return contact_Cell;
	}
	
	void setContact_Company(Vector<String> Com)
	{
		contact_Company =  Com;
	}
	
	Vector<String> getContact_Company()
	{
		return contact_Company;
	}
	
	void setContact_Position(Vector<String> pos)
	{
		contact_Position =  pos;
	}
	
	Vector<String> getContact_Position()
	{
		return contact_Position;
	}
	

}
