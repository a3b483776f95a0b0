/*
 * Groups six string vectors of media item data (ids, names, descriptions, URLs, categories, types)
 * under one media object id. The package-private setters store the vector passed in and the
 * getters return that same reference, so a caller that changes a returned vector changes this
 * object's data.
 */
package za.co.misalor.rhema;

import java.util.Vector;

public class Media {

	public Vector<String> mediaItem_Type;
	public Vector<String> mediaItem_Category;
	public Vector<String> mediaItem_URL;
	public Vector<String> mediaItem_Description;
	public Vector<String> mediaItem_Name;
	public Vector<String> mediaItem_Id;
	public String media_object_id;

	/**
	 * Sets only the id; every vector field stays null until its setter is called.
	 */
	public Media(String id) {

		media_object_id = id;

	}

	void setMedia_ID(Vector<String> mediaVector) {
		mediaItem_Id = mediaVector;
	};

	Vector<String> getMedia_ID() {
		return mediaItem_Id;
	};

	void setMedia_Name(Vector<String> mediaVector) {
		mediaItem_Name = mediaVector;
	};

	Vector<String> getMedia_Name() {
		return mediaItem_Name;
	};

	void setMedia_Description(Vector<String> mediaVector) {
		mediaItem_Description = mediaVector;
	};

	Vector<String> getMedia_Description() {
		return mediaItem_Description;
	};

	void setMedia_URL(Vector<String> mediaVector) {
		mediaItem_URL = mediaVector;
	};

	Vector<String> getMedia_URL() {
		return mediaItem_URL;
	};

	void setMedia_Category(Vector<String> mediaVector) {
		mediaItem_Category = mediaVector;
	};

	Vector<String> getMedia_Category() {
		return mediaItem_Category;
	};

	void setMedia_Type(Vector<String> mediaVector) {
		mediaItem_Type = mediaVector;
	};

	Vector<String> getMedia_Type() {
		return mediaItem_Type;
	};

}
