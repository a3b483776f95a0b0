/*
 * Holds a notice object id given at construction, plus four string vectors for ids, names,
 * descriptions and categories, which package-private setters store and getters return as the same
 * vector objects.
 */
package za.co.misalor.rhema;

import java.util.Vector;

public class Notice {

	public String notice_object_id;
	/**
	 * Each vector stays null until its setter is called, so its getter returns null before then.
	 */
	private Vector<String> noticeId, noticeName, noticeDescription,
			noticeCategory;

	public Notice(String notice_object_id) {
		this.notice_object_id = notice_object_id;
	}

	void setNotice_ID(Vector<String> noticeId) {
		this.noticeId = noticeId;
	}

	Vector<String> getNotice_ID() {
		return this.noticeId;
	}

	void setNotice_Name(Vector<String> noticeName) {
		this.noticeName = noticeName;
	}

	Vector<String> getNotice_Name() {
		return this.noticeName;
	}

	void setNotice_Description(Vector<String> noticeDescription) {
		this.noticeDescription = noticeDescription;
	}

	Vector<String> getNotice_Description() {
		return this.noticeDescription;
	}

	void setNotice_Category(Vector<String> noticeCategory) {
		this.noticeCategory = noticeCategory;
	}

	Vector<String> getNotice_Category() {
		return this.noticeCategory;
	}
}
