/*
 * Holds vote data for one event, identified by the id passed to the constructor, with each field
 * kept as a vector of strings. The package-private setters keep the passed vector, and the getters
 * hand back that same vector, so edits through either side are shared. The fields are public as
 * well.
 */
package za.co.misalor.rhema;

import java.util.Vector;

public class Vote{

	/**
	 * Constructor
	 */
	public Vote(String event_Object_id){
		event_object_id = event_Object_id;
	}
	
	// Setters
	void setVote_ID(Vector<String> value){
		vote_ID = value;
	}
	void setVote_Candidate_ID(Vector<String> value){
		vote_Candidate_ID = value;
	}
	void setVote_Category(Vector<String> value){
		vote_Category = value;
	}
	void setVote_Candidate(Vector<String> value){
		vote_Candidate = value;
	}
	void setVote_Expiry_Date(Vector<String> value){
		// The expiry setter and getter work on the field vote_ExpiryDateTime, whose name differs
		// from theirs.
		vote_ExpiryDateTime = value;
	}
	void setVote_Description(Vector<String> value){
		vote_Description = value;
	}
	
	// Getters
	Vector<String> getVote_ID(){
		return vote_ID;
	}
	Vector<String> getVote_Candidate_ID(){
		return vote_Candidate_ID;
	}
	Vector<String> getVote_Category(){
		return vote_Category;
	}
	Vector<String> getVote_Candidate(){
		return vote_Candidate;
	}
	Vector<String> getVote_Expiry_Date(){
		return vote_ExpiryDateTime;
	}
	Vector<String> getVote_Description(){
		return vote_Description;
	}
	
	// Fields
	// Votes Table Fields
	public String event_object_id;
	public Vector<String> vote_ID;
	public Vector<String> vote_Candidate_ID;
	public Vector<String> vote_Category;
	public Vector<String> vote_Candidate;
	public Vector<String> vote_ExpiryDateTime;
	public Vector<String> vote_Description;

}
