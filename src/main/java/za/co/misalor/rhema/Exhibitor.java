/*
 * Holds an exhibitor record keyed by the object id passed to the constructor, with each attribute
 * (id, company, name, category, description, stall location, contact name, cell, email and image
 * URL) kept as its own Vector<String>. The package-private setters store the caller's vector
 * reference without copying and the getters return that same reference, so changes made through
 * either side are seen by every holder.
 */
package za.co.misalor.rhema;

import java.util.Vector;

public class Exhibitor {

	public String exhibitor_object_id;
	 //Values 
	 public  Vector<String> exhibitor_Id;
	 public  Vector<String> exhibitor_Company;
	 public  Vector<String> exhibitor_Name;
	 public  Vector<String> exhibitor_Category;
	 public  Vector<String> exhibitor_Description;
	 public  Vector<String> exhibitor_StallLocation;
	 public  Vector<String> exhibitor_ContactName;
	 public  Vector<String> exhibitor_ContactCell;
	 public  Vector<String> exhibitor_ContactEmail;
	 public  Vector<String> exhibitor_ImageURL;
	 
	 /**
	  * Only the object id is set here; every vector field stays null until its setter runs, so
	  * calling a getter first returns null.
	  */
	 public Exhibitor (String object_id) 
		{
			 this.exhibitor_object_id = object_id;
		}
	 void setExhibitor_ID(Vector<String> Exhibitor_ID){
	      this.exhibitor_Id = Exhibitor_ID;
	 }
	 Vector<String> getExhibitor_ID(){
	   return this.exhibitor_Id;
	 }
		 void setExhibitor_Name(Vector<String> Exhibitor_Name){
		      this.exhibitor_Name = Exhibitor_Name;
		 }
		 Vector<String> getExhibitor_Name(){
			 return this.exhibitor_Name;
		 }
	 void setExhibitor_Company(Vector<String> Exhibitor_Company){
		this.exhibitor_Company = Exhibitor_Company;
	 }
	 Vector<String> getExhibitor_Company(){
	   return this.exhibitor_Company;
	   
	 }
	 void setExhibitor_Category(Vector<String> Exhibitor_Category){
		this.exhibitor_Category = Exhibitor_Category;
	 }
	 Vector<String> getExhibitor_Category(){
	   return this.exhibitor_Category;
	 }
	 void setExhibitor_Description(Vector<String> Exhibitor_Description){
		this.exhibitor_Description = Exhibitor_Description;
	 }
	 Vector<String> getExhibitor_Description(){
	   return this.exhibitor_Description;
	 }
	 //Stall location
	 void setExhibitor_Location(Vector<String> Exhibitor_StallLocation){
	      // Although the method names say Location, this setter and its getter read and write
	      // exhibitor_StallLocation.
	      this.exhibitor_StallLocation = Exhibitor_StallLocation;
	 }
	 Vector<String> getExhibitor_Location(){
	   return this.exhibitor_StallLocation;
	 }
	 void setExhibitor_Contact_Name(Vector<String> Exhibitor_ContactName){
	      this.exhibitor_ContactName = Exhibitor_ContactName;
	 }
	 Vector<String> getExhibitor_Contact_Name(){
	   return this.exhibitor_ContactName;
	 }
	 void setExhibitor_Contact_Cell(Vector<String> Exhibitor_ContactCell){
	      this.exhibitor_ContactCell = Exhibitor_ContactCell;
	 }
	 Vector<String> getExhibitor_Contact_Cell(){
	   return this.exhibitor_ContactCell;
	 }
	 void setExhibitor_Contact_Email(Vector<String> Exhibitor_ContactEmail){
	      this.exhibitor_ContactEmail = Exhibitor_ContactEmail;
	 }
	 Vector<String> getExhibitor_Contact_Email(){
	   return this.exhibitor_ContactEmail;
	 }
	 void setExhibitor_Image_Url(Vector<String> Exhibitor_ImageURL){
	      this.exhibitor_ImageURL = Exhibitor_ImageURL;
	 }
	 Vector<String> getExhibitor_Image_Url(){
	   return this.exhibitor_ImageURL;
	 }
	 
	
}
