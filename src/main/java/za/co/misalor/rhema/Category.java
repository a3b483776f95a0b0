/*
 * Holds the data for one category object, found by category_object_id, in five vectors: ids,
 * names, types, image URLs and loaded drawables. Package-private setters and getters fill and read
 * them. The setters store the vector passed in without copying it, so later changes by the caller
 * show through.
 */
package za.co.misalor.rhema;

import android.graphics.drawable.Drawable;

import java.util.Vector;

public class Category {

	public String category_object_id;
	public Vector<Drawable> categoryImage;
	/**
	 * Each vector stays null until its setter runs.
	 */
	public Vector<String> categoryId, categoryName, categoryType, categoryImageUrl;

	public Category(String category_object_id) {
		this.category_object_id = category_object_id;
	}

	void setCategory_ID(Vector<String> category_id) {
		categoryId = category_id;
	}

	Vector<String> getCategory_ID() {
		return categoryId;
	}

	void setCategory_Name(Vector<String> category_name) {
		categoryName = category_name;
	}

	Vector<String> getCategory_Name() {
		return categoryName;
	}

	void setCategory_Type(Vector<String> category_type) {
		categoryType = category_type;
	}

	Vector<String> getCategory_Type() {
		return categoryType;

	}

	void setCategory_Image_Url(Vector<String> category_image_url) {
		categoryImageUrl = category_image_url;
	}

	Vector<String> getCategory_Image_Url() {
		return categoryImageUrl;
	}

	void setCategory_Image(Vector<Drawable> category_image) {
		categoryImage = category_image;
	}

	Vector<Drawable> getCategory_Image() {
		return categoryImage;
	}

}
