/*
 * Holds one event's details as strings (name, dates, times, place, description, company, contact
 * and three image URLs) plus the ID passed to the constructor. Every field is public and also has
 * a plain getter and setter, so code can use either. Serializable lets instances be written with
 * Java serialization.
 */
package za.co.misalor.rhema;

import android.util.Log;

import java.io.Serializable;

public class Event implements Serializable {
    /**
     * A fixed serialVersionUID keeps the serialized form's version the same, so Java does not
     * compute a new one when the class changes.
     */
    private static final long serialVersionUID = 1L;
	public String event_object_id;

	public String event_Id;
	public String event_Name;
	public String event_StartDate;
	public String event_EndDate;
	public String event_StartTime;
	public String event_EndTime;
	public String event_Location;
	public String event_Description;
	public String event_Company;
	public String event_ContactName;
	public String event_ContactEmail;
	public String event_ContactCell;
	public String event_ImageIcon;
	public String event_ImageBanner;
	public String event_ImageDetails;
	
	/**
	 * The ID given here goes only into event_object_id; event_Id stays null until setID is called.
	 */
	public Event(String parse_id){
		event_object_id = parse_id;
	}
	
	void setID(String id){
		this.event_Id = id;
	}
	
	/**
	 * Logs the ID before returning it, so it is traced on every call.
	 */
	String getID(){
		Log.i("*** Getting ID",event_Id);
		return event_Id;
	}
	
	void setName(String name){
		this.event_Name = name;
	}
	
	String getName(){
		return event_Name;
	}
	
	void setStartDate(String sdate){
		this.event_StartDate = sdate;
	}
	
	String getStartDate(){
		return event_StartDate;
	}
	
	void setEndDate(String sdate){
		this.event_EndDate = sdate;
	}
	
	String getEndDate(){
		return event_EndDate;
	}
	
	void setStartTime(String stime){
		this.event_StartTime = stime;
	}
	
	String getStartTime(){
		return event_StartTime;
	}
	
	void setEndTime(String stime){
		this.event_EndTime = stime;
	}
	
	String getEndTime(){
		return event_EndTime;
	}
	
	void setLocation(String location){
		this.event_Location = location;
	}
	
	String getLocation(){
		return event_Location;
	}
	
	void setDescription(String description){
		this.event_Description = description;
	}
	
	String getDescription(){
		return event_Description;
	}
	
	void setCompany(String company){
		this.event_Company = company;
	}
	
	String getCompany(){
		return event_Company;
	}
	
	void setContactName(String contact_name){
		this.event_ContactName = contact_name;
	}
	
	String getContactName(){
		return event_ContactName;
	}
	
	void setContactEmail(String email){
		this.event_ContactEmail = email;
	}
	
	String getContactEmail(){
		return event_ContactEmail;
	}
	
	void setContactCell(String cell){
		this.event_ContactCell = cell;
	}
	
	String getContactCell(){
		return event_ContactCell;
	}
	
	/**
	 * The three image setters each store the string given as url without checking it.
	 */
	void setImageIcon_URL(String url){
		this.event_ImageIcon = url;
	}
	
	String getImageIcon_URL(){
		return event_ImageIcon;
	}
	
	void setImageBanner_URL(String url){
		this.event_ImageBanner = url;
	}
	
	String getImageBanner_URL(){
		return event_ImageBanner;
	}
	
	void setImageDetails_URL(String url){
		this.event_ImageDetails = url;
	}
	
	String getImageDetails_URL(){
		return event_ImageDetails;
	}
}
