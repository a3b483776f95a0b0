/*
 * Holds a speaker record keyed by an object id, with each field kept as a vector of strings. The
 * package-private setters store the passed vector itself, and the getters return that same vector,
 * so a change made through either side shows in the other. The fields are also public, so they can
 * be read or assigned directly. The two Drawable vectors have no accessors and can only be set
 * through their fields.
 */
package za.co.misalor.rhema;

import android.graphics.drawable.Drawable;

import java.util.Vector;

public class Speaker{

	/**
	 * Constructor
	 */
	public Speaker(String object_id){
		// Only the object id is set here; every vector field stays null until its setter runs or
		// it is assigned directly.
		speaker_object_id = object_id;
	}
	
	// Setters
	void setSpeaker_ID(Vector<String> value){
		speakerID = value;
	}
	void setSpeaker_Name(Vector<String> value){
		speakerName = value;
	}
	void setSpeaker_Organisation(Vector<String> value){
		speakerOrganisation = value;
	}
	void setSpeaker_Description(Vector<String> value){
		speakerDescription = value;
	}
	void setSpeaker_Start_Time(Vector<String> value){
		speakerStartTime = value;
	}
	void setSpeaker_End_Time(Vector<String> value){
		speakerEndTime = value;
	}
	void setSpeaker_Start_Date(Vector<String> value){
		speakerStartDate = value;
	}
	void setSpeaker_End_Date(Vector<String> value){
		speakerEndDate = value;
	}
	void setSpeaker_Location(Vector<String> value){
		speakerLocation = value;
	}
	void setSpeaker_Contact(Vector<String> value){
		speakerContact = value;
	}
	void setSpeaker_Contact_Cell(Vector<String> value){
		speakerContactCell = value;
	}
	void setSpeaker_Contact_Email(Vector<String> value){
		speakerContactEmail = value;
	}
	void setSpeaker_Image_Url(Vector<String> value){
		speakerImageURL = value;
	}
	void setSpeaker_Image_Url_list(Vector<String> value){
		speakerImageURLList = value;
	}
	
	// Getters
	Vector<String> getSpeaker_ID(){
		return speakerID;
	}
	Vector<String> getSpeaker_Name(){
		return speakerName;
	}
	Vector<String> getSpeaker_Organisation(){
		return speakerOrganisation;
	}
	Vector<String> getSpeaker_Description(){
		return speakerDescription;
	}
	Vector<String> getSpeaker_Start_Time(){
		return speakerStartTime;
	}
	Vector<String> getSpeaker_End_Time(){
		return speakerEndTime;
	}
	Vector<String> getSpeaker_Start_Date(){
		return speakerStartDate;
	}
	Vector<String> getSpeaker_End_Date(){
		return speakerEndDate;
	}
	Vector<String> getSpeaker_Location(){
		return speakerLocation;
	}
	Vector<String> getSpeaker_Contact(){
		return speakerContact;
	}
	Vector<String> getSpeaker_Contact_Cell(){
		return speakerContactCell;
	}
	Vector<String> getSpeaker_Contact_Email(){
		return speakerContactEmail;
	}
	Vector<String> getSpeaker_Image_Url(){
		return speakerImageURL;
	}
	Vector<String> getSpeaker_Image_Url_list(){
		return speakerImageURLList;
	}
	
	// Fields
	// Speaker Table fields
	public String speaker_object_id;
	public Vector<String> speakerID;
	public Vector<String> speakerName;
	public Vector<String> speakerOrganisation;
	public Vector<String> speakerDescription;
	public Vector<String> speakerStartTime;
	public Vector<String> speakerEndTime;
	public Vector<String> speakerStartDate;
	public Vector<String> speakerEndDate;
	public Vector<String> speakerLocation;
	public Vector<String> speakerContact;
	public Vector<String> speakerContactCell;
	public Vector<String> speakerContactEmail;
	public Vector<String> speakerImageURL;
	public Vector<String> speakerImageURLList;
	
	// Additional Fields
	public Vector<Drawable> speakerImage;
	public Vector<Drawable> speakerImageList;

}
